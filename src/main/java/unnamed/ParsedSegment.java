package unnamed;

import java.util.ArrayList;

/**
 * ParsedSegment
 * 
 * set of segments after parse
 */
public class ParsedSegment {
    /** header */
    public final FrameHeader header; 
    /** entry segment data array */
    public final byte[] data;
    /** entries area */
    public final ArrayList entries;
    
    public ParsedSegment(FrameHeader header, byte[] data, ArrayList entries) {
        this.header = header;
        this.data = data;
        this.entries = entries;
    }
}
