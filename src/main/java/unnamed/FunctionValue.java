package unnamed;

/**
 * A function call token: the number of the function in the function table,
 * the number of its arguments, and the operand classes of its result and
 * parameters.
 */
public abstract class FunctionValue extends AbstractNamedValue {

    /** The number of a function that is not in the table; its name is the first operand */
    public static final int EXTERNAL = 255;

    private final int command;
    private final int count;
    private final byte returnClass;
    private final byte[] paramClasses;

    protected FunctionValue(int command, int returnClass, byte[] paramClasses, int count) {
        this.command = command;
        this.count = count;
        this.returnClass = (byte) returnClass;
        // paramClasses is kept as given, not copied.
        this.paramClasses = paramClasses;
    }

    /** The number of the named function, EXTERNAL where the table has none */
    protected static int codeOf(String name) {
        int index = FunctionInfoTable.indexOf(name);
        // Names unknown to the table, in any case, map to EXTERNAL.
        return index < 0 ? EXTERNAL : index;
    }

    public final int getCommand() {
        return command;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public final int getCode() {
        // For EXTERNAL calls this count includes the name operand.
        return count;
    }

    /** The operand class of the result */
    @Override
    public final byte getByte() {
        return returnClass;
    }

    /** The call: the name, then the arguments in parentheses */
    @Override
    public String format(String[] operands) {
        StringBuilder sb = new StringBuilder();
        int first = 0;
        if (command == EXTERNAL) {
            // the name of an outside function is its first operand
            sb.append(operands[0]);
            first = 1;
        } else {
            FunctionInfo info = FunctionInfoTable.getByIndex(command);
            if (info == null) {
                // A number missing from the table has no name, so formatting fails.
                throw new IllegalStateException(MaskedText.unmaskString("") + command);
            }
            sb.append(info.getName());
        }
        sb.append('(');
        // For example, EXTERNAL with operands F, 1, 2 gives F(1,2).
        for (int i = first; i < operands.length; i++) {
            if (i > first) {
                sb.append(',');
            }
            sb.append(operands[i]);
        }
        sb.append(')');
        return sb.toString();
    }
}
