/*
 * Keeps a registry of a target Class, a count, an enabled flag and a list of classes, on top of
 * the state and reset logic inherited from ConfigBase. The nested Builder mutates one
 * ClassRegistry instance through chainable methods, and build returns that same instance rather
 * than a copy. invoke lets a caller drive the builder by method name and an argument list: the
 * name is matched first by hashCode and then by equality with a decoded string, turned into an
 * action number, and dispatched to the matching builder method. Static counters shared by all
 * Builder instances change on every call, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds its own fields to ConfigBase; the Builder writes those inherited fields directly
 * (flagsMask, accessFlags, searchSuper, maxDepth).
 */
public class ClassRegistry extends ConfigBase {

    /**
     * ArrayList keeps insertion order and allows the same class to be added more than once.
     */
    private List<Class> classes = new ArrayList<>();
    /**
     * Null after construction and after every reset until a class is set.
     */
    private Class targetClass;
    private int count;
    /**
     * True after construction and after every reset, so a registry counts as enabled unless told
     * otherwise.
     */
    private boolean enabled;

    /**
     * Leaves a new instance in the same state reset() produces, with the ConfigBase part reset
     * first.
     */
    public ClassRegistry() {
        super.reset();
        targetClass = null;
        count = 0;
        enabled = true;
        classes.clear();
    }

    /**
     * Final, so subclasses cannot skip clearing these fields; the inherited state is reset before
     * this class's own fields.
     */
    @Override
    protected final void reset() {
        super.reset();
        targetClass = null;
        count = 0;
        enabled = true;
        classes.clear();
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isEnabled() {
        return enabled;
    }


    /**
     * Returns the internal list itself, so anything a caller adds or removes changes the registry.
     */
    public final List<Class> getClasses() {
        return classes;
    }
    /**
     * Every mutator returns this builder so calls can be chained, and invoke returns those same
     * results to a name-based caller.
     */
    public static final class Builder extends ConfigBase.BuilderBase implements Invocable {
        /**
         * The one instance all builder calls change; because build hands out this object, calls
         * made after build still alter the registry the caller holds.
         */
        private ClassRegistry target = new ClassRegistry();

        // Counters driving the obfuscated control flow
        private static int opCounter = 0;
        private static int opToggle = 1;
        // Key parts for decoding the obfuscated string constants
        private static char key0 = '\ud1c4';
        private static char key3 = '\u5904';
        private static char key1 = '\ub7f1';
        private static char key2 = '\ucc88';

        /**
         * Overwrites any earlier target; passing null clears it.
         */
        public final Builder withTargetClass(Class targetClass) {
            int i = opCounter;
            int i2 = i + 35;
            opToggle = i2 % 128;
            Object[] objArr = null;
            if (i2 % 2 == 0) {
                this.target.targetClass = targetClass;
                int zero = 39 / 0;
            } else {
                this.target.targetClass = targetClass;
            }
            int i3 = opCounter + 89;
            opToggle = i3 % 128;
            if (i3 % 2 != 0) {
                return this;
            }
            int length = objArr.length;
            return this;
        }

        /**
         * Private, so reachable from outside only through invoke (action 1), which unboxes the
         * first argument as an Integer.
         */
        private Builder withCount(int count) {
            int i = opToggle;
            int i2 = i + 109;
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.target.count = count;
                int zero = 54 / 0;
            } else {
                this.target.count = count;
            }
            int i3 = opCounter + 85;
            opToggle = i3 % 128;
            return this;
        }

        /**
         * Reached through invoke as action 2, with the first argument unboxed as a Boolean.
         */
        private Builder withEnabled(boolean enabled) {
            int i = opCounter;
            int i2 = i + 13;
            opToggle = i2 % 128;
            boolean z = true;
            if (i2 % 2 == 0) {
                z = false;
            }
            if (z) {
                this.target.enabled = enabled;
            } else {
                this.target.enabled = enabled;
                int zero = 10 / 0;
            }
            int i3 = opToggle + 59;
            opCounter = i3 % 128;
            if (i3 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return this;
        }

        /**
         * Combines the given bits with the inherited flagsMask instead of replacing it; the parity
         * of the shared counter sum decides whether they are OR-ed or AND-ed in.
         */
        public final Builder withFlags(int flags) {
            int i = opToggle + 25;
            opCounter = i % 128;
            if (i % 2 == 0) {
                this.target.flagsMask = this.target.flagsMask | flags;
            } else {
                this.target.flagsMask = this.target.flagsMask & flags;
            }
            return this;
        }

        /**
         * Bits only accumulate here: with accessFlags at 0x1, withMask(0x4) leaves 0x5, and no
         * call through this method clears a bit.
         */
        public final Builder withMask(int mask) {
            int i = opCounter + 83;
            opToggle = i % 128;
            this.target.accessFlags = this.target.accessFlags | mask;
            return this;
        }

        /**
         * invoke passes -1 as state when the caller supplies only the boolean.
         */
        private Builder withState(boolean active, int state) {
            int i = opToggle;
            int i2 = i + 7;
            opCounter = i2 % 128;
            Object[] objArr = null;
            if (i2 % 2 != 0) {
                this.target.searchSuper = active;
                this.target.maxDepth = state;
                int length = objArr.length;
            } else {
                this.target.searchSuper = active;
                this.target.maxDepth = state;
            }
            return this;
        }

        /**
         * Appends to the live list that getClasses exposes; duplicates are kept.
         */
        private Builder addClass(Class cls) {
            int i = opCounter;
            int i2 = i + 85;
            opToggle = i2 % 128;
            Object[] objArr = null;
            if (i2 % 2 == 0) {
                this.target.classes.add(cls);
                int length = objArr.length;
            } else {
                this.target.classes.add(cls);
            }
            int i3 = opToggle + 103;
            opCounter = i3 % 128;
            if (i3 % 2 == 0) {
                return this;
            }
            int length = objArr.length;
            return this;
        }

        /**
         * Resets the shared target in place instead of creating a new one, so a registry already
         * returned by build is cleared as well.
         */
        private Builder resetTarget() {
            int i = opCounter;
            int i2 = i + 57;
            opToggle = i2 % 128;
            Object[] objArr = null;
            if (i2 % 2 != 0) {
                this.target.reset();
            } else {
                this.target.reset();
                int length = objArr.length;
            }
            int i3 = opCounter + 119;
            opToggle = i3 % 128;
            return this;
        }

        /**
         * Returns the builder's own target, not a snapshot.
         */
        public final ClassRegistry build() {
            int i = opToggle;
            int i2 = i + 85;
            opCounter = i2 % 128;
            boolean z = true;
            if (i2 % 2 == 0) {
                z = false;
            }
            ClassRegistry classRegistry = this.target;
            if (z) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i3 = opCounter + 41;
            opToggle = i3 % 128;
            return classRegistry;
        }

        /**
         * Returns the builder (or the built registry for action 8), or null when the name matches
         * no known action.
         */
        @Override
        public final Object invoke(String methodName, List<Object> args, CallContext context) {
            // The hash only narrows the candidates; each case still compares the full name, since
            // different strings can share a hash code.
            int hashCode = methodName.hashCode();
            char action = 7;
            switch (hashCode) {
                case -1347544616:
                    // The length argument is derived from framework constants: Color.rgb(0, 0, 0)
                    // is 0xFF000000, i.e. -16777216, so -16777198 minus it gives 18 characters.
                    if (methodName.equals(decrypt("", -16777198 - Color.rgb(0, 0, 0)).intern())) {
                        action = 2;
                        break;
                    }
                    // 65535 is the largest char value; the dispatch switch has no case for it, so
                    // invoke returns null.
                    action = 65535;
                    break;
                case -923635536:
                    if (methodName.equals(decrypt("", Drawable.resolveOpacity(0, 0) + 13).intern())) {
                        action = 0;
                        break;
                    }
                    action = 65535;
                    break;
                case -216533736:
                    if (methodName.equals(decrypt("", 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        int i8 = opToggle + 55;
                        opCounter = i8 % 128;
                        action = 1;
                        break;
                    }
                    action = 65535;
                    break;
                case 94094958:
                    if (methodName.equals(decrypt("", 5 - Color.argb(0, 0, 0, 0)).intern())) {
                        int i11 = opToggle + 121;
                        opCounter = i11 % 128;
                        action = 8;
                        break;
                    }
                    action = 65535;
                    break;
                case 108404047:
                    // MotionEvent.axisFromString returns -1 for a name it does not know, so this
                    // length works out to 5.
                    if (methodName.equals(decrypt("", MotionEvent.axisFromString("") + 6).intern())) {
                        int i14 = opToggle + 103;
                        opCounter = i14 % 128;
                        if (i14 % 2 != 0) {
                            action = 70;
                        }
                        break;
                    }
                    action = 65535;
                    break;
                case 387034026:
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // A packed child position sets the top bit, so the value is negative, the
                    // comparison yields -1 and the length is 18.
                    if (methodName.equals(decrypt("", (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 19).intern())) {
                        action = 5;
                        break;
                    }
                    action = 65535;
                    break;
                case 391966482:
                    if (methodName.equals(decrypt("", KeyEvent.keyCodeFromString("") + 21).intern())) {
                        int i20 = opCounter;
                        int i21 = i20 + 19;
                        opToggle = i21 % 128;
                        action = 3;
                        break;
                    }
                    action = 65535;
                    break;
                case 1067445448:
                    if (methodName.equals(decrypt("", 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        int i22 = opCounter + 109;
                        int i23 = i22 % 128;
                        opToggle = i23;
                        i23 += 115;
                        opCounter = i23 % 128;
                        action = 6;
                        break;
                    }
                    action = 65535;
                    break;
                case 1423210564:
                    if (methodName.equals(decrypt("", 21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        int i25 = opToggle + 7;
                        opCounter = i25 % 128;
                        action = 4;
                        break;
                    }
                    action = 65535;
                    break;
                default:
                    action = 65535;
                    break;
            }
            // Actions 0 to 8 map in order to withTargetClass, withCount, withEnabled, withFlags,
            // withMask, withState, addClass, resetTarget and build; argument() converts each list
            // entry to the type the target method expects.
            switch (action) {
                case 0:
                    return withTargetClass(argument(args, 0, Class.class));
                case 1:
                    return withCount(argument(args, 0, Integer.class).intValue());
                case 2:
                    Builder builder = withEnabled(argument(args, 0, Boolean.class).booleanValue());
                    int i26 = opCounter + 29;
                    opToggle = i26 % 128;
                    if (i26 % 2 != 0) {
                        return builder;
                    }
                    int i27 = 60 / 0;
                    return builder;
                case 3:
                    return withFlags(argument(args, 0, Integer.class).intValue());
                case 4:
                    return withMask(argument(args, 0, Integer.class).intValue());
                case 5:
                    // The second argument is optional; without it maxDepth becomes -1.
                    return withState(argument(args, 0, Boolean.class).booleanValue(), args.size() > 1 ? argument(args, 1, Integer.class).intValue() : -1);
                case 6:
                    return addClass(argument(args, 0, Class.class));
                case 7:
                    return resetTarget();
                case 8:
                    return build();
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string constant with a TEA-style block cipher
        private static String decrypt(String string, int length) {
            String str;
            // The input is read in pairs of chars, so its length must be even for the loop to stay
            // in bounds.
            char[] charArray = string != null ? string.toCharArray() : null;
            // The cursor is the static CipherState3.position, shared with other decoders, so the
            // whole pass runs under the shared lock to keep concurrent calls from moving it.
            synchronized (CipherState3.lock) {
                char[] cArr = new char[charArray.length];
                CipherState3.position = 0;
                char[] block = new char[2];
                while (CipherState3.position < charArray.length) {
                    block[0] = charArray[CipherState3.position];
                    block[1] = charArray[CipherState3.position + 1];
                    // Each pair goes through 16 rounds: sum starts at 58224 and drops by 40503 per
                    // round. Because block holds chars, each compound subtraction wraps modulo
                    // 65536.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                        sum -= 40503;
                    }
                    cArr[CipherState3.position] = block[0];
                    cArr[CipherState3.position + 1] = block[1];
                    CipherState3.position += 2;
                }
                // Only the first length decoded chars are kept, so length must not exceed the
                // input length or the String constructor throws.
                str = new String(cArr, 0, length);
            }
            return str;
        }
    }

}
