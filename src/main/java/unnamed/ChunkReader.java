/*
 * Base for chunk payload readers. Each subclass is built with a label and revision held in final
 * fields and implements readPayload to handle a chunk's bytes. A static helper rebuilds a string
 * character by character.
 */
package unnamed;

import java.io.IOException;

/**
 * Base for readers that decode the payload of a chunk.
 */
public abstract class ChunkReader {
    public final String label;
    public final int revision;

    public ChunkReader(String label, int revision) {
        this.label = label;
        this.revision = revision;
    }

    /**
     * Works from the last character backward, XORing characters alternately with oddCode and
     * evenCode, so the last character always uses oddCode. For a three-character input, positions
     * 2 and 0 use oddCode and position 1 uses evenCode. The output has the input's length, and a
     * non-String argument throws ClassCastException.
     */
    public static String decryptString(Object translated) {
        int revision = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        String label = (String) translated;
        translated = label;
        int labelLen = label.length();
        char[] dataChunk = new char[labelLen];
        int evenCode = 4 << 4 ^ 4 << 1;
        int evenPos;
        int oddPos;
        oddPos = (evenPos = labelLen - 1);
        int oddCode = (3 ^ 5) << 4 ^ 2 << 1;

        while (oddPos >= 0) {
            dataChunk[evenPos] = ((char) (((String) translated).charAt(evenPos--) ^ oddCode));
            if (evenPos < 0)
                break;
            dataChunk[evenPos] = ((char) (((String) translated).charAt(evenPos--) ^ evenCode));
            oddPos = evenPos;
        }
        return new String(dataChunk);
    }

    public abstract void readPayload(String label, byte[] data)
            throws CodecException, IOException;
}
