package unnamed;

/**
 * Told of each code an LZW encoder writes.
 */
public interface CodeListener {

    /** The encoder starts, with these clear and end codes. */
    void onInit(int clearCode, int endCode);

    /** A data or clear code was written. */
    void onCode(int code);

    /** The end code was written. */
    void onEndCode(int code);
}
