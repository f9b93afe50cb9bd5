/*
 * Reads one int value from the byte array when constructed. readSegment returns 0 when maxLength
 * equals that value, and otherwise returns segment unchanged.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class IcoReader extends ByteSource2 {
    
    private final int selectedType;
    
    public IcoReader(byte[] bytes) throws CodecException, IOException {
        super(bytes);
        ByteArrayInputStream is = new ByteArrayInputStream(bytes);
        selectedType = readIntValue(com.drew.imaging.ico.nUl.K(""), is,
                StringTable.decode(""));
    }
    
    public int readSegment(int segment, int maxLength) throws CodecException, IOException {
        if (maxLength != selectedType) {
            return segment;
        }
        return 0;
    }
}
