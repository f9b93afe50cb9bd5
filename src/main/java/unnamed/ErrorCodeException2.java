/*
 * Checked exception that carries an integer code with its message and optional cause; getCode
 * returns the code.
 */
package unnamed;

public class ErrorCodeException2 extends Exception {
    private int code;

    public ErrorCodeException2(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ErrorCodeException2(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
