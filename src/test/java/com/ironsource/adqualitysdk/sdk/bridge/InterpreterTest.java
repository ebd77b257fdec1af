package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterpreterTest {
    private static final ExpressionOptions AT = ExpressionOptions.create("test", 1);
    private final ScriptContext ctx = new ScriptContext(RuntimeEnvironment.getApplication(), "run", "tag", null, new JSONObject(), null, null, null);

    private static ExpressionNode lit(Object value) {
        return new ValueHolder<Object>(value, AT);
    }

    private static DecodedText name(String name) {
        return new DecodedText(name, AT);
    }

    private Object eval(ExpressionNode node, Request request) {
        return node.evaluate(request, ctx).getValue();
    }

    /** Job 1: an expression tree over literals, context and scope variables, logic, comparisons, division and assignment. */
    @Test
    public void evaluatesExpressionTree() throws Exception {
        ctx.getScope().put("limit", 10);
        Request request = new Request(null);
        request.declare(Arrays.asList("x"));
        request.assign("x", 8);
        ExpressionNode x = name("x");
        ExpressionNode limit = new Identifier("limit", AT);

        ExpressionNode tree = new LogicalAndExpression(new NegativeCheck(new DivideOperator(x, lit(2), AT), limit, AT),
                new LogicalAndExpression(new NonNegativeCheck(x, lit(8), AT),
                        new LogicalAndExpression(new ValidityCheck(limit, x, AT),
                                new LogicalAndExpression(new ZeroCheck(x, lit(8), AT), new ConnectionChecker(x, lit(9), AT), AT), AT), AT), AT);
        assertEquals(true, eval(tree, request));
        assertEquals(false, eval(new LogicalAndExpression(new ValidityCheck(x, limit, AT), tree, AT), request));
        assertEquals(4, eval(new DivideOperator(x, lit(2), AT), request));

        JSONObject json = new JSONObject();
        Map<Object, Object> map = new HashMap<>();
        List<Object> list = new ArrayList<>(Arrays.asList(0, 0));
        Object[] array = new Object[2];
        assertEquals(8, eval(new ValueAssignment(lit(json), new LabelWrapper("k", AT), x, AT), request));
        eval(new ValueAssignment(lit(map), new LabelWrapper("k", AT), x, AT), request);
        eval(new ValueAssignment(lit(list), lit(1), x, AT), request);
        eval(new ValueAssignment(lit(array), lit(0), x, AT), request);
        assertEquals(8, json.get("k"));
        assertEquals(8, map.get("k"));
        assertEquals(Arrays.<Object>asList(0, 8), list);
        assertEquals(8, array[0]);
    }

    /** Job 1, refusal: two strings have no order. */
    @Test
    public void refusesToOrderStrings() {
        try {
            eval(new NegativeCheck(lit("a"), lit("b"), AT), new Request(null));
            fail();
        } catch (RuntimeException expected) {
        }
        assertEquals(true, eval(new ZeroCheck(lit("a"), lit("a"), AT), new Request(null)));
    }

    /** Job 2: a block with a declaration, a for loop with if/else, break and continue, and a try/catch reading the error. */
    @Test
    public void runsStatementTree() {
        Map<Object, Object> seen = new HashMap<>();
        ExpressionNode i = name("i");
        Filter loopBody = new CompositeFilter(Arrays.<Filter>asList(
                new ConditionalInterceptor(new ZeroCheck(i, lit(8), AT), new CompositeFilter(Arrays.<Filter>asList(new DecodedTextProvider())), null),
                new ConditionalInterceptor(new ZeroCheck(i, lit(32), AT), new CompositeFilter(Arrays.<Filter>asList(new TimestampTextProvider())),
                        new ProxyInterceptor(new ValueAssignment(name("seen"), i, i, AT)))));
        // for (; i > 0; i = i / 2), starting at 64
        Filter loop = new LoopFilter(null, new ValidityCheck(i, lit(0), AT), new NamedExpression(name("i"), new DivideOperator(i, lit(2), AT), AT), loopBody);
        Filter tryCatch = new TryFilter(
                new CompositeFilter(Arrays.<Filter>asList(new ProxyInterceptor(new DivideOperator(i, lit(0), AT)))),
                new CompositeFilter(Arrays.<Filter>asList(new ProxyInterceptor(new ValueAssignment(name("seen"), new LabelWrapper("error", AT), name("e"), AT)))),
                name("e"));
        Filter script = new CompositeFilter(Arrays.<Filter>asList(
                new ListFilter(Arrays.<ExpressionNode>asList(new NamedExpression(name("i"), lit(64), AT), new NamedExpression(name("seen"), lit(seen), AT))),
                loop, tryCatch));

        script.resolve(new Request(null), ctx);

        assertEquals(3, seen.size());
        assertEquals(64, seen.get(64));
        assertEquals(16, seen.get(16));
        assertTrue(seen.get("error") instanceof ArithmeticException);
    }

    /** Job 3: map, forEach and filter call the caller's function value on each element. */
    @Test
    public void mapsForEachesAndFiltersWithFunctionValue() {
        final List<Object> calls = new ArrayList<>();
        BridgeListener twice = new BridgeListener() {
            @Override
            public Result invoke(Request request, ScriptContext c, List<Object> args) {
                calls.add(args.get(0));
                return new Result((Integer) args.get(0) * 2 - 2);
            }

            @Override
            public String getName() {
                return "twice";
            }
        };
        ListOperations ops = new ListOperations();
        List<Object> values = Arrays.<Object>asList(1, 2, 3);
        Request request = new Request(null);

        assertEquals(Arrays.<Object>asList(0, 2, 4), ops.map(ctx, Arrays.<Object>asList(values, twice), request));
        assertNull(ops.mapDiscard(ctx, Arrays.<Object>asList(values, twice), request));
        assertEquals(Arrays.<Object>asList(2, 3), ops.filter(ctx, Arrays.<Object>asList(values, twice), request));
        assertEquals(Arrays.<Object>asList(1, 2, 3, 1, 2, 3, 1, 2, 3), calls);
    }

    /** Job 4: a script's error goes to ErrorReporter, which logs it, and throws it when asked to. */
    @Test
    public void errorLogFunctionReportsThroughErrorReporter() throws Exception {
        IllegalStateException error = new IllegalStateException("boom");
        ShadowLog.clear();
        assertNull(ErrorLogFunction.logError(ctx, Arrays.<Object>asList("id", error)));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag")) {
            logged |= item.throwable == error;
        }
        assertTrue(logged);
        try {
            ErrorLogFunction.logError(ctx, Arrays.<Object>asList("id", error, new JSONObject(), true));
            fail();
        } catch (IllegalStateException thrown) {
            assertSame(error, thrown);
        }
    }

    /** A name not declared in any scope falls back to the context's function of that name. */
    @Test
    public void undeclaredNameResolvesToRegisteredFunction() {
        BridgeListener f = new BridgeListener() {
            @Override
            public Result invoke(Request request, ScriptContext c, List<Object> args) {
                return new Result(null);
            }

            @Override
            public String getName() {
                return "f";
            }
        };
        ctx.getFunctions().put("f", f);
        assertSame(f, eval(name("f"), new Request(new Request(null))));
    }

    /** Division keeps integers whole and goes to double when either side is one; && stops at a false left side. */
    @Test
    public void divisionPromotesAndAndShortCircuits() {
        Request request = new Request(null);
        assertEquals(3, eval(new DivideOperator(lit(7), lit(2), AT), request));
        assertEquals(3.5, eval(new DivideOperator(lit(7), lit(2.0), AT), request));
        assertEquals(3L, eval(new DivideOperator(lit(7L), lit(2), AT), request));
        assertFalse((Boolean) eval(new LogicalAndExpression(lit(0), new DivideOperator(lit(1), lit(0), AT), AT), request));
    }

    /** A return flag set inside a loop body leaves the loop with that result. */
    @Test
    public void returnLeavesLoop() {
        final int[] runs = {0};
        Filter body = new Filter() {
            @Override
            public Result resolve(Request request, ScriptContext c) {
                runs[0]++;
                return new Result("out").setReturn(true);
            }
        };
        Result result = new LoopFilter(null, lit(true), null, body).resolve(new Request(null), ctx);
        assertEquals("out", result.getValue());
        assertEquals(1, runs[0]);
    }
}
