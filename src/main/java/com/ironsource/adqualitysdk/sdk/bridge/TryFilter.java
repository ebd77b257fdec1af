/*
 * Runs a try/catch statement. The try block resolves in a new Request built from the caller's. Any
 * Throwable it raises is routed to the catch block, whose Request holds the exception under the
 * encoded catch-variable name. equals and hashCode compare all three parts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Try-catch statement.
 */
public final class TryFilter extends Filter {

    private CompositeFilter tryFilter;
    private CompositeFilter catchFilter;
    private DecodedText nameNode;

    public TryFilter(CompositeFilter tryFilter, CompositeFilter catchFilter, DecodedText nameNode) {
        this.tryFilter = tryFilter;
        this.catchFilter = catchFilter;
        this.nameNode = nameNode;
    }

    @Override
    public Result resolve(Request request, ScriptContext ctx) {
        try {
            if (tryFilter != null) {
                // A result from the try block, including a break or return, is passed straight
                // back to the caller.
                return tryFilter.resolve(new Request(request), ctx);
            }
        } catch (Throwable e) {
            // With no catch block, the exception is swallowed and execution falls through to the
            // empty Result.
            if (catchFilter != null) {
                Map<String, Object> vars = new HashMap<>();
                if (nameNode != null) {
                    // The variable key goes through Encoder.encode, so lookups of the catch
                    // variable must use the same encoding to find it.
                    vars.put(Encoder.encode(nameNode.getText()), e);
                }
                // The catch block's Request carries the caller's Request as its parent. An
                // exception thrown inside the catch block is not caught here, so it propagates.
                Request childReq = new Request(vars, request);
                return catchFilter.resolve(childReq, ctx);
            }
        }
        return new Result(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TryFilter that = (TryFilter) o;

        if (tryFilter != null ? !tryFilter.equals(that.tryFilter) : that.tryFilter != null) {
            return false;
        }
        if (catchFilter != null ? !catchFilter.equals(that.catchFilter) : that.catchFilter != null) {
            return false;
        }
        return nameNode != null ? nameNode.equals(that.nameNode) : that.nameNode == null;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with the usual 31 multiplier, treating null as 0, to match
        // equals.
        int result = tryFilter != null ? tryFilter.hashCode() : 0;
        result = 31 * result + (catchFilter != null ? catchFilter.hashCode() : 0);
        result = 31 * result + (nameNode != null ? nameNode.hashCode() : 0);
        return result;
    }
}
