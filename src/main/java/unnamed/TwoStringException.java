/*
 * An ExpectationException built from a message and an expected-exception string.
 */
package unnamed;

public class TwoStringException extends ExpectationException {

    public TwoStringException(String message, String exceptionExpected) {
        super(message, exceptionExpected);
    }
}
