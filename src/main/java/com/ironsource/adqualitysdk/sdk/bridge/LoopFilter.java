/*
 * Runs a loop statement, printing it as text and comparing it by value. resolve evaluates init
 * once, then repeats while the condition evaluates true: it runs the body, then either stops on a
 * break, hands back a return, or runs step. A null init or step is skipped through runNode, but
 * condition is called directly and must be non-null. toString places init, condition, step and
 * body between separators produced by decodeString, which reads from charTable under the
 * TableDecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Loop statement with init, condition, step and body.
 */
public final class LoopFilter extends Filter {

    /**
     * decodeString indexes into this table, so every offset plus length it is given must stay
     * within the table's size.
     */
    private static char[] charTable = {};
    private static long cipherKey = 2876805410418348007L;

    private ExpressionNode init;
    private ExpressionNode condition;
    private ExpressionNode step;
    /**
     * Resolved on every pass; its Result controls whether the loop breaks, returns or continues.
     */
    private Filter body;

    public LoopFilter(ExpressionNode init, ExpressionNode condition, ExpressionNode step, Filter body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public Result resolve(Request request, ScriptContext ctx) {
        runNode(init, request, ctx);
        // The condition is re-evaluated before every pass, so a condition that is false at the
        // start runs the body zero times while init still runs once.
        while (condition.evaluate(request, ctx).asBoolean()) {
            Result result = body.resolve(request, ctx);
            // A break leaves the loop without running step and falls through to the empty Result
            // below.
            if (result.isBreak()) {
                break;
            }
            // Any result other than break or return, including a plain completion, runs step
            // before the condition is checked again.
            if (!result.isReturn()) {
                runNode(step, request, ctx);
            } else {
                // A return is passed up unchanged so an enclosing function sees it; step is not
                // run.
                return result;
            }
        }
        // Ending normally or by break both yield an empty Result, so a break never travels past
        // this loop.
        return new Result(null);
    }

    private static Result runNode(ExpressionNode node, Request request, ScriptContext ctx) {
        // A missing optional node counts as an empty Result instead of throwing.
        return node != null ? node.evaluate(request, ctx) : new Result(null);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each separator's key, length and table offset come from constants combined with
        // platform-call results, so the text between the parts depends on those calls.
        stringBuilder.append(decodeString((char) (ImageFormat.getBitsPerPixel(0) + 18807),
                5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1 - TextUtils.lastIndexOf("", '0', 0, 0))
                .intern());
        // Optional parts are left out when null, but their separators are still appended, so the
        // layout keeps its fixed number of separators.
        if (init != null) {
            stringBuilder.append(init);
        }
        stringBuilder.append(decodeString((char) (2485 - ExpandableListView.getPackedPositionChild(0L)),
                2 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 5).intern());
        stringBuilder.append(condition);
        char separatorKey = (char) (View.combineMeasuredStates(0, 0) + 2486);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        stringBuilder.append(decodeString(separatorKey, 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                TextUtils.indexOf("", '0') + 6).intern());
        if (step != null) {
            stringBuilder.append(step);
        }
        long threadTime = SystemClock.currentThreadTimeMillis();
        stringBuilder.append(decodeString((char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                2 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        stringBuilder.append(body);
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LoopFilter that = (LoopFilter) o;

        // Compares all four parts in a null-safe way; two loops that both lack an init or step are
        // equal if the other parts match.
        if (init != null ? !init.equals(that.init) : that.init != null) {
            return false;
        }
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) {
            return false;
        }
        if (step != null ? !step.equals(that.step) : that.step != null) {
            return false;
        }
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals with the usual 31 multiplier, so equal loops hash
        // alike; a loop whose parts are all null hashes to 0.
        int result = init != null ? init.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (step != null ? step.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string from the character table at the given offset.
    private static String decodeString(char key, int length, int offset) {
        String s;
        synchronized (TableDecodeState.lock) {
            // Reads length table entries starting at offset; if offset+length exceeds the table
            // size, an ArrayIndexOutOfBoundsException is thrown, and it happens inside the lock.
            char[] chars = new char[length];
            TableDecodeState.index = 0;
            while (TableDecodeState.index < length) {
                // The roles are the reverse of the key-based decoders elsewhere: here the class
                // cipherKey is scaled by the index, and the per-call key is applied flat.
                chars[TableDecodeState.index] = (char) (int) (charTable[TableDecodeState.index + offset]
                        ^ TableDecodeState.index * cipherKey ^ key);
                TableDecodeState.index++;
            }
            s = new String(chars);
        }
        return s;
    }
}
