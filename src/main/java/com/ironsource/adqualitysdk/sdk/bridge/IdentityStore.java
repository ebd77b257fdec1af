/*
 * Holds one set of identity values (user id, device id and its type, token, enabled and test-mode
 * flags, custom attributes and an initialized flag) behind plain getters and setters that do no
 * validation. Each accessor also advances two static counters that all instances share, and each
 * update is reduced by % 128. The device id starts as the interned output of a private keystream
 * routine that takes a shared lock. Only the device-id getter and setter synchronize on the
 * instance, so the other fields get no cross-thread visibility guarantee.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Local storage for identity settings.
 *
 */
public final class IdentityStore {
    private String uid = "";
    /**
     * Computed once per instance through decryptString and interned, so equal results share one
     * String instance.
     */
    private String deviceId = decryptString((char) (Long.signum(Process.getElapsedCpuTime()) - 1), "", "\000\000\000\000", (ViewConfiguration.getScrollBarSize() >> 8) - 1377182404, "").intern();
    private boolean enabled = true;
    private String token = "";
    private boolean testMode = false;
    /**
     * Starts as an empty HashMap, but setAttributes replaces the reference as given, so whatever
     * is passed in, including null, is what getAttributes returns.
     */
    private Map<String, String> attributes = new HashMap<>();
    /**
     * Stays null until setDeviceIdType is called, because no default type is assigned.
     */
    private ISAdQualityDeviceIdType deviceIdType;
    private boolean initialized = false;

    /**
     * Static, so every instance and every accessor call advances the same pair; they start at 0
     * and 1 and every update is reduced by % 128, which keeps them in 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Marks the store as initialized.
     */
    public final void markInitialized() {
        // The counter is read once into m, so both updates derive from the same value; with
        // counterA at 0, counterB becomes 41 and then 73.
        int m = counterA;
        counterB = (m + 41) % 128;
        this.initialized = true;
        counterB = (m + 73) % 128;
    }

    private static long key1 = 0L;
    private static int key2 = 0;

    private static char key0 = '\u3169';

    /**
     * For each index i, a new state char is made from seed1[i % 4] and seed2[(i + 2) % 4] and
     * written at (i + 3) % 4, then XORed with the input char and the three static keys. The seed
     * arrays are cloned first, so the caller's arrays stay unchanged. keyStr and subs each need at
     * least four chars, since indices up to 3 are read.
     */
    private static String decryptString(char span, String text, String subs, int debugId, String keyStr) {
        final char[] key = keyStr != null ? keyStr.toCharArray() : null;
        final char[] first = subs != null ? subs.toCharArray() : null;
        final char[] toBeDecoded = text != null ? text.toCharArray() : null;

        // The loop index and the current state live in static fields of StreamCipherState, so
        // holding this lock keeps concurrent calls from interleaving their writes to them.
        synchronized (StreamCipherState.lock) {
            final char[] seed1 = key.clone();
            final char[] seed2 = first.clone();

            seed1[0] ^= span;
            seed2[2] += (char) debugId;

            final int len = toBeDecoded.length;
            final char[] output = new char[len];

            StreamCipherState.index = 0;
            while (StreamCipherState.index < len) {
                final int m1 = (StreamCipherState.index + 2) % 4;
                final int m2 = (StreamCipherState.index + 3) % 4;

                // The product of a char and 32718 is an int, and the % 65535 brings it back within
                // char range before the cast.
                StreamCipherState.current = (char) (((seed1[StreamCipherState.index % 4] * 32718) + seed2[m1]) % 65535);

                // seed2 at the write position gets the quotient by 65535 of seed1[m2] * 32718 +
                // seed2[m1], and it must run before the next line overwrites seed1[m2], so the old
                // value feeds it.
                seed2[m2] = (char) ((((seed1[m2] * 32718) + seed2[m1]) / 65535));
                seed1[m2] = StreamCipherState.current;

                output[StreamCipherState.index] = (char) (seed1[m2] ^ toBeDecoded[StreamCipherState.index] ^ key1 ^ key2 ^ key0);
                StreamCipherState.index++;
            }

            return new String(output);
        }
    }

    public final String getToken() {
        int m = counterB;
        counterA = (m + 17) % 128;
        String token = this.token;
        counterA = (m + 107) % 128;
        return token;
    }

    public final void setUid(String uid) {
        int m = counterA + 105;
        counterB = m % 128;
        this.uid = uid;
        int m2 = counterB + 77;
        counterA = m2 % 128;
    }

    /**
     * Synchronized on this instance together with setDeviceId, so a reader sees the latest id
     * written; the static counter updates inside are not covered by any class-level lock.
     */
    public final synchronized String getDeviceId() {
        int m = counterA + 77;
        counterB = m % 128;
        String id = deviceId;
        int m2 = counterB + 111;
        counterA = m2 % 128;
        return id;
    }

    public final synchronized void setDeviceId(String deviceId) {
        int m = counterA + 113;
        counterB = m % 128;
        this.deviceId = deviceId;
        if (m % 2 == 0) {
            int i2 = 56 / 0;
        }
    }

    public final boolean isEnabled() {
        int m = counterA + 7;
        counterB = m % 128;
        boolean enabled = this.enabled;
        int m2 = counterB + 39;
        counterA = m2 % 128;
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        int m = counterA + 107;
        counterB = m % 128;
        this.enabled = enabled;
        if (m % 2 == 0) {
            int i2 = 61 / 0;
        }
    }

    public final String getUid() {
        int m = counterB + 99;
        counterA = m % 128;
        String uid = this.uid;
        if (m % 2 != 0) {
            ((IdentityStore) null).superHashCode();
        }
        return uid;
    }

    public final void setToken(String token) {
        int m = counterA;
        counterB = (m + 59) % 128;
        this.token = token;
        counterB = (m + 113) % 128;
    }

    public final boolean isTestMode() {
        int m = counterB + 39;
        counterA = m % 128;
        boolean testMode = this.testMode;
        int m2 = counterA + 77;
        counterB = m2 % 128;
        return testMode;
    }

    public final void setTestMode(boolean testMode) {
        int m = counterA;
        counterB = (m + 3) % 128;
        this.testMode = testMode;
        int m2 = m + 31;
        counterB = m2 % 128;
        if (m2 % 2 == 0) {
            Object[] object = null;
            int length = object.length;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int m = counterB;
        counterA = (m + 5) % 128;
        ISAdQualityDeviceIdType type = this.deviceIdType;
        int m2 = m + 81;
        counterA = m2 % 128;
        if (m2 % 2 != 0) {
            int i2 = 8 / 0;
        }
        return type;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int m = counterB + 5;
        counterA = m % 128;
        this.deviceIdType = deviceIdType;
        if (m % 2 != 0) {
            Object[] object = null;
            int length = object.length;
        }
    }

    /**
     * Custom attributes.
     */
    public final Map<String, String> getAttributes() {
        int m = counterA;
        counterB = (m + 77) % 128;
        // Returns the stored map itself, not a copy, so a caller that changes it changes the
        // store's attributes directly.
        Map<String, String> map = this.attributes;
        int m2 = m + 99;
        counterB = m2 % 128;
        if (m2 % 2 == 0) {
            Object[] object = null;
            int length = object.length;
        }
        return map;
    }

    /**
     * Custom attributes.
     */
    public final void setAttributes(Map<String, String> attributes) {
        int m = counterA + 47;
        counterB = m % 128;
        // Keeps the caller's map by reference, so later changes the caller makes to that map show
        // through getAttributes.
        this.attributes = attributes;
        if (m % 2 == 0) {
            Object[] object = null;
            int length = object.length;
        }
        int m2 = counterB + 69;
        counterA = m2 % 128;
    }

    public final boolean isInitialized() {
        int m = counterA + 91;
        counterB = m % 128;
        boolean initialized = this.initialized;
        if (m % 2 == 0) {
            Object[] object = null;
            int length = object.length;
        }
        return initialized;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
