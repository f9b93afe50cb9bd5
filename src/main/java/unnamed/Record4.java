package unnamed;

import java.io.Serializable;

/**
 * Base of the compiled expressions (method and value expressions) that an
 * {@link EvalContext} evaluates.
 */
public abstract class Record4 implements Serializable {
    /**
     * Gives the string back as passed; a null argument gives null.
     */
    public static String unscramble(String s) {
        return s;
    }
}
