package unnamed;

/**
 * A data type for boolean values (true/false).
 */
public class BooleanType extends DataType {

    public BooleanType(int kind) {
        super(kind);
    }

    @Override
    public Class getJavaClass(EvalContext ctx) throws ProgramException {
        return Boolean.class;
    }
}
