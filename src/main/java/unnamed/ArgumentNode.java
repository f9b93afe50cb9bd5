/*
 * Node whose evaluation ignores the context and returns the inherited label.
 */
package unnamed;

public final class ArgumentNode extends NamedNode {
	public ArgumentNode(final int index) {super(index);}

	@Override
	public Object evaluate(final EvalContext context) throws ProgramException {
		return label;
	}
}
