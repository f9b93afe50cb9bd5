/*
 * Evaluates the left child, then the right, returning LOCK as soon as either yields it and FALSE
 * as soon as either is null; otherwise TRUE only when compareValues reports left greater.
 */
package unnamed;

/**
 * Greater-than comparison; yields FALSE when either operand is null.
 *
 */
public final class OrNode extends BooleanType
{	
	public OrNode(int arity){
		super(arity);
	}

	@Override
	public Object evaluate(EvalContext v) throws ProgramException
	{
		final Object left = children[0].evaluate(v);
		if (left == ContextBase.LOCK) return ContextBase.LOCK;
		if (left==null) return Boolean.FALSE;
		
		final Object right = children[1].evaluate(v);
		if (right == ContextBase.LOCK) return ContextBase.LOCK;
		if (right==null) return Boolean.FALSE;
		
		
		return compareValues(left, right) > 0 ? Boolean.TRUE : Boolean.FALSE;
	}
}
