package unnamed;

/**
 * A node of a parsed expression tree. The parser links the nodes through
 * setParent and setChild; evaluation runs against an {@link EvalContext}.
 */
public interface Node {
    public void init();

    public void reset();

    public void setParent(Node node);

    public void setChild(Node child, int index);

    public Node getChild(int index);

    public int getChildCount();

    public String getName5();

    public void accept(RoundedPainterA visitor) throws ProgramException;

    /**
     * Every evaluating method takes the context, so one parsed tree can be run against different
     * contexts.
     */
    public Object evaluate(EvalContext context) throws ProgramException;

    public Class getType(EvalContext context) throws ProgramException;

    public boolean isApplicable(EvalContext context) throws ProgramException;

    public void assign(EvalContext context, Object value) throws ProgramException;

    public MethodSignature resolveCall(EvalContext context, Class[] types) throws ProgramException;

    public Object invoke(EvalContext context, Class[] types, Object[] args) throws ProgramException;
}
