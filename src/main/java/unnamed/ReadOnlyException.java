/*
 * Each constructor passes its message and cause straight to the matching ProgramException
 * constructor.
 */
package unnamed;

public class ReadOnlyException extends ProgramException {
    
    public ReadOnlyException() {
        super();
    }
    
    public ReadOnlyException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
    
    public ReadOnlyException(Throwable throwable) {
        super(throwable);
    }
    
    public ReadOnlyException(String detailMessage) {
        super(detailMessage);
    }
}
