/*
 * Forwards applicability, assignment, type and evaluation to children[0] unchanged, so the node
 * acts exactly as its first child; at least one child must exist.
 */
package unnamed;

public final class ReturnNode extends NamedNode
{
	public ReturnNode(int arity) {
		super(arity);
	}

	@Override
	public boolean isApplicable(EvalContext v) throws ProgramException {
		return children[0].isApplicable(v);
	}
	
	@Override
	public void assign(EvalContext v, Object value) throws ProgramException {
		children[0].assign(v, value);
		
	}

	@Override
	public Class getType(EvalContext v) throws ProgramException {
		return children[0].getType(v);
	}

	@Override
	public Object evaluate(EvalContext v) throws ProgramException {
		return children[0].evaluate(v);
	}
}
