/*
 * Runs a sequence of expressions in order, first declaring each one's name on the shared Request.
 * For a DecodedText, the name is the node itself. For a NamedExpression, it is the node's name.
 * toString renders the list between fixed delimiters, or renders fixed text when the list is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * Resolves a list of expressions, declaring the names they introduce.
 */
public final class ListFilter extends Filter {

    private static long cipherKey = 8990263357424041347L;

    /**
     * Must be non-null when resolve runs, because the for-each loop would throw on null; toString
     * alone handles null.
     */
    private List<ExpressionNode> expressions;

    public ListFilter(List<ExpressionNode> expressions) {
        this.expressions = expressions;
    }

    @Override
    public Result resolve(Request request, ScriptContext ctx) {
        for (ExpressionNode expression : expressions) {
            // Any other node type declares nothing and is only resolved.
            DecodedText nameNode = null;
            if (expression instanceof DecodedText) {
                nameNode = (DecodedText) expression;
            } else if (expression instanceof NamedExpression) {
                nameNode = ((NamedExpression) expression).getName();
            }
            // Declaring before resolving lets the expression refer to its own name, for example a
            // named function that calls itself.
            if (nameNode != null) {
                request.declare(Arrays.asList(new String[]{nameNode.getText()}));
            }
            // The per-expression Result is discarded, so a break or return inside one expression
            // does not stop the remaining ones.
            expression.resolve(request, ctx);
        }
        // The list always completes with an empty Result, whatever the expressions produced.
        return new Result(null);
    }

    @Override
    public String toString() {
        String list;
        if (expressions != null) {
            // Builds the opening delimiter, then the expressions joined by a decoded separator
            // using their own toString, then the closing delimiter.
            list = new StringBuilder()
                    .append(decodeText("", View.resolveSize(0, 0) + 60659).intern())
                    .append(TextUtils.join(decodeText("", 13259 - Color.green(0)).intern(), expressions))
                    .append(decodeText("", (ViewConfiguration.getTapTimeout() >> 16) + 37573).intern()).toString();
        } else {
            list = decodeText("", Drawable.resolveOpacity(0, 0) + 9419).intern();
        }
        return list;
    }

    // Decodes an obfuscated string by XOR with the index-scaled key and the class key.
    private static String decodeText(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (KeyDecodeState.lock) {
            KeyDecodeState.key = key;
            char[] decoded = new char[chars.length];
            KeyDecodeState.index = 0;
            while (KeyDecodeState.index < chars.length) {
                decoded[KeyDecodeState.index] = (char) (int) (chars[KeyDecodeState.index]
                        ^ KeyDecodeState.index * KeyDecodeState.key ^ cipherKey);
                KeyDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
