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
	public Object evaluate(EvalContext v) throws ParseException2
	{
		final Object left = children[0].evaluate(v);
		if (left == ExprEvaluator.LOCK) return ExprEvaluator.LOCK;
		if (left==null) return Boolean.FALSE;
		
		final Object right = children[1].evaluate(v);
		if (right == ExprEvaluator.LOCK) return ExprEvaluator.LOCK;
		if (right==null) return Boolean.FALSE;
		
		
		return compareValues(left, right) > 0 ? Boolean.TRUE : Boolean.FALSE;
	}
}
