/*
 * Wraps an object in a JDK dynamic proxy that implements a caller-chosen interface plus
 * ProxyMarker, so isProxy can later recognise proxies made here. Every call on the proxy goes
 * through ProxyHandler.invoke: one method name, compared against a string built by decryptString,
 * returns the wrapped target itself. Any other call first goes to the ProxyCallback, whose
 * failures are passed to ErrorReporter without stopping the call, and is then forwarded to the
 * target. With no target, only methods declared by Object run, on the handler itself, and
 * everything else returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class ProxyUtils {

    public static Object createProxy(Class<?> interfaceType, Object target, ProxyCallback callback) {
        // The context class loader defines the proxy class, and ProxyMarker is always added as a
        // second interface; Proxy.newProxyInstance throws IllegalArgumentException if
        // interfaceType is not an interface.
        return Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{interfaceType, ProxyMarker.class}, new ProxyHandler(target, callback));
    }

    public static boolean isProxy(Object proxy) {
        // All three checks must pass, so a JDK proxy made elsewhere without ProxyMarker gives
        // false, as does null.
        return proxy != null && Proxy.isProxyClass(proxy.getClass()) && (proxy instanceof ProxyMarker);
    }

    public interface ProxyCallback {
        void onInvoke(Object proxy, Method method, Object[] args);
    }

    static final class ProxyHandler implements InvocationHandler {
        private Object target;
        /**
         * Not null-checked; a null callback only shows up as a NullPointerException caught and
         * reported inside invoke.
         */
        private ProxyCallback callback;

        ProxyHandler(Object target, ProxyCallback callback) {
            this.target = target;
            this.callback = callback;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The name check runs before the callback, so the target-returning method is never
            // passed to onInvoke.
            if (matchesNamedMethod(method)) {
                try {
                    return resolveTarget(method);
                } catch (Throwable e) {
                    // A failure while returning the target is reported and the proxy call yields
                    // null instead of throwing.
                    ErrorReporter.report(decryptString((char) Color.green(0), 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.getTrimmedLength("")).intern(), decryptString((char) (48 - AndroidCharacter.getMirror('0')), 30 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10).intern() + method.getName(), e, true);
                    return null;
                }
            } else {
                try {
                    // Catching here means a failing callback never blocks the forwarding step
                    // below.
                    this.callback.onInvoke(proxy, method, args);
                } catch (Throwable e) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                    String tag = decryptString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), ExpandableListView.getPackedPositionGroup(0L) + 10, 1 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1)).intern();
                    String prefix = decryptString((char) ((android.os.Process.myPid() >> 22) + 15004), TextUtils.indexOf("", '0', 0) + 24, 40 - ExpandableListView.getPackedPositionGroup(0L)).intern();
                    String targetName;
                    // The reported message names the target through its toString, or a fixed text
                    // when there is no target.
                    if (this.target != null) {
                        targetName = this.target.toString();
                    } else {
                        float minVolume = AudioTrack.getMinVolume();
                        targetName = decryptString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 63 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
                    }
                    ErrorReporter.report(tag, prefix + targetName + decryptString((char) (Color.argb(0, 0, 0, 0) + 38031), TextUtils.getOffsetBefore("", 0) + 8, 67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern() + method.getName(), e, true);
                }
                // With a null target, Object methods such as equals run on this handler with proxy
                // arguments swapped for their handlers, so proxy.equals(proxy) compares the
                // handler with itself and gives true.
                return this.target != null ? method.invoke(this.target, args) : (Object.class.equals(method.getDeclaringClass()) ? method.invoke(this, unwrapProxyArgs(args)) : null);
            }
        }

        // Replaces proxy arguments by their invocation handlers; returns the original array on failure
        private static Object[] unwrapProxyArgs(Object[] args) {
            // Order and length are kept; for example [proxyA, "x", null] becomes [handlerOfA, "x",
            // null], and a null array is returned unchanged.
            Object[] result = args;
            if (result != null) {
                try {
                    List<Object> unwrapped = new ArrayList<>();
                    int length = result.length;
                    int i = 0;
                    while (i < length) {
                        Object arg = result[i];
                        if (arg != null && Proxy.isProxyClass(arg.getClass())) {
                            unwrapped.add(Proxy.getInvocationHandler(arg));
                        } else {
                            unwrapped.add(arg);
                        }
                        i++;
                    }
                    result = unwrapped.toArray();
                } catch (Throwable e) {
                    float complexValue = TypedValue.complexToFloat(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorReporter.report(decryptString((char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), decryptString((char) (KeyEvent.normalizeMetaState(0) + 49332), TextUtils.indexOf("", "", 0) + 29, (ViewConfiguration.getWindowTouchSlop() >> 8) + 75).intern(), e, true);
                }
            }
            return result;
        }

        private static boolean matchesNamedMethod(Method method) {
            String name = method.getName();
            // The double negation reduces to a plain equality test on the method name.
            return !(!decryptString((char) (-1 - TextUtils.indexOf("", '0', 0)), 20 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 104).intern().equals(name));
        }

        private Object resolveTarget(Method method) {
            if (method == null) {
                return null;
            }
            // Gives the target only when the name matches again, otherwise null; a null method
            // also gives null.
            return (decryptString((char) TextUtils.getTrimmedLength(""), 20 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 104 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern().equals(method.getName())) ? getTarget() : null;
        }

        private Object getTarget() {
            return this.target;
        }

        // Decodes a string from the key table, guarded by the shared decoder state
        private static String decryptString(char shift, int length, int startIndex) {
            String str;
            // The lock is needed because the loop counter is a shared static field, so two threads
            // decoding at once would corrupt each other's index.
            synchronized (CharDecoderState.lock) {
                char[] buf = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    // Each output char takes keyChars at startIndex plus i, XORed with i times
                    // keyMask and with shift; the char cast keeps only the low 16 bits, and
                    // startIndex plus length must not exceed keyChars.length.
                    buf[CharDecoderState.index] = (char) ((keyChars[CharDecoderState.index + startIndex] ^ (CharDecoderState.index * keyMask)) ^ shift);
                    CharDecoderState.index++;
                }
                str = new String(buf);
            }
            return str;
        }

        private static char[] keyChars = {};

        private static long keyMask = -1921243107635675879L;
    }
}
