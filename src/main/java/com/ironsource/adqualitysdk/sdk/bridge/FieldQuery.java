/*
 * Holds the criteria of a reflective query on top of the bit masks, superclass flag and depth kept
 * in ConfigBase: a type, an index, a subtype flag, excluded types, a parameter type list and a
 * count. Builder fills one FieldQuery through named operations. invoke maps the name to a numbered
 * action by hash code and then string equality, reads typed arguments from the list and calls the
 * matching private setter, which returns the builder. build returns the same instance the setters
 * changed, and reset restores the defaults set here. Every builder step also advances two shared
 * static counters, and their parity decides which branch of each check runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldQuery extends ConfigBase {
    private Class type;
    private int matchIndex;
    private boolean subtypeMatch;
    /**
     * This list is created once and reset clears it in place, so a reference taken from
     * getExcludedReturnTypes sees later resets and additions.
     */
    private List<Class> excludedTypes = new ArrayList();
    private List<Class> parameterTypes;
    private int parameterCount;

    public FieldQuery() {
        reset();
    }

    @Override
    protected final void reset() {
        // super.reset runs first, so ConfigBase's fields return to their defaults along with
        // these. parameterTypes is dropped as a reference rather than cleared, so a list given to
        // setIncludedTypes is never emptied here.
        super.reset();
        this.type = null;
        this.matchIndex = 0;
        this.subtypeMatch = true;
        this.excludedTypes.clear();
        this.parameterTypes = null;
        this.parameterCount = -1;
    }

    public final Class getReturnType() {
        return this.type;
    }

    public final int getMatchIndex() {
        return this.matchIndex;
    }

    /**
     * Returns the flag that setSubtypeMatch writes; it is true after reset.
     */
    public final boolean isExactReturnType() {
        return this.subtypeMatch;
    }

    public final List<Class> getExcludedReturnTypes() {
        return this.excludedTypes;
    }

    public final List<Class> getParameterTypes() {
        return this.parameterTypes;
    }

    public final int getParameterCount() {
        return this.parameterCount;
    }

    public static final class Builder extends ConfigBase.BuilderBase implements Invocable {
        /**
         * key is mixed into every character by the seed-based decode; since it is static, all
         * builders share it.
         */
        private static long key = -6896602081761493686L;
        // Static counters drive the control-flow guards; some parities raise deliberate exceptions.
        private static int counterA = 0;
        /**
         * Both counters always stay within 0 to 127, because every update takes % 128 of a
         * nonnegative sum.
         */
        private static int counterB = 1;
        /**
         * The three-parameter decode copies length chars from table, starting at params[0].
         */
        private static char[] table = new char[]{};
        /**
         * Each builder owns one FieldQuery for its whole life, and build returns it without a
         * copy.
         */
        private FieldQuery target = new FieldQuery();

        private Builder setType(Class type) {
            // Example from the initial state (counterA 0, counterB 1): counterB becomes 45, which
            // is odd, so the division is skipped. counterA then becomes 60, which is even, so the
            // null call is also skipped. The type is stored before the second check, so it stays
            // set even when that check throws.
            counterB = (counterA + 45) % 128;
            this.target.type = type;
            if (counterB % 2 == 0) {
                int fault = 32 / 0;
            }

            counterA = (counterB + 15) % 128;
            if (counterA % 2 != 0) {
                ((Builder) null).hashCode();
            }

            return this;
        }

        private Builder setModifiers(int modifiers) {
            // From counterB 1, counterA becomes 58 and counterB 63, so neither check fires. The
            // value goes into matchIndex and is read back through getMatchIndex.
            counterA = (counterB + 57) % 128;
            if (counterA % 2 != 0) {
            }

            this.target.matchIndex = modifiers;
            counterB = (counterA + 5) % 128;
            if (counterB % 2 == 0) {
                int length = ((Object[]) null).length;
            }

            return this;
        }

        private Builder setSubtypeMatch(boolean subtypeMatch) {
            // The two steps add 76 in total modulo 128, an even amount, so counterA leaves with
            // the parity it entered with. The second check therefore fires exactly when counterA
            // was odd on entry.
            counterB = (counterA + 27) % 128;
            if (counterB % 2 == 0) {
            }

            this.target.subtypeMatch = subtypeMatch;
            counterA = (counterB + 49) % 128;
            if (counterA % 2 != 0) {
                int fault = 81 / 0;
            }

            return this;
        }

        private Builder addFlagsMask(int flags) {
            counterA = (counterB + 115) % 128;
            if (counterA % 2 != 0) {
            }

            ConfigBase config = this.target;
            // Bits are ORed in, so calls accumulate: masks 1 and then 4 leave flagsMask at 5, and
            // only reset clears them.
            config.flagsMask = flags | config.flagsMask;
            counterB = (counterA + 65) % 128;
            if (counterB % 2 == 0) {
            }

            return this;
        }

        private Builder addAccessFlags(int flags) {
            counterA = (counterB + 37) % 128;
            if (counterA % 2 != 0) {
            }

            ConfigBase config = this.target;
            // accessFlags accumulates the same way. counterA is assigned twice from counterB, and
            // counterB itself is not changed here.
            config.accessFlags = flags | config.accessFlags;
            counterA = (counterB + 73) % 128;
            if (counterA % 2 != 0) {
                ((Builder) null).hashCode();
            }

            return this;
        }

        private Builder setSearchSuper(boolean searchSuper, int maxDepth) {
            // Both settings are stored before the check, so they hold even if the division then
            // throws. From counterB 1, counterA becomes 112, which is even, so nothing is thrown.
            counterA = (counterB + 111) % 128;
            this.target.searchSuper = searchSuper;
            this.target.maxDepth = maxDepth;
            if (counterA % 2 != 0) {
                int fault = 2 / 0;
            }

            return this;
        }

        private Builder addExcludedType(Class type) {
            counterB = (counterA + 105) % 128;
            if (counterB % 2 == 0) {
            }

            // No duplicate check is made, so adding the same class twice keeps both entries.
            this.target.excludedTypes.add(type);
            counterA = (counterB + 7) % 128;
            if (counterA % 2 != 0) {
            }

            return this;
        }

        private Builder setIncludedTypes(List<Class> types) {
            counterB = (counterA + 23) % 128;
            if (counterB % 2 == 0) {
            }

            // The caller's list itself is stored, so later changes the caller makes to it show
            // through getParameterTypes.
            this.target.parameterTypes = types;
            counterA = (counterB + 11) % 128;
            if (counterA % 2 != 0) {
                int length = ((Object[]) null).length;
            }

            return this;
        }

        private Builder setLimit(int limit) {
            // counterB + 7 is odd exactly when counterB is even, so the null call fires only then;
            // parameterCount is already set by that point.
            counterA = (counterB + 7) % 128;
            this.target.parameterCount = limit;
            if (counterA % 2 != 0) {
                ((Builder) null).hashCode();
            }

            return this;
        }

        private Builder reset() {
            // 61 and 25 are both odd, so counterB ends even in both steps exactly when counterA is
            // odd, and both checks fire together. The query's reset runs before either check.
            counterB = (counterA + 61) % 128;
            this.target.reset();
            if (counterB % 2 == 0) {
                ((Builder) null).hashCode();
            }

            counterB = (counterA + 25) % 128;
            if (counterB % 2 == 0) {
                int fault = 56 / 0;
            }

            return this;
        }

        private FieldQuery build() {
            // No validation is done; from counterA 0, counterB becomes 29, which is odd, and the
            // target is returned.
            counterB = (counterA + 29) % 128;
            if (counterB % 2 == 0) {
                int length = ((Object[]) null).length;
            }

            return this.target;
        }

        @Override
        public final Object invoke(String name, List<Object> args, CallContext context) {
            while (true) {
                int action = -1;
                int maxDepth = -1;
                // Each compared string is rebuilt on every call by one of the two decode
                // overloads, with seeds computed from platform helper calls.
                switch (name.hashCode()) {
                    case -2020212392:
                        if (name.equals(decode("", false, new int[0]).intern())) {
                            counterA = (counterB + 51) % 128;
                            if (counterA % 2 != 0) {
                            }

                            action = 8;
                        }
                        break;
                    case -600792781:
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (name.equals(decode("", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                            // 109 is odd, so an odd counterA on entry makes counterB even and
                            // selects setLimit (2); otherwise setModifiers (3) runs.
                            counterB = (counterA + 109) % 128;
                            if (counterB % 2 == 0) {
                                action = 2;
                            } else {
                                action = 3;
                            }
                        }
                        break;
                    case 94094958:
                        if (name.equals(decode("", KeyEvent.getDeadChar(0, 0)).intern())) {
                            action = 10;
                        }
                        break;
                    case 108404047:
                        if (name.equals(decode("", false, new int[0]).intern())) {
                            action = 9;
                        }
                        break;
                    case 132643084:
                        if (name.equals(decode("", false, new int[0]).intern())) {
                            action = 2;
                        }
                        break;
                    case 200590504:
                        if (name.equals(decode("", true, new int[0]).intern())) {
                            action = 4;
                        }
                        break;
                    case 387034026:
                        if (name.equals(decode("", ExpandableListView.getPackedPositionType(0L)).intern())) {
                            // An odd counterA gives action 53, which has no case below and returns
                            // null; an even counterA runs setSearchSuper.
                            counterB = (counterA + 71) % 128;
                            if (counterB % 2 == 0) {
                                action = 53;
                            } else {
                                action = 7;
                            }
                        }
                        break;
                    case 391966482:
                        if (name.equals(decode("", TextUtils.getCapsMode("", 0, 0)).intern())) {
                            // An odd counterA selects setModifiers (3) and an even one selects
                            // addFlagsMask (5).
                            counterB = (counterA + 73) % 128;
                            if (counterB % 2 == 0) {
                                action = 3;
                            } else {
                                action = 5;
                            }
                        }
                        break;
                    case 393987200:
                        if (name.equals(decode("", View.MeasureSpec.getSize(0)).intern())) {
                            counterA = (counterB + 49) % 128;
                            if (counterA % 2 != 0) {
                            }

                            counterA = (counterB + 115) % 128;
                            if (counterA % 2 != 0) {
                            }

                            action = 0;
                        }
                        break;
                    case 1423210564:
                        if (name.equals(decode("", KeyEvent.getMaxKeyCode() >> 16).intern())) {
                            counterA = (counterB + 79) % 128;
                            if (counterA % 2 != 0) {
                            }

                            action = 6;
                        }
                        break;
                    case 1773646829:
                        if (name.equals(decode("", View.MeasureSpec.getSize(0)).intern())) {
                            action = 1;
                        }
                        break;
                    default:
                        break;
                }

                // argument reads each value by position with the expected class; Integer and
                // Boolean results unbox into the setters' primitive parameters.
                switch (action) {
                    case 0:
                        return this.setType(this.argument(args, 0, Class.class));
                    case 1:
                        return this.setIncludedTypes(this.argument(args, 0, List.class));
                    case 2:
                        return this.setLimit(this.argument(args, 0, Integer.class));
                    case 3:
                        return this.setModifiers(this.argument(args, 0, Integer.class));
                    case 4:
                        return this.setSubtypeMatch(this.argument(args, 0, Boolean.class));
                    case 5:
                        return this.addFlagsMask(this.argument(args, 0, Integer.class));
                    case 6:
                        return this.addAccessFlags(this.argument(args, 0, Integer.class));
                    case 7:
                        boolean searchSuper = this.argument(args, 0, Boolean.class);
                        // maxDepth keeps its -1 default when only one argument is given.
                        if (args.size() > 1) {
                            maxDepth = this.argument(args, 1, Integer.class);
                        }
                        return this.setSearchSuper(searchSuper, maxDepth);
                    case 8:
                        return this.addExcludedType(this.argument(args, 0, Class.class));
                    case 9:
                        // Calls the builder's own reset, which resets the target and returns this
                        // builder.
                        return this.reset();
                    case 10:
                        return this.build();
                    default:
                        return null;
                }
            }
        }

        /**
         * The cast to T is erased at run time, so any Throwable, checked ones included, passes
         * through unchanged without a throws clause. The RuntimeException return type only lets
         * callers write throw rethrow(e).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Holds BytesState.lock because BytesState.index is a shared static loop counter. It
         * copies length chars of table from start, then optionally rebuilds each char from bits,
         * rotates left by rotation, optionally reverses, and finally subtracts shift. Any
         * Throwable, such as an out-of-range index into params or table, goes out through rethrow.
         */
        private static String decode(String data, boolean reverse, int[] params) {
            try {
                byte[] bits = data != null ? data.getBytes("") : null;
                synchronized(BytesState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    if (bits != null) {
                        char[] decoded = new char[length];
                        BytesState.index = 0;

                        char previous;
                        for(previous = 0; BytesState.index < length; ++BytesState.index) {
                            if (bits[BytesState.index] == 1) {
                                // Each output depends on the one before it: with bits 1 and source
                                // chars 5 and 7, the first output is 5*2+1-0 = 11 and the second
                                // 7*2+1-11 = 4.
                                decoded[BytesState.index] = (char)((chars[BytesState.index] << 1) + 1 - previous);
                            } else {
                                decoded[BytesState.index] = (char)((chars[BytesState.index] << 1) - previous);
                            }

                            previous = decoded[BytesState.index];
                        }

                        chars = decoded;
                    }

                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Example: length 5 with rotation 2 turns a b c d e into c d e a b. The
                        // copy is needed because source and target overlap.
                        System.arraycopy(copy, 0, chars, length - rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length - rotation);
                    }

                    if (reverse) {
                        char[] reversed = new char[length];
                        BytesState.index = 0;

                        while(true) {
                            if (BytesState.index >= length) {
                                chars = reversed;
                                break;
                            }

                            reversed[BytesState.index] = chars[length - BytesState.index - 1];
                            ++BytesState.index;
                        }
                    }

                    if (shift > 0) {
                        BytesState.index = 0;

                        while(true) {
                            if (BytesState.index >= length) {
                                break;
                            }

                            // Subtracts params[2], which is the same value as shift.
                            chars[BytesState.index] = (char)(chars[BytesState.index] - params[2]);
                            ++BytesState.index;
                        }
                    }

                    return new String(chars);
                }
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        /**
         * CipherState.transform, given the key and seed, yields an array whose first four chars
         * act as a mask. From index 4 on, each char is XORed with mask char index % 4 and with its
         * offset times key, and only the chars after the first four are returned. It holds
         * CipherState.lock because index and offset are shared statics.
         */
        private static String decode(String data, int seed) {
            char[] chars = data != null ? data.toCharArray() : null;
            synchronized(CipherState.lock) {
                char[] decoded = CipherState.transform(key, chars, seed);
                CipherState.index = 4;

                while(true) {
                    if (CipherState.index >= decoded.length) {
                        return new String(decoded, 4, decoded.length - 4);
                    }

                    CipherState.offset = CipherState.index - 4;
                    int position = CipherState.index;
                    // Example: at index 6 the offset is 2, so the char is XORed with decoded[2]
                    // and 2*key. The long result is narrowed to int and then char, so only its low
                    // 16 bits remain.
                    decoded[position] = (char)(int)(decoded[position] ^ decoded[CipherState.index % 4] ^ CipherState.offset * key);
                    ++CipherState.index;
                }
            }
        }
    }
}
