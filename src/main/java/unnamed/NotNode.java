package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Tests whether the value of the first child is null or empty.
 *
 */
public final class NotNode extends NamedNode {

    public NotNode(final int p) {
        super(p);
    }

    @Override
    public Class getType(final EvalContext context) throws ProgramException {
        // always a boolean
        return Boolean.class;
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {

        final Object sums = children[0].evaluate(context);
        if (sums == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }

        // null counts as empty
        if (sums == null) {
            return Boolean.TRUE;
        }

        // check types
        final Object length;
        if (sums instanceof String) {
            // string is empty
            length = ((String) sums).length() == 0;
        } else if (sums instanceof Object[]) {
            // array is empty
            length = ((Object[]) sums).length == 0;
        } else if (sums instanceof Collection) {
            // collection is empty
            length = ((Collection) sums).isEmpty();
        } else if (sums instanceof Map) {
            // check map if it is empty
            length = ((Map) sums).isEmpty();
        } else {
            length = Boolean.FALSE;
        }
        // return evaluated value
        return length;
    }
}
