/*
 * Negates one argument after resolving it to a value. An argument that converts to no boolean
 * counts as false and yields true, and a conversion failure returns its error code.
 */
package unnamed;

public final class LogicalNotOperator extends VarargsFunction {
    public FileEntry map(int token, int parenDepth, FileEntry arg) {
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
