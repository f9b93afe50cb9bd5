package unnamed;

public final class LogicalNotOperator extends VarargsFunction {
    public Scored map(int token, int parenDepth, Scored arg) {
        final boolean result;
        try {
            arg = ScriptConversions.getValueOf(arg, token, parenDepth);
            final Boolean b = ScriptConversions.toBoolean(arg, false);
            final boolean bool = b != null ? b.booleanValue() : false;
            result = !bool;
        }
        catch (final ParseFailure pe) { return pe.getErrorCode(); }
        return BoolValue.valueOf(result);
    }
}
