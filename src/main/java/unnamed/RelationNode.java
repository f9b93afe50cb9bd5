/*
 * Boolean node that evaluates its two children in order and compares them, passing
 * ContextBase.LOCK through from either side.
 */
package unnamed;

public final class RelationNode extends BooleanType {

	public RelationNode(final int start) {
		super(start);
	}

	@Override
	public Object evaluate(final EvalContext context) throws ProgramException {
		final Object lv = this.children[0].evaluate(context);
		if (lv == ContextBase.LOCK) {
			return ContextBase.LOCK;
		} else {
			// The right child is evaluated only when the left one is not LOCK.
			final Object rv = this.children[1].evaluate(context);
			if (rv == ContextBase.LOCK) {
				return ContextBase.LOCK;
			} else {
				// Identical references, including two nulls, give TRUE; a single null gives FALSE;
				// otherwise the result is TRUE only when compareValues is not positive.
				return lv != rv && (lv == null || rv == null || compareValues(lv, rv) > 0) ? Boolean.FALSE : Boolean.TRUE;
			}
		}
	}
}
