/*
 * Carries the outcome of an operation as one of several kinds: SUCCESS, PENDING, FAILED and
 * UNKNOWN each use one shared instance, while VALUE and EXCEPTION wrap a payload in a new instance
 * on every call. getValue and getException throw UnsupportedOperationException when the kind does
 * not match.
 */
package unnamed;

public final class EventArgs {

    private static EventArgs unknownInstance;

    private static EventArgs successInstance;

    static {
        successInstance = new EventArgs((ResultKind.SUCCESS));
    }

    private static EventArgs pendingInstance;

    static {
        pendingInstance = new EventArgs((ResultKind.PENDING));
    }

    private static EventArgs failedInstance;

    static {
        failedInstance = new EventArgs((ResultKind.FAILED));
    }

    static {
        unknownInstance = new EventArgs((ResultKind.UNKNOWN));
    }

    private ResultKind kind;

    private Object payload;

    public ResultKind getKind() {
        return this.kind;
    }

    private EventArgs(ResultValue value) {
        this.kind = (ResultKind.VALUE);
        this.payload = value;
    }

    /**
     * Kinds that need a payload are refused here, so the shared instances never carry one.
     */
    private EventArgs(ResultKind kind) {
        if (kind != ResultKind.EXCEPTION && kind != ResultKind.VALUE) {
            this.kind = kind;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Gives the shared SUCCESS instance; nullResult gives the UNKNOWN one.
     */
    public static EventArgs emptyResult() {
        return successInstance;
    }

    public RuntimeException getException() {
        if (this.kind != ResultKind.EXCEPTION) {
            throw new UnsupportedOperationException();
        } else {
            return (RuntimeException) this.payload;
        }
    }

    private static EventArgs failure(RuntimeException ex) {
        return new EventArgs(ex);
    }

    @Override
    public String toString() {
        // Prints only the kind for shared instances, or the kind, a colon and the payload's text
        // for VALUE and EXCEPTION.
        return this.kind + (this.payload == null ? "" : ": " + this.payload.toString());
    }

    public static EventArgs ofException(RuntimeException ex) {
        return failure(ex);
    }

    public static EventArgs nullResult() {
        return unknownInstance;
    }

    private EventArgs(RuntimeException ex) {
        this.kind = ResultKind.EXCEPTION;
        this.payload = ex;
    }

    public static EventArgs ofValue(ResultValue value) {
        return wrapValue(value);
    }

    private static EventArgs wrapValue(ResultValue value) {
        return new EventArgs(value);
    }

    public ResultValue getValue() {
        if (this.kind != ResultKind.VALUE) {
            throw new UnsupportedOperationException();
        } else {
            return (ResultValue) this.payload;
        }
    }

    public static EventArgs failedResult() {
        return failedInstance;
    }

    public static EventArgs pendingResult() {
        return pendingInstance;
    }
}
