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
    public Result resolve(Request r, ScriptContext ctx) {
        try {
            if (tryFilter != null) {
                Result res = tryFilter.resolve(new Request(r), ctx);
                return res;
            }
        } catch (Throwable e) {
            if (catchFilter != null) {
                Map<String, Object> vars = new HashMap<>();
                if (nameNode != null) {
                    vars.put(Encoder.encode(nameNode.getText()), e);
                }
                Request childReq = new Request(vars, r);
                Result res = catchFilter.resolve(childReq, ctx);
                return res;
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

        TryFilter tryFilter1 = (TryFilter) o;

        if (tryFilter != null ? !tryFilter.equals(tryFilter1.tryFilter) : tryFilter1.tryFilter != null) {
            return false;
        }
        if (catchFilter != null ? !catchFilter.equals(tryFilter1.catchFilter) : tryFilter1.catchFilter != null) {
            return false;
        }
        return nameNode != null ? nameNode.equals(tryFilter1.nameNode) : tryFilter1.nameNode == null;
    }

    @Override
    public int hashCode() {
        int result = tryFilter != null ? tryFilter.hashCode() : 0;
        result = 31 * result + (catchFilter != null ? catchFilter.hashCode() : 0);
        result = 31 * result + (nameNode != null ? nameNode.hashCode() : 0);
        return result;
    }
}
