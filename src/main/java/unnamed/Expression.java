/*
 * A named node whose getType reports Number.class for any evaluation context.
 */
package unnamed;

public class Expression extends NamedNode {

    public Expression(int id) {
        super(id);
    }

    @Override	
	@SuppressWarnings("rawtypes")
    public Class getType(EvalContext ec) throws ProgramException {
        return Number.class;
    }

}
