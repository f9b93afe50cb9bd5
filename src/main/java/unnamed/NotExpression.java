package unnamed;

public final class NotExpression extends ExpressionNode {





    public NotExpression(int l) {
        super(l);
    }

    @Override
    public Object evaluate(EvalContext context) throws ProgramException {
        Object value = this.operands[0].evaluate(context);
        if (value == ContextBase.LOCK) {
            return ContextBase.LOCK;
        } else {
            Boolean boolA = toBoolean(value);
            return !boolA;
        }
    }

    @Override
    public Class getValueType(EvalContext context) throws ProgramException {
        return Boolean.class;
    }
}
