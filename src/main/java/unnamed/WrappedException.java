package unnamed;

/**
 * <p>WrappedException is a simple <code>Exception</code> type to wrap a cause <code>Throwable</code> of a different type.</p>
 */
public class WrappedException extends Exception{

    private Throwable cause;

    public Throwable getWrappedCause() {
        return cause;
    }

    public WrappedException(Throwable cause){
        this.cause = cause;
    }

    public WrappedException(String msg, Throwable cause){
        super(msg);
        this.cause = cause;
    }

    public WrappedException(String msg){
        super(msg);
    }

    public WrappedException(){
        super();
    }

    // decodes from the end, alternating between two XOR keys
    public static String unscramble(Object obj){
        int seed = 3 << 3 ^ 4;
        String str = (String)obj;
        int len = str.length();
        char[] tmp = new char[len];
        int secondKey = 4 << 4 ^ (2 ^ 5);
        int firstKey = (2 ^ 5) << 4 ^ 3 << 1;
        for (int i = len - 1; i >= 0;) {
            tmp[i] = (char)(str.charAt(i) ^ firstKey);
            i--;
            if (i < 0)
                break;
            tmp[i] = (char)(str.charAt(i) ^ secondKey);
            i--;
        }
        return new String(tmp);
    }

}
