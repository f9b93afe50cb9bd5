package unnamed;

/**
 * A 16-byte identifier (class or format id) of a property table or section.
 */
public class DataBuffer2 {

    public static final int LENGTH = 16;

    private final byte[] bytes = new byte[LENGTH];

    public DataBuffer2() {
    }

    /** Takes the first 16 bytes of data (zeros where it is shorter) */
    public void setData(byte[] data) {
        // Cleared first, so a shorter array leaves none of the previous id's bytes behind.
        java.util.Arrays.fill(bytes, (byte) 0);
        System.arraycopy(data, 0, bytes, 0, Math.min(data.length, LENGTH));
    }

    public byte[] getBytes() {
        // A copy, so callers cannot change the stored id.
        return bytes.clone();
    }
}
