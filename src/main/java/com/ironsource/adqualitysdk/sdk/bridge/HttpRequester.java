/*
 * Sends JSON POST requests and plain GET requests through an HttpURLConnection wrapped by
 * FirebasePerfUrlConnection. Each call returns an HttpResponse holding the body, status code,
 * status message and the Clock time taken, or null if any step throws. A POST flows through
 * openPostConnection, then prepareBody (signed payload, charset encoding, gzip above a length
 * limit), writeBody and readResponse; a GET skips the body steps. Header names, values and charset
 * names come from decodeCaseInsensitive and decodeLowered, whose loop state sits in shared static
 * holders guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequester {
    // Counters that steer the guard branches below.
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static long cipherKey = -6538702833484780705L;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static int tableOffset = 287;
    private static char[] decodeTable = {};

    public static HttpResponse post(JSONObject json, String url) {
        int i = flowSeed + 93;
        flowState = i % 128;
        try {
            // Opening does not connect yet; the connection is made in writeBody.
            HttpURLConnection connection = openPostConnection(url);
            byte[] body = prepareBody(connection, json);
            // Timing starts after the body is prepared, so the measured time covers writing and
            // reading but not hashing or compression.
            long now = Clock.now();
            writeBody(connection, body);
            String response = readResponse(connection);
            // HttpURLConnection throws from getInputStream on error statuses, so readResponse then
            // returns null while the status code and message can still be read here.
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();
            // Only error responses are disconnected here; the HttpResponse is still built from the
            // code and message already read.
            if (responseCode >= 400) {
                int n = flowState + 89;
                flowSeed = n % 128;
                if (n % 2 == 0) {
                    connection.disconnect();
                    int unused = 56 / 0;
                } else {
                    connection.disconnect();
                }
            }
            // The elapsed value is a difference of two Clock.now() readings; a start of 1000 and
            // an end of 1250 gives 250 in Clock's units.
            HttpResponse httpResponse = new HttpResponse(response, responseCode, responseMessage, Clock.now() - now);
            int n = flowState + 115;
            flowSeed = n % 128;
            return httpResponse;
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.log(decodeCaseInsensitive("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3947).intern(), decodeCaseInsensitive("", ImageFormat.getBitsPerPixel(0) + 8642).intern() + th.getLocalizedMessage(), th);
            return null;
        }
    }

    public static HttpResponse get(String url) {
        int i = flowSeed + 107;
        flowState = i % 128;
        HttpResponse httpResponse;
        try {
            HttpURLConnection connection;
            long now;
            String response;
            int responseCode;
            String responseMessage;
            if (i % 2 != 0) {
                connection = openGetConnection(url);
                now = Clock.now();
                response = readResponse(connection);
                responseCode = connection.getResponseCode();
                responseMessage = connection.getResponseMessage();
                if (responseCode >= 26682) {
                    connection.disconnect();
                }
            } else {
                // No request is sent until readResponse calls getInputStream, which connects
                // implicitly, so the timing below includes connecting.
                connection = openGetConnection(url);
                now = Clock.now();
                response = readResponse(connection);
                responseCode = connection.getResponseCode();
                responseMessage = connection.getResponseMessage();
                // As in post, only a status of 400 or above triggers disconnect.
                if (responseCode >= 400) {
                    connection.disconnect();
                }
            }
            httpResponse = new HttpResponse(response, responseCode, responseMessage, Clock.now() - now);
        } catch (Throwable th) {
            Logger.log(decodeCaseInsensitive("", TextUtils.getOffsetBefore("", 0) + 3947).intern(), decodeLowered((android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, null, "").intern() + th.getLocalizedMessage(), th);
            return null;
        }
        int n = flowState + 71;
        flowSeed = n % 128;
        if (n % 2 == 0) {
            int unused = 33 / 0;
        }
        return httpResponse;
    }

    /**
     * Connects explicitly before taking the output stream. Closing the stream through closeQuietly
     * ends the request body, and a failure to close is ignored.
     */
    private static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        connection.connect();
        OutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
        dataOutputStream.write(body);
        dataOutputStream.flush();
        closeQuietly(dataOutputStream);
        int i = flowState + 103;
        flowSeed = i % 128;
    }

    /**
     * Builds the signed payload, encodes it with a charset whose name comes from decodeLowered,
     * and gzips it when isOverSizeLimit says so.
     */
    private static byte[] prepareBody(HttpURLConnection conn, JSONObject json) throws JSONException, UnsupportedEncodingException {
        int i = flowState + 83;
        flowSeed = i % 128;
        String payload = buildSignedPayload(json);
        byte[] bytes;
        if (i % 2 == 0) {
            bytes = payload.getBytes(decodeLowered(4796 / TextUtils.lastIndexOf("", 'x', 1, 0), null, null, "").intern());
        } else {
            bytes = payload.getBytes(decodeLowered(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, null, "").intern());
        }
        // The limit is checked on the payload's char count, not on the encoded byte count, so
        // multibyte text can produce more bytes than the limit suggests.
        if (isOverSizeLimit(payload)) {
            // The extra header is set only on the compressed path, before the compressed bytes
            // replace the plain ones.
            conn.setRequestProperty(decodeCaseInsensitive("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31121).intern(), decodeLowered(126 - TextUtils.indexOf("", '0', 0, 0), null, null, "").intern());
            bytes = gzip(bytes);
        }
        int n = flowSeed + 99;
        flowState = n % 128;
        return bytes;
    }

    /**
     * setDoOutput(true) is required before writeBody can call getOutputStream. Caches are off, and
     * both the connect and read timeouts are 60000 ms.
     */
    private static HttpURLConnection openPostConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod(decodeLowered(TextUtils.indexOf("", "", 0) + 127, null, null, "").intern());
        connection.setRequestProperty(decodeLowered(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "").intern(), decodeCaseInsensitive("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27997).intern());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        int i = flowSeed + 17;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return connection;
    }

    /**
     * Only the request method is set; timeouts keep the connection's defaults, unlike the
     * 60-second values on the POST path.
     */
    private static HttpURLConnection openGetConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod(decodeLowered(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null, "").intern());
        int i = flowSeed + 5;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return connection;
    }

    /**
     * Reads the body line by line with the platform default charset and joins the lines with '\r'
     * between them but not after the last; "a\nb\n" becomes "a\rb", and an empty body gives "".
     * Any read failure is logged, both streams are closed, and null is returned.
     */
    private static String readResponse(HttpURLConnection connection) {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer stringBuffer = new StringBuffer();
            int i = flowSeed + 47;
            flowState = i % 128;
            while (true) {
                // readLine strips the line terminator, so the only separators in the result are
                // the '\r' chars added below.
                String line = reader.readLine();
                if (line == null) {
                    String result = stringBuffer.toString();
                    closeQuietly(inputStream);
                    closeQuietly(reader);
                    return result;
                }
                int n = flowState + 17;
                flowSeed = n % 128;
                if (n % 2 == 0) {
                    int length = stringBuffer.length();
                    int nullLength = ((Object[]) null).length;
                    if (length > 0) {
                        stringBuffer.append('\r');
                    }
                } else if (stringBuffer.length() > 0) {
                    stringBuffer.append('\r');
                }
                stringBuffer.append(line);
            }
        } catch (Throwable th) {
            try {
                Logger.log(decodeCaseInsensitive("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3947).intern(), decodeCaseInsensitive("", TextUtils.getOffsetAfter("", 0) + 61933).intern(), th);
            } finally {
                closeQuietly(inputStream);
                closeQuietly(reader);
            }
            return null;
        }
    }

    /**
     * Ignores null and swallows any throwable from close, so cleanup can never replace the real
     * result or error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            int i = flowState + 59;
            flowSeed = i % 128;
            try {
                closeable.close();
            } catch (Throwable unused) {
                return;
            }
            int n = flowSeed + 15;
            flowState = n % 128;
        }
    }

    /**
     * Returns true only for lengths strictly above the limit. The limit is 256 or 9701 chars
     * depending on the parity of the counter sum, so a 300-char payload is compressed under the
     * first limit but not under the second.
     */
    private static boolean isOverSizeLimit(String payload) {
        int i = flowSeed + 73;
        flowState = i % 128;
        int length = payload.length();
        if (i % 2 == 0) {
            if (length > 256) {
                return true;
            }
        } else if (length > 9701) {
            return true;
        }
        int n = flowState + 97;
        flowSeed = n % 128;
        return false;
    }

    /**
     * Compresses the bytes in memory. Checked failures are wrapped in RuntimeException, and the
     * stream is closed before the failure is rethrown.
     */
    private static byte[] gzip(byte[] data) {
        GZIPOutputStream openStream = null;
        byte[] compressed;
        try {
            try {
                ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
                GZIPOutputStream gzipStream = new GZIPOutputStream(bytesOut);
                openStream = gzipStream;
                gzipStream.write(data);
                gzipStream.flush();
                // close writes the gzip trailer, so toByteArray must come after it or the output
                // would be truncated.
                gzipStream.close();
                // The stream is closed here, so a later failure leaves nothing to close.
                openStream = null;
                compressed = bytesOut.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable th) {
            if (openStream != null) {
                try {
                    openStream.close();
                } catch (Exception unused) {
                    // If the cleanup close also fails, the close error is dropped and the original
                    // throwable propagates.
                    throw th;
                }
                int i = flowSeed + 37;
                flowState = i % 128;
            }
            throw th;
        }
        int i = flowSeed + 99;
        flowState = i % 128;
        if (i % 2 != 0) {
            ((HttpRequester) null).superHashCode();
        }
        return compressed;
    }

    // The hash of the JSON text is inserted before its closing brace.
    private static String buildSignedPayload(JSONObject json) {
        // The hash is taken over the full, unmodified JSON text. lastIndexOf('}') finds the
        // closing brace that JSONObject.toString ends with; the head keeps everything before it.
        // The decoded separator, the hash and the decoded tail are then appended, so {"a":1}
        // becomes {"a":1 followed by those three parts.
        String text = json.toString();
        String hash = Hasher.hash(text);
        String head = text.substring(0, text.lastIndexOf('}'));
        String payload = head + decodeCaseInsensitive("", 52981 - (ViewConfiguration.getTapTimeout() >> 16)).intern() + hash + decodeLowered((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, null, "").intern();
        int i = flowState + 109;
        flowSeed = i % 128;
        return payload;
    }

    /**
     * Null-safe accessor that returns null for a failed request, where post or get returned null.
     */
    public static String getBody(HttpResponse response) {
        int i = flowState;
        int n = i + 67;
        flowSeed = n % 128;
        if (response != null) {
            return response.body();
        }
        int m = i + 31;
        flowSeed = m % 128;
        i += 63;
        flowSeed = i % 128;
        return null;
    }

    /**
     * XORs each char with index * key and with cipherKey, keeping the low 16 bits through the char
     * cast; for key k, index 0 is XORed with cipherKey alone and index 2 with 2k as well. The key
     * and loop index live in static CipherState fields, so the lock keeps concurrent calls from
     * overwriting each other's state. A null str fails at charArray.length.
     */
    private static String decodeCaseInsensitive(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            CipherState.mode = key;
            char[] decoded = new char[charArray.length];
            CipherState.index = 0;
            while (CipherState.index < charArray.length) {
                decoded[CipherState.index] = (char) (charArray[CipherState.index] ^ CipherState.index * CipherState.mode ^ cipherKey);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Picks one of three sources by the static flags: the bytes of encoded when decodeFromBytes is
     * set, otherwise the chars of str, otherwise codes. Output position i reads the input from the
     * end, looks up decodeTable at that value shifted by offset, and subtracts tableOffset. The
     * byte path adds the offset while the other two subtract it.
     */
    private static String decodeLowered(int offset, String str, int[] codes, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                int shift = tableOffset;
                if (decodeFromBytes) {
                    // DecodeState.length is assigned inline, and the loop bound reads that shared
                    // field, which is why the whole decode stays inside the lock.
                    char[] decoded = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[DecodeState.length = charArray.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (table[charArray[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                    DecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable th) {
            // Checked exceptions from the charset lookup leave unchanged, without being wrapped or
            // declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th); the method
        // never returns.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
