/*
 * Wraps one reflective source, either a Field read from a target object, a Collection or a Map,
 * and exposes it through a string-keyed call interface. invoke hashes the called name, compares it
 * with a name rebuilt at run time by decryptString or scrambleString, and dispatches to get, set,
 * a presence check or a plain getter. get reads the field from target when a field is present;
 * otherwise it returns target itself when a collection or map was supplied, and null when none
 * was. Every accessor method advances the static counters callIndex and nextIndex modulo 128, and
 * the parity of each sum selects a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends FunctionBase implements Invocable, Accessor<T> {
    /**
     * Object passed to Field.get and Field.set. get also returns it unchanged when the accessor
     * was built from a collection or map.
     */
    private Object target;
    /**
     * Only handed back by getWrapped; no other method here reads it.
     */
    private Accessor wrapped;
    /**
     * Set only by the Field constructor; hasField tests it for null and get and set depend on that
     * test.
     */
    private Field field;
    private Collection collection;
    private Map map;
    private static int callIndex = 0;
    private static int nextIndex = 1;
    /**
     * Character table that decryptString indexes at position index + offset.
     */
    private static char[] keyData = {};
    /**
     * Multiplier that decryptString applies to each character index before the XOR.
     */
    private static long keySeed = 1132835610749426498L;
    /**
     * Subtracted from every character in scrambleString after offset is added.
     */
    private static int keyShift = 98;

    /**
     * Each constructor fills exactly one of field, collection and map. The other two stay null, so
     * at most one of hasField, hasCollection and hasMap can be true.
     */
    FieldAccessor(Field field, Object target, Accessor wrapped) {
        this.field = field;
        this.target = target;
        this.wrapped = wrapped;
    }

    FieldAccessor(Collection collection, Object target, Accessor wrapped) {
        this.collection = collection;
        this.target = target;
        this.wrapped = wrapped;
    }

    FieldAccessor(Map map, Object target, Accessor wrapped) {
        this.map = map;
        this.target = target;
        this.wrapped = wrapped;
    }

    /**
     * Tries the sources in this order: field first, then collection or map. Reading the field goes
     * through Field.get, and any exception it throws, such as IllegalAccessException, is caught
     * and ends in a null result.
     */
    @Override
    public final T get() {
        int i = nextIndex + 113;
        callIndex = i % 128;
        if (i % 2 != 0) {}
        // The presence test is mapped to 0 or 1 so that the switch can take the field path or the
        // fallback path.
        boolean present = hasField();
        lookup: switch (present ? 0 : 1) {
            case 0: {
                int j = callIndex + 7;
                nextIndex = j % 128;
                int branch = j % 2 == 0 ? 0 : 1;
                Object value;
                try {
                    switch (branch) {
                        case 1:
                            // A static field ignores the target argument, so target may be null in
                            // that case.
                            return (T) this.field.get(this.target);
                        default:
                            value = this.field.get(this.target);
                            break;
                    }
                } catch (Exception e) {
                    // A failed read leaves the labelled switch and falls through to the null
                    // return.
                    break;
                }
                try {
                    int trap = 55 / 0;
                    return (T) value;
                } catch (Exception e) {
                }
                break;
            }
            default:
                // The collection or map object itself is not returned. The owner object target is
                // returned instead, and callers use getCollection or getMap for the container.
                if (!hasCollection()) {
                    switch (hasMap() ? 10 : 86) {
                        case 86:
                            // Neither a collection nor a map is present, so the accessor has no
                            // source at all and the result is null.
                            break lookup;
                        default:
                            break;
                    }
                }
                return (T) this.target;
        }
        int j = nextIndex + 123;
        callIndex = j % 128;
        switch (j % 2 != 0 ? 32 : 39) {
            case 32:
                ((FieldAccessor) null).superHashCode();
                return null;
            default:
                return null;
        }
    }

    /**
     * Writes value into field on target only when hasField is true. Otherwise it does nothing. Any
     * exception from Field.set, for example a type mismatch or a final field, is swallowed, so a
     * caller cannot tell whether the write succeeded.
     */
    private void set(T value) {
        int i = callIndex + 19;
        nextIndex = i % 128;
        update: {
            switch (i % 2 == 0 ? 1 : 0) {
                case 0:
                    if (hasField()) {
                        break;
                    }
                    break update;
                default: {
                    boolean present = hasField();
                    int length = ((Object[]) null).length;
                    int branch = present ? 91 : 9;
                    switch (branch) {
                        case 9:
                            break update;
                        default:
                            break;
                    }
                    break;
                }
            }
            try {
                // Reached only after hasField returned true, so field is non-null here.
                this.field.set(this.target, value);
                return;
            } catch (Exception e) {
            }
        }
        int j = callIndex + 61;
        nextIndex = j % 128;
        if (j % 2 == 0) {}
    }

    /**
     * Returns the wrapped Field as given to the constructor. It is null for accessors built from a
     * collection or map.
     */
    @Override
    public final Field getField() {
        int i = nextIndex;
        int j = i + 33;
        callIndex = j % 128;
        Field result;
        switch (j % 2 != 0 ? 17 : 87) {
            case 87:
                result = this.field;
                break;
            default: {
                result = this.field;
                int length = ((Object[]) null).length;
                break;
            }
        }
        i += 47;
        callIndex = i % 128;
        switch (i % 2 != 0 ? 36 : 9) {
            case 36:
                ((FieldAccessor) null).superHashCode();
                return result;
            default:
                return result;
        }
    }

    /**
     * A plain null check on field. The result decides whether get and set use reflection.
     */
    private boolean hasField() {
        int i = callIndex;
        int j = i + 17;
        nextIndex = j % 128;
        if (j % 2 == 0) {
            Field current = this.field;
            int length = ((Object[]) null).length;
            if (current == null) {
                return false;
            }
        } else {
            switch (this.field != null ? 0 : 1) {
                case 1:
                    return false;
                default:
                    break;
            }
        }
        i += 45;
        nextIndex = i % 128;
        switch (i % 2 == 0 ? 1 : 0) {
            case 0:
                return true;
            default: {
                int length = ((Object[]) null).length;
                return true;
            }
        }
    }

    /**
     * True only when the Collection constructor was used with a non-null collection.
     */
    private boolean hasCollection() {
        int i = callIndex + 75;
        nextIndex = i % 128;
        switch (i % 2 == 0 ? 97 : 71) {
            case 97: {
                Collection current = this.collection;
                ((FieldAccessor) null).superHashCode();
                if (current != null) {
                    break;
                }
                return false;
            }
            default:
                switch (this.collection != null ? 1 : 0) {
                    case 0:
                        return false;
                    default:
                        break;
                }
                break;
        }
        int j = nextIndex + 87;
        callIndex = j % 128;
        if (j % 2 != 0) {}
        return true;
    }

    /**
     * True only when the Map constructor was used with a non-null map.
     */
    private boolean hasMap() {
        int i = nextIndex + 95;
        int j = i % 128;
        callIndex = j;
        switch (i % 2 != 0 ? 5 : 47) {
            case 47:
                switch (this.map != null ? 0 : 1) {
                    case 0:
                        return true;
                    default:
                        break;
                }
                break;
            default: {
                Map current = this.map;
                int trap = 34 / 0;
                int branch = current != null ? 2 : 29;
                switch (branch) {
                    case 2:
                        return true;
                    default:
                        break;
                }
                break;
            }
        }
        j += 117;
        nextIndex = j % 128;
        if (j % 2 == 0) {}
        return false;
    }

    /**
     * Returns the stored collection as is; it is not copied.
     */
    private Collection getCollection() {
        int i = callIndex;
        int j = i + 35;
        nextIndex = j % 128;
        if (j % 2 == 0) {}
        Collection result = this.collection;
        i += 19;
        nextIndex = i % 128;
        switch (i % 2 == 0 ? 34 : 85) {
            case 34: {
                int trap = 0 / 0;
                return result;
            }
            default:
                return result;
        }
    }

    /**
     * Returns the stored map as is; it is null unless the Map constructor was used.
     */
    private Map getMap() {
        int i = callIndex;
        int j = i + 47;
        nextIndex = j % 128;
        Map result;
        switch (j % 2 == 0 ? 0 : 1) {
            case 1:
                result = this.map;
                break;
            default: {
                result = this.map;
                int length = ((Object[]) null).length;
                break;
            }
        }
        i += 39;
        nextIndex = i % 128;
        if (i % 2 == 0) {}
        return result;
    }

    private Accessor getWrapped() {
        int i = callIndex;
        int j = i + 73;
        nextIndex = j % 128;
        Accessor result;
        switch (j % 2 == 0 ? 0 : 35) {
            case 0: {
                result = this.wrapped;
                int trap = 90 / 0;
                break;
            }
            default:
                result = this.wrapped;
                break;
        }
        i += 53;
        nextIndex = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 1:
                return result;
            default:
                ((FieldAccessor) null).superHashCode();
                return result;
        }
    }

    /**
     * Returns the owner object given to the constructor, whichever source kind was used.
     */
    private Object getTarget() {
        int i = nextIndex;
        int j = i + 25;
        callIndex = j % 128;
        if (j % 2 != 0) {}
        Object object = this.target;
        i += 53;
        callIndex = i % 128;
        if (i % 2 != 0) {}
        return object;
    }

    // Resolves the called name to one of the accessor operations
    @Override
    public final Object invoke(String methodName, List<Object> callArgument, CallContext caller) {
        // The hash code only narrows the choice. Each case still confirms the match with equals on
        // a string rebuilt at run time, so a different name that shares the hash falls through to
        // -1.
        int hashCode = methodName.hashCode();
        // Starts at 8 because the case for 700591008 never assigns action, so a confirmed match
        // there dispatches to getWrapped.
        int action = 8;
        resolved: {
            unmatched: {
                switch (hashCode) {
                    // Within each case, a confirmed match sets the action code and leaves through
                    // the resolved label, and a failed comparison ends with action -1.
                    case -2039060844:
                        action = -1;
                        if (methodName.equals(decryptString((char) (TextUtils.lastIndexOf("", '0') + 36797), Color.blue(0) + 13,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 23).intern())) {
                            action = 5;
                        }
                        break resolved;
                    case -1661939189: {
                        byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                        action = -1;
                        if (methodName.equals(decryptString((char) (-1 - metaMask), 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 45).intern())) {
                            action = 9;
                        }
                        break resolved;
                    }
                    case -1249356250:
                        if (methodName.equals(scrambleString(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                "", true, TextUtils.getCapsMode("", 0, 0) + 3,
                                199 - TextUtils.getOffsetAfter("", 0)).intern())) {
                            action = 7;
                            break resolved;
                        }
                        break unmatched;
                    case 100472786: {
                        int length = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int rotation = Color.alpha(0) + 4;
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (methodName.equals(scrambleString(length, "", false, rotation,
                                200 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                            action = 6;
                            break resolved;
                        }
                        break unmatched;
                    }
                    case 429960040: {
                        int length = View.MeasureSpec.getMode(0) + 12;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (methodName.equals(scrambleString(length, "",
                                true, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1,
                                203 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                            int j = callIndex + 63;
                            nextIndex = j % 128;
                            if (j % 2 == 0) {}
                            action = 4;
                            break resolved;
                        }
                        break unmatched;
                    }
                    case 700591008: {
                        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int length = 9 - Color.alpha(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (methodName.equals(decryptString(key, length, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 36)
                                .intern())) {
                            int j = callIndex + 23;
                            nextIndex = j % 128;
                            if (j % 2 == 0) {}
                            break resolved;
                        }
                        break unmatched;
                    }
                    case 1406685743: {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7;
                        int rotation = 1 - MotionEvent.axisFromString("");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        switch (methodName.equals(scrambleString(length, "", true, rotation,
                                204 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 1 : 0) {
                            case 1:
                                action = 1;
                                break resolved;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1953253188:
                        if (methodName.equals(decryptString((char) (View.resolveSize(0, 0) + 28334),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 8,
                                ExpandableListView.getPackedPositionChild(0L) + 16).intern())) {
                            action = 3;
                            break resolved;
                        }
                        break unmatched;
                    case 1967798203: {
                        char key = (char) (TextUtils.indexOf("", '0') + 1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (methodName.equals(decryptString(key,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7,
                                ViewConfiguration.getEdgeSlop() >> 16).intern())) {
                            action = 0;
                            break resolved;
                        }
                        break unmatched;
                    }
                    case 2058833392:
                        switch (!methodName.equals(decryptString((char) (37272 - ExpandableListView.getPackedPositionType(0L)),
                                KeyEvent.normalizeMetaState(0) + 7, TextUtils.lastIndexOf("", '0') + 9).intern()) ? 0
                                : 1) {
                            case 0:
                                break;
                            default: {
                                int j = nextIndex + 47;
                                callIndex = j % 128;
                                switch (j % 2 != 0 ? 3 : 97) {
                                    case 3:
                                        action = 2;
                                        break;
                                    default:
                                        action = 2;
                                        break;
                                }
                                break resolved;
                            }
                        }
                        break;
                    default:
                        // An unknown hash leaves immediately with -1, and the dispatch then
                        // returns null.
                        action = -1;
                        break resolved;
                }
                // Reached when a case left its switch without confirming the name, so the call
                // resolves to no operation.
                action = -1;
                break resolved;
            }
            // Reached through the unmatched label when the equals check failed.
            action = -1;
        }
        // Maps action codes 0 to 9 onto the accessor methods. Boolean results come back boxed, and
        // set returns null.
        switch (action) {
            case 0:
                return get();
            case 1:
                set((T) getArgument(callArgument, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getWrapped();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    /**
     * Builds a string of length characters. Character i is key XOR (keySeed * i) XOR keyData[i +
     * offset], computed in long arithmetic and then narrowed to its low 16 bits.
     */
    private static String decryptString(char key, int length, int offset) {
        // The loop counter lives in the shared CharDecoderState, so the lock keeps concurrent
        // calls from overwriting each other's index.
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];
            // Resets the shared index because a previous call leaves it equal to that call's
            // length.
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                chars[CharDecoderState.index] = (char)(int) (key ^ keySeed * CharDecoderState.index ^ keyData[CharDecoderState.index + offset]);
                CharDecoderState.index++;
            }
            return new String(chars);
        }
    }

    /**
     * Builds length characters from source in three steps. Each character is shifted by offset -
     * keyShift, then the array is rotated left by rotation positions, then it is optionally
     * reversed. For example, with length 5 and rotation 2, "abcde" becomes "cdeab", and reversing
     * that gives "baedc".
     */
    private static String scrambleString(int length, String source, boolean reverse, int rotation, int offset) {
        char[] sourceChars = (source != null) ? source.toCharArray() : null;
        // The counter, the current character and the rotation amount are all kept in
        // CharDecodeState, so they are guarded by its lock.
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                CharDecodeState.current = sourceChars[CharDecodeState.index];
                // Adding offset and then subtracting keyShift happens in int arithmetic before the
                // narrowing cast, so the result wraps modulo 65536.
                chars[CharDecodeState.index] = (char)(CharDecodeState.current + offset);
                chars[CharDecodeState.index] = (char)(chars[CharDecodeState.index] - keyShift);
                CharDecodeState.index++;
            }
            // A rotation of zero or less leaves the order unchanged.
            if (rotation > 0) {
                CharDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The first rotation characters of the copy move to the tail of chars.
                System.arraycopy(copy, 0, chars, length - CharDecodeState.rotation, CharDecodeState.rotation);
                // The remaining length - rotation characters move to the front, which completes
                // the left rotation.
                System.arraycopy(copy, CharDecodeState.rotation, chars, 0, length - CharDecodeState.rotation);
            }
            // Reversal runs after rotation, so the two steps do not commute. In the example above,
            // rotating first and then reversing gives "baedc", while reversing first gives "edcba"
            // and rotating that gives "cbaed".
            if (reverse) {
                char[] reversed = new char[length];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < length) {
                    reversed[CharDecodeState.index] = chars[length - CharDecodeState.index - 1];
                    CharDecodeState.index++;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

    /**
     * Calls Object.hashCode as inherited through FunctionBase, so no override in this class is
     * used.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
