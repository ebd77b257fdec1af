/*
 * Holds a binding factory, a list of names, an index and a built Config, and lets script calls
 * assemble one through a name-dispatched builder. The nested Builder creates the ScriptState, its
 * factory and a Config.ConfigBuilder up front. Each invoke call matches the called signature,
 * applies its first argument to the factory or the config builder, and returns the Builder so
 * calls can chain. A finishing call builds the Config into the state and returns that state; bind
 * then passes a Request plus the stored names and index to the factory. The static branchSeed and
 * branchState counters are shared by every Builder and advanced along several paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Fields are assigned only by the nested Builder; the class itself has no setters, so a state is
 * meant to come from Builder.invoke.
 */
public class ScriptState {
    /**
     * Receives the setter calls routed through Builder.invoke and later creates each Binding; a
     * callback passed to the builder is given both to this factory and to the config builder.
     */
    private Binding.BlockCipher factory;
    private int index;
    /**
     * Stored by reference as passed to the Builder constructor and handed to the factory on every
     * bind together with index.
     */
    private List<String> names;
    /**
     * Stays null until the Builder's finish has run.
     */
    private Config scope;

    /**
     * Each call passes the request along with the names and index fixed when the Builder was
     * constructed.
     */
    public final Binding bind(Request request) {
        return this.factory.create(request, this.names, this.index);
    }

    /**
     * Returns null if finish has not yet been called on the owning Builder.
     */
    public final Config getScope() {
        return this.scope;
    }

    /**
     * One Builder owns exactly one ScriptState and finish returns that same instance. Setter calls
     * made after finish therefore still modify the factory of the returned state, and a second
     * finish rebuilds scope from the config builder.
     */
    public static final class Builder extends FunctionBase implements Invocable {
        /**
         * Copied at the start of each decodeBlocks call, so the key schedule works on a private
         * array and never alters this shared one.
         */
        private static int[] blockKey = {};
        /**
         * branchSeed and branchState form a pair of counters kept in 0..127. Each update adds a
         * constant to one of them and stores the sum mod 128 in the other, and the parity of the
         * sum picks a branch.
         */
        private static int branchSeed = 0;
        private static int branchState = 1;
        /**
         * Subtracted from every character after offset is added, so the net shift per character is
         * offset minus 186; an offset of exactly 186 leaves characters unchanged.
         */
        private static int charOffset = 186;
        /**
         * Collects the source, target and result types and the callback until finish turns them
         * into the Config stored in scope.
         */
        private Config.ConfigBuilder builder;
        private ScriptState state;

        /**
         * The state and its factory are created eagerly so setters can be applied from the first
         * invoke call; names is kept as given, not copied.
         */
        public Builder(List<String> names, int index) {
            ScriptState scriptState = new ScriptState();
            this.state = scriptState;
            scriptState.factory = new Binding.BlockCipher();
            this.state.names = names;
            this.state.index = index;
            this.builder = new Config.ConfigBuilder();
        }

        /**
         * Stores the built Config into the pending state and returns that state. Both parity
         * branches assign the same scope and result.
         */
        private ScriptState finish() {
            // With branchSeed at 0 the sum is 117, branchState becomes 117 and the odd sum selects
            // case 1.
            int counter = branchSeed + 117;
            branchState = counter % 128;
            ScriptState result;
            switch (counter % 2 == 0 ? 0 : 1) {
                case 1:
                    this.state.scope = this.builder.build();
                    result = this.state;
                    break;
                default:
                    this.state.scope = this.builder.build();
                    result = this.state;
                    try {
                        int trap = 3 / 0;
                        break;
                    } catch (Throwable th) {
                        throw th;
                    }
            }
            return result;
        }

        // Maps the called name to a setter on the pending state; returns this for chaining or the built state.
        @Override // com.ironsource.adqualitysdk.sdk.bridge.Invocable
        public final Object invoke(String signature, List<Object> arguments, CallContext context) {
            // The hash code narrows the signature to one candidate case, and equals against the
            // decoded string confirms it, so a different signature with a colliding hash still
            // falls through to -1.
            int hashCode = signature.hashCode();
            int foundCode = 10;
            // found (1) and foundCode (10) serve as the match values in several inner switches,
            // steering a match into the arm that sets a command.
            int found = 1;
            int command;
            // A match breaks out of this labeled block with command already set, skipping the -1
            // assignment that every unmatched path reaches.
            lookup: {
                switch (hashCode) {
                    case -1930334554:
                        // Shifting the key repeat delay right by 16 yields 0 for any delay below
                        // 65536, giving a decode length of 15.
                        switch (!signature.equals(decodeBlocks(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15)
                                .intern()) ? 0 : found) {
                            case 1:
                                command = 7;
                                break lookup;
                            default:
                                break;
                        }
                        break;
                    case -1826216039: {
                        // The scroll bar size shifted right by 8 is 0 for sizes under 256, so the
                        // length is 10.
                        int textLength = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // The length of a zero vector is 0.0, so the sign term is 0 and the offset
                        // passed is 292.
                        float distance = PointF.length(0.0F, 0.0F);
                        if (signature.equals(decodeText(textLength, "", true,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8,
                                292 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)).intern())) {
                            command = 12;
                            break lookup;
                        }
                        break;
                    }
                    case -994397843:
                        if (signature.equals(decodeText(ExpandableListView.getPackedPositionChild(0L) + 19,
                                "",
                                false, 9 - View.getDefaultSize(0, 0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 287).intern())) {
                            // A match here advances the shared counters from branchState into
                            // branchSeed; command 6 is chosen whatever the parity.
                            int counter = branchState + 119;
                            branchSeed = counter % 128;
                            if (counter % 2 != 0) {
                            }
                            command = 6;
                            break lookup;
                        }
                        break;
                    case -941967812:
                        // A match maps to 4, which selects command 3; any mismatch maps to 11 and
                        // takes the default arm.
                        switch (signature.equals(decodeText(18 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                "",
                                true, 14 - View.resolveSize(0, 0), -16776926 - Color.rgb(0, 0, 0)).intern()) ? 4 : 11) {
                            case 4:
                                command = 3;
                                break lookup;
                            default:
                                break;
                        }
                        break;
                    case -770599694:
                        switch (signature.equals(decodeText((ViewConfiguration.getJumpTapTimeout() >> 16) + 19,
                                "",
                                true, TextUtils.indexOf("", "") + 7, android.os.Process.getGidForName("") + 286)
                                .intern()) ? 41 : 5) {
                            case 41:
                                command = 0;
                                break lookup;
                            default:
                                break;
                        }
                        break;
                    case -235079533: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // complexToFloat(0) is 0.0, so the sign term is 0 and the decode length is
                        // 18.
                        switch (signature.equals(decodeText(18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                "",
                                false, AndroidCharacter.getMirror('0') - 34, 285 - View.resolveSize(0, 0)).intern())
                                ? 95 : 84) {
                            case 95:
                                command = 10;
                                break lookup;
                            default:
                                break;
                        }
                        break;
                    }
                    case -213689933: {
                        int[] encrypted = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The global action key timeout is positive on a normal device, so its
                        // sign is 1 and the decode length is 23.
                        if (signature.equals(decodeBlocks(encrypted,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22)
                                .intern())) {
                            int counter = branchState + 75;
                            branchSeed = counter % 128;
                            if (counter % 2 != 0) {
                            }
                            command = 5;
                            break lookup;
                        }
                        break;
                    }
                    case 94094958: {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (signature.equals(decodeText((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4,
                                "", false, KeyEvent.normalizeMetaState(0) + 5,
                                View.getDefaultSize(0, 0) + 291).intern())) {
                            // Unlike most matches, this one adds to branchSeed and stores the
                            // result in branchState, reversing the direction of the counter
                            // update.
                            int counter = branchSeed + 119;
                            branchState = counter % 128;
                            if (counter % 2 == 0) {
                            }
                            command = 15;
                            break lookup;
                        }
                        break;
                    }
                    case 841006591:
                        if (signature.equals(decodeBlocks(new int[]{}, 25 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            int counter = branchState + 125;
                            branchSeed = counter % 128;
                            if (counter % 2 != 0) {
                            }
                            command = 8;
                            break lookup;
                        }
                        break;
                    case 902024524: {
                        int textLength = View.getDefaultSize(0, 0) + 10;
                        int rotation = 5 - (ViewConfiguration.getTapTimeout() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        // A mismatch maps to 56 and leaves the lookup; a match maps to foundCode
                        // and reaches the default arm, where counter parity chooses the command.
                        switch (!signature.equals(decodeText(textLength, "", false, rotation,
                                290 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()) ? 56 : foundCode) {
                            case 56:
                                break;
                            default: {
                                int counter = branchState + 13;
                                branchSeed = counter % 128;
                                command = counter % 2 != 0 ? 68 : 13;
                                break lookup;
                            }
                        }
                        break;
                    }
                    case 923334616: {
                        int textLength = (byte) KeyEvent.getModifierMetaStateMask() + 18;
                        // Uptime since boot is positive, so its sign is 1 and the rotation passed
                        // is 3.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float distance = PointF.length(0.0F, 0.0F);
                        switch (!signature.equals(decodeText(textLength,
                                "",
                                false, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2,
                                289 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)).intern()) ? 0 : found) {
                            case 0:
                                break;
                            default:
                                command = 14;
                                break lookup;
                        }
                        break;
                    }
                    case 1080975014: {
                        // The window touch slop shifted right by 8 is 0 for slops under 256,
                        // giving a decode length of 22.
                        int textLength = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        switch (!signature.equals(decodeText(textLength,
                                "",
                                false, 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                288 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) ? 0 : found) {
                            case 1:
                                command = 9;
                                break lookup;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1083215325:
                        switch (signature.equals(decodeText(16 - TextUtils.indexOf("", ""),
                                "", false,
                                3 - View.getDefaultSize(0, 0), TextUtils.getTrimmedLength("") + 288).intern()) ? 26 : 55) {
                            case 55:
                                break;
                            default: {
                                int counter = branchSeed + 123;
                                branchState = counter % 128;
                                if (counter % 2 == 0) {
                                }
                                command = 11;
                                break lookup;
                            }
                        }
                        break;
                    case 1202614773: {
                        // Thread priorities run from -20 to 19, so the sum with 20 lies in 0..39
                        // and shifting it right by 6 always gives 0, making the length 21.
                        int textLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
                        // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and the
                        // rotation is 21.
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (signature.equals(decodeText(textLength,
                                "",
                                true, 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                288 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                            command = 2;
                            break lookup;
                        }
                        break;
                    }
                    case 1689765750:
                        if (signature.equals(decodeBlocks(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 28).intern())) {
                            command = 4;
                            break lookup;
                        }
                        break;
                    case 1766229249: {
                        int textLength = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        // A packed child position sets the top bit of the long, so it is negative;
                        // the sign term is -1 and the rotation becomes 13.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (signature.equals(decodeText(textLength,
                                "",
                                true,
                                12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                288 - TextUtils.getOffsetAfter("", 0)).intern())) {
                            int counter = branchState + 57;
                            branchSeed = counter % 128;
                            if (counter % 2 != 0) {
                            }
                            command = 1;
                            break lookup;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Reached only when no case matched, which makes the dispatch below return null.
                command = -1;
            }
            // Commands 0 to 10 configure the factory, 11 to 13 set types on the config builder, 14
            // feeds both, and 15 finishes. Any other value returns null, so an unrecognised
            // signature gives the caller null rather than this.
            switch (command) {
                case 0:
                    // Only the argument at index 0 is read; further arguments are ignored by every
                    // command.
                    this.state.factory.setCount(getArgument(arguments, 0, Integer.class).intValue());
                    return this;
                case 1:
                    this.state.factory.setTarget(getArgument(arguments, 0, Integer.class).intValue());
                    return this;
                case 2:
                    this.state.factory.setMode(getArgument(arguments, 0, Boolean.class).booleanValue());
                    return this;
                case 3: {
                    this.state.factory.setLimit(getArgument(arguments, 0, Integer.class).intValue());
                    int counter = branchSeed + 95;
                    branchState = counter % 128;
                    if (counter % 2 == 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return this;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return this;
                }
                case 4:
                    this.state.factory.setLength(getArgument(arguments, 0, Integer.class).intValue());
                    return this;
                case 5:
                    this.state.factory.setEnabled(getArgument(arguments, 0, Boolean.class).booleanValue());
                    return this;
                case 6: {
                    // The first argument is read as an Integer before the shared counters are
                    // advanced from branchSeed into branchState.
                    this.state.factory.setScale(getArgument(arguments, 0, Integer.class).intValue());
                    int counter = branchSeed + 67;
                    branchState = counter % 128;
                    if (counter % 2 == 0) {
                        try {
                            ((Builder) null).superHashCode();
                            return this;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return this;
                }
                case 7:
                    this.state.factory.setOffset(getArgument(arguments, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    this.state.factory.setDepth(getArgument(arguments, 0, Integer.class).intValue());
                    return this;
                case 9:
                    this.state.factory.setFixedLength(getArgument(arguments, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    this.state.factory.setActive(getArgument(arguments, 0, Boolean.class).booleanValue());
                    return this;
                case 11:
                    // Commands 11 to 13 take a Class argument and touch only the config builder,
                    // leaving the factory as it was.
                    this.builder.setTargetType(getArgument(arguments, 0, Class.class));
                    return this;
                case 12:
                    this.builder.setSourceType(getArgument(arguments, 0, Class.class));
                    return this;
                case 13:
                    this.builder.setResultType(getArgument(arguments, 0, Class.class));
                    return this;
                case 14: {
                    // The same callback instance goes to the config builder and the factory, so
                    // the Config built by finish and the factory both refer to it.
                    Callback callback = getArgument(arguments, 0, Callback.class);
                    this.builder.setCallback(callback);
                    this.state.factory.setCallback(callback);
                    return this;
                }
                case 15:
                    // Returns the ScriptState rather than this, so a caller chaining on the return
                    // value gets the finished state at this point.
                    return finish();
                default:
                    return null;
            }
        }

        // Decodes a string by offsetting each character, rotating the result and optionally reversing it.
        private static String decodeText(int length, String input, boolean reverse, int rotation, int offset) {
            String result;
            char[] charArray = input != null ? input.toCharArray() : null;
            // Every call shares the static CharDecodeState fields, so the lock serialises
            // decoding; concurrent calls would otherwise overwrite each other's index and shift.
            synchronized (CharDecodeState.lock) {
                char[] decoded = new char[length];
                CharDecodeState.index = 0;
                // Reads the first length characters of input; each becomes the character plus
                // offset minus charOffset, with char arithmetic wrapping within 16 bits.
                while (CharDecodeState.index < length) {
                    CharDecodeState.current = charArray[CharDecodeState.index];
                    decoded[CharDecodeState.index] = (char) (CharDecodeState.current + offset);
                    decoded[CharDecodeState.index] -= charOffset;
                    CharDecodeState.index++;
                }
                // Rotates left by rotation, which must not exceed length or the copies go out of
                // bounds. With length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    CharDecodeState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - CharDecodeState.shift, CharDecodeState.shift);
                    System.arraycopy(copy, CharDecodeState.shift, decoded, 0, length - CharDecodeState.shift);
                }
                // Reversal happens after rotation, so with the example above cdeab becomes baedc;
                // swapping the two steps would give a different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        reversed[CharDecodeState.index] = decoded[(length - CharDecodeState.index) - 1];
                        CharDecodeState.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            return result;
        }

        // Decodes a string packed into pairs of 32-bit blocks with a 16-round Feistel cipher.
        private static String decodeBlocks(int[] encrypted, int length) {
            String str;
            // The lock guards the shared XteaState fields, which hold the loop index and both
            // halves for the whole decode.
            synchronized (XteaState.lock) {
                char[] block = new char[4];
                // Each int yields two 16-bit characters, so the buffer is twice the input length
                // and length trims any trailing padding when the String is built.
                char[] result = new char[encrypted.length << 1];
                int[] keys = blockKey.clone();
                // Consumes the ints two at a time, so encrypted must have an even length or the
                // read of index plus one runs past the end.
                for (XteaState.index = 0; XteaState.index < encrypted.length; XteaState.index += 2) {
                    block[0] = (char) (encrypted[XteaState.index] >> 16);
                    block[1] = (char) encrypted[XteaState.index];
                    block[2] = (char) (encrypted[XteaState.index + 1] >> 16);
                    block[3] = (char) encrypted[XteaState.index + 1];
                    // Splitting each int into high and low chars and recombining them restores the
                    // original int, so v0 holds the first int of the pair and v1 the second.
                    XteaState.v0 = (block[0] << 16) + block[1];
                    XteaState.v1 = (block[2] << 16) + block[3];
                    XteaState.keySchedule(keys);
                    // Each round XORs v0 with that round's key, mixes it, XORs the result into v1
                    // and then swaps the halves, reading keys 0 to 15.
                    for (int round = 0; round < 16; round++) {
                        XteaState.v1 = XteaState.mix(XteaState.v0 ^= keys[round]) ^ XteaState.v1;
                        int swap = XteaState.v0;
                        XteaState.v0 = XteaState.v1;
                        XteaState.v1 = swap;
                    }
                    // Undoes the last round's swap, then XORs in keys 16 and 17, so keys must hold
                    // at least 18 entries.
                    int swap = XteaState.v0;
                    XteaState.v0 = XteaState.v1;
                    XteaState.v1 = swap;
                    XteaState.v1 = swap ^ keys[16];
                    XteaState.v0 ^= keys[17];
                    int[] halves = {XteaState.v0, XteaState.v1};
                    // The unsigned shift keeps the high char free of sign bits before the two
                    // halves are split back into four characters.
                    block[0] = (char) (XteaState.v0 >>> 16);
                    block[1] = (char) XteaState.v0;
                    block[2] = (char) (XteaState.v1 >>> 16);
                    block[3] = (char) XteaState.v1;
                    XteaState.keySchedule(keys);
                    // The pair at index i fills characters 2i to 2i+3; for i 0 that is 0 to 3 and
                    // for i 2 it is 4 to 7, so pairs never overlap.
                    result[XteaState.index << 1] = block[0];
                    result[(XteaState.index << 1) + 1] = block[1];
                    result[(XteaState.index << 1) + 2] = block[2];
                    result[(XteaState.index << 1) + 3] = block[3];
                }
                str = new String(result, 0, length);
            }
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
