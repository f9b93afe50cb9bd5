package unnamed;

/**
 *A terminal node holding a quoted string value.
 */
public final class NameNode extends NamedNode {

    //
//Methods
    //

    public String getUnquotedValue() {
        //Not thread safe
        if (cachedValue == null) {
            cachedValue = label.substring(1, label.length() - 1);
        }
        return cachedValue;
    }

        //
//NamedNode Overrides
    //

    /**
     *Gets the type of the node, which is always String.
     *@param      context The evaluation context.
     *@return     The type of the node.
     */
    @Override public Class getType(final EvalContext context)
        throws ProgramException {
        return String.class;
    }

    @Override public void setName(final String name) {
        if (name.indexOf('\\') == -1) {
            this.label = name;
        } else {
            //Strip all unneeded escape characters and keep just one
            final int max = name.length();
            final StringBuffer buf = new StringBuffer(max);
            for (int i = 0; i < max; ++i) {
                char ch = name.charAt(i);
                if (ch == '\\' && (i + 1) < max) {
                    final char chNext = name.charAt(i + 1);
                    if (chNext == '\\' || chNext == '"' || chNext == '\'' || chNext == '#' || chNext == '$') {
                        //Keep the next character unescaped
                        ch = chNext;
                        ++i;
                    }
                }
                buf.append(ch);
            }
            this.label = buf.toString();
        }
    }

        @Override public Object evaluate(final EvalContext context)
            throws ProgramException {
            return getUnquotedValue();
        }

    //
//Constructors
    //

    public NameNode(final int i) {
        super(i);
    }

    //Unquoted value - lazily evaluated
    private String cachedValue;
}
