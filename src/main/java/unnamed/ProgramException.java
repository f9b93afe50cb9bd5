/*
 * Unchecked exception with constructors for a message, a cause, both, or neither, each delegating
 * to RuntimeException.
 */
package unnamed;

public class ProgramException extends RuntimeException {

    public ProgramException(Throwable e) {
        super(e);
    }

    public ProgramException(String s) {
        super(s);
    }

    public ProgramException(String s, Throwable e) {
        super(s, e);
    }

    public ProgramException() {
    }
}
