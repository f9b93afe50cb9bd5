/*
 * Skips the fixed 8-byte header at a given offset and reads the content that follows through the
 * inherited readAt, after logging the stream and the offset.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class BoxHeaderParser extends TagDirectory2 {

    private static final String CLASS_NAME = BoxHeaderParser.class.getName();

    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    @Override
    public void readAt(@Nonnull ImageInput iis, long cur_box_start) throws IOException {
        logger.debug(HslColor2.decode(""), iis, cur_box_start);
        byte[] header = new byte[8];
        iis.seek(cur_box_start);
        iis.readFully(header);
        // Content begins right after the 8 header bytes; a box at offset 100 has its content at
        // 108.
        long box_start_of_content = cur_box_start + header.length;
        super.readAt(iis, box_start_of_content);
    }
}
