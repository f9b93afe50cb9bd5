package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes the tokens of a formula as its text: operands are put on a stack; an operator or function
 * takes its operands off the stack and puts back its text with them.
 */
public final class FormulaText {

    private FormulaText() {
    }

    /** The text of the formula; tokens that refer to other sheets take their names from the book */
    public static String format(Workbook book, Item2[] tokens) {
        Deque<String> stack = new ArrayDeque<String>();
        for (Item2 token : tokens) {
            if (token instanceof WorkbookReference) {
                stack.push(((WorkbookReference) token).describe(book));
            } else if (token instanceof AbstractNamedValue) {
                AbstractNamedValue operation = (AbstractNamedValue) token;
                // getCode is taken as the number of operands the operation consumes.
                String[] operands = new String[operation.getCode()];
                // Filled from the end because the top of the stack is the last operand. For tokens
                // A, B, op, B goes into operands[1] and A into operands[0].
                for (int i = operands.length - 1; i >= 0; i--) {
                    if (stack.isEmpty()) {
                        throw new IllegalStateException(MaskedText.unmaskString("") + i);
                    }
                    operands[i] = stack.pop();
                }
                stack.push(operation.format(operands));
            } else {
                stack.push(token.getLabel());
            }
        }
        // A well-formed formula leaves exactly one text. An empty token list, or operands left
        // over, fails here.
        if (stack.size() != 1) {
            throw new IllegalStateException(MaskedText.unmaskString("") + stack.size());
        }
        return stack.pop();
    }
}
