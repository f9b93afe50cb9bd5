package unnamed;

public class Expression extends NamedNode {

    public Expression(int id) {
        super(id);
    }

    @Override	
	@SuppressWarnings("rawtypes")
    public Class getType(EvalContext ec) throws ParseException2 {
        return Number.class;
    }

}
