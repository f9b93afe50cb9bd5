/*
 * Scans JPEG segments for the caller and adds a parsed Exif block from the APP1 segment to the
 * list passed in. isFinished never reports completion, and onSegment ignores every segment.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class JpegSegmentCollector
    implements EntrySink
{

    public JpegSegmentCollector(ImageSource source, List segments)
    {
        this.source = source;
        this.segments = segments;
    }

    public boolean isFinished()
    {
        return false;
    }

    public void onSegment(int marker, byte fullBuffer[], byte segmentBuffer[])
    {
    }

    /**
     * Returns false at the end of the image or once an Exif block has been collected. It returns
     * true for every other marker.
     */
    public boolean readSegment(int cmd, byte buffer[], int offset, byte segment[], byte fullBuffer[])
        throws CodecException, IOException
    {
        // 0xFFD9: end of image
        if(cmd == 65497)
            return false;
        // 0xFFE1: APP1 segment
        if(cmd == 65505 && (new ExifReader()).isExif(fullBuffer))
        {
            // The Exif data is parsed from the whole buffer, not the segment slice, and appended
            // to the caller's list. After the first match the method returns false.
            segments.add((new ExifReader()).read(fullBuffer));
            return false;
        } else
        {
            return true;
        }
    }

    private final ImageSource source;
    private final List segments;
}
