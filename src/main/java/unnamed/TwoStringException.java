package unnamed;

public class TwoStringException extends StringDecoderC {

    public TwoStringException(String message, String exceptionExpected) {
        super(message, exceptionExpected);
    }
}
