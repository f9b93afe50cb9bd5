package unnamed;

/**
 * A data type for boolean values (true/false).
 */
public class BooleanType extends NamedNode {

    public BooleanType(int kind) {
        super(kind);
    }

    @Override
    public Class getType(EvalContext ctx) throws ProgramException {
        return Boolean.class;
    }
}
