/*
 * Expression node for a named call with argument nodes. resolve evaluates every argument first,
 * then dispatches. One reserved name logs the first argument. Other names go to the Request's
 * function, with a fallback chain if that lookup throws: the context's function map, then the
 * context's missing-function handler. toString renders the name, a decoded opening marker, the
 * joined argument nodes and a decoded closing marker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends ExpressionNode {
    /**
     * Holds the Encoder.encode form, and both dispatch and equals compare against this encoded
     * form.
     */
    private String name;
    private ExpressionNode[] args;

    public FunctionCall(String name, List<ExpressionNode> args, ExpressionOptions options) {
        super(options);
        this.name = Encoder.encode(name);
        // The list is copied into an array, so later changes to the caller's list do not reach
        // this node.
        ExpressionNode[] array = new ExpressionNode[args.size()];
        this.args = args.toArray(array);
    }

    final String getName() {
        return this.name;
    }

    final ExpressionNode[] getArgs() {
        return this.args;
    }

    @Override
    public Result resolve(Request request, ScriptContext ctx) {
        // Arguments are evaluated eagerly in order before any dispatch, even in the logging branch
        // that reads only the first one.
        List<Object> values = this.evaluateArgs(request, ctx);
        float minVolume = AudioTrack.getMinVolume();
        if (this.getName().equals(decryptKeyed((char)((ViewConfiguration.getKeyRepeatDelay()>>16) + 44516), "", "\0\0\0\0", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 2108333066, "").intern())) {
            // values.get(0) requires at least one argument, or it throws
            // IndexOutOfBoundsException. The log tag is a decoded prefix plus the context's name.
            Logger.log(decryptKeyed((char)((ViewConfiguration.getEdgeSlop()>>16) + 8125), "", "\0\0\0\0", ViewConfiguration.getKeyRepeatDelay()>>16, "").intern() + ctx.getName(), String.valueOf(values.get(0)));
            return new Result(null);
        } else {
            BridgeListener function;
            try {
                // The fallbacks below run only when getFunction throws.
                function = request.getFunction(this.getName());
            } catch (Exception e) {
                if (ctx.getFunctions().get(this.getName()) != null) {
                    // Unlike the request path, which copies just the value into a fresh Result,
                    // this path returns the function's own Result object after calling
                    // setReturn(false) on it.
                    return ctx.getFunctions().get(this.getName()).invoke(request, ctx, values).setReturn(false);
                } else {
                    // The handler is fetched before onFunctionMissing runs, and handle is called
                    // after it.
                    MissingFunctionHandler handler = ctx.getMissingFunctionHandler();
                    String functionName = this.getName();
                    ctx.onFunctionMissing();
                    return new Result(handler.handle(ctx, functionName, values, request));
                }
            }
            // Only the value survives; any other state in the function's Result is dropped.
            return new Result(function.invoke(request, ctx, values).getValue());
        }
    }

    final List<Object> evaluateArgs(Request request, ScriptContext ctx) {
        ArrayList values = new ArrayList();
        ExpressionNode[] nodes = this.args;

        for(int i = 0; i < nodes.length; ++i) {
            ExpressionNode node = nodes[i];
            // evaluate is used rather than resolve, so an argument that resolves to another node
            // ends up as its final value.
            values.add(node.evaluate(request, ctx).getValue());
        }

        return values;
    }

    @Override
    public String toString() {
        // Renders the unevaluated argument nodes through their own toString.
        return this.describeCall(this.args);
    }

    /**
     * Takes any values, so a caller can render the call with evaluated arguments instead of nodes.
     */
    String describeCall(Object[] values) {
        return this.name + decryptKeyed((char)(44855 - TextUtils.lastIndexOf("", '0', 0)), "", "\0\0\0\0", -1544595354 - TextUtils.getCapsMode("", 0, 0), "").intern() + join(values) + decryptKeyed((char)(Color.green(0) + 31335), "", "\0\0\0\0", -1354170470 - AndroidCharacter.getMirror('0'), "").intern();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            FunctionCall call = (FunctionCall)other;
            if (!this.name.equals(call.name)) {
                return false;
            } else {
                // Arrays.equals compares the arguments element by element with each node's equals,
                // so two calls with the same name and structurally equal arguments are equal.
                return Arrays.equals(this.args, call.args);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String ownName = this.name;
        int hash = ownName != null ? ownName.hashCode() : 0;
        // Combines the name hash and Arrays.hashCode of the arguments in the same way equals
        // compares them, keeping the two consistent.
        return hash * 31 + Arrays.hashCode(this.args);
    }

    // Decodes an obfuscated string literal with a keyed generator.
    private static String decryptKeyed(char key, String textStr, String salt2, int xorShift, String salt1) {
        // Any null input makes the later length or clone call throw NullPointerException.
        char[] text = (char[])(textStr != null ? textStr.toCharArray() : textStr);
        char[] keySalt2 = (char[])(salt2 != null ? salt2.toCharArray() : salt2);
        char[] keySalt1 = (char[])(salt1 != null ? salt1.toCharArray() : salt1);

            char[] res = new char[text.length];

            synchronized(CipherState2.lock) {
                // The clones are the working state that the loop mutates.
                keySalt1 = keySalt1.clone();
                keySalt2 = keySalt2.clone();
                // Indexes 0 to 3 of both salt arrays are used, so each must hold at least four
                // chars. The key is folded into the first salt1 element, and xorShift is added to
                // the third salt2 element.
                keySalt1[0] = (char)(keySalt1[0] ^ key);
                keySalt2[2] += (char)xorShift;

                for(CipherState2.index = 0; CipherState2.index < text.length; ++CipherState2.index) {
                    int salt2Idx = (CipherState2.index + 2) % 4;
                    int keySalt1Idx = (CipherState2.index + 3) % 4;
                    // Each step computes value = (salt1[i % 4] * 32718 + salt2[(i + 2) % 4]) %
                    // 65535. The quotient of a similar sum is carried into salt2[(i + 3) % 4], and
                    // value replaces salt1[(i + 3) % 4].
                    CipherState2.value = (char)((keySalt1[CipherState2.index % 4] * 32718 + keySalt2[salt2Idx]) % '\uffff');
                    keySalt2[keySalt1Idx] = (char)((keySalt1[keySalt1Idx] * 32718 + keySalt2[salt2Idx]) / '\uffff');
                    keySalt1[keySalt1Idx] = CipherState2.value;
                    // The text char is XORed with the new generator value and the three constants,
                    // and the char cast keeps 16 bits.
                    res[CipherState2.index] = (char)(text[CipherState2.index] ^ keySalt1[keySalt1Idx] ^ xorKey ^ salt ^ pad);
                }

                return new String(res);
            }
    }

    private static final long xorKey = 0L;
    /**
     * Only its low 16 bits affect the output because of the final char cast.
     */
    private static final int salt = 2096240008;
    private static final char pad = 0;
}
