package unnamed;

/**
 * Expression node for a string constant.
 */
public final class AssignmentNode extends NamedNode {
    public AssignmentNode(int kind) {
        super(kind);
    }

    @Override
    public void setName(final String literal) {
        label = decodeString(literal);
    }

    private static String decodeString(final String ruins) {
        if (ruins.indexOf('\\') == -1) {
            return ruins; // common case: no escapes
        }
        final int n = ruins.length();
        final StringBuffer out = new StringBuffer(n);
        for (int i = 0; i < n; ++i) {
            char c = ruins.charAt(i);
            if (c == '\\' && i + 1 < n) {
                char c2 = ruins.charAt(i + 1);
                switch (c2) {
                    case '\\':
                    case '"':
                    case '\'':
                    case '#':
                    case '$':
                        c = c2;  // drop the backslash, keep the escaped char
                        ++i;
                        break;
                }
                // any other char: output both slash and following char unchanged
            }
            out.append(c);
        }
        return out.toString();
    }

    @Override
    public Object evaluate(EvalContext scope) throws ProgramException {
        return label;
    }

    @Override
    public Class getType(EvalContext scope) throws ProgramException {
        return String.class;
    }
}
