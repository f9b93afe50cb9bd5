/*
 * Filters JPEG-style entries for a scan. It passes most entries through and reports, through a
 * shared flag, whether an Exif block was seen.
 */
package unnamed;

import java.io.IOException;

public class ExifSegmentFilter implements EntrySink {
	  private final ImageSource source;
	  /**
	   * A one-element array, so the caller can read the result after the scan. Only slot 0 is set.
	   */
	  private final boolean[] exifFound;

	  public ExifSegmentFilter(ImageSource source, boolean[] exifFound) {
	    this.source = source;
	    this.exifFound = exifFound;
	  }

	  /**
	   * Always returns false, and onEntry ignores every entry, so only accept affects the outcome.
	   */
	  public boolean isComplete() {
	    return false;
	  }

	  public void onEntry(int marker, byte[] segment, byte[] payload) {
	  }

	 
	  /**
	   * Returns false for tag 65497 (0xFFD9) and for tag 65505 (0xFFE1) when the payload starts
	   * with EXIF_IDENTIFIER, which also sets exifFound[0]. Every other entry returns true.
	   */
	  public boolean accept(int tag, byte[] preamble, int preambleLength, byte[] fullEntry, byte[] payload) throws CodecException, IOException {
	    if (tag == 65497)
	      return false;
	    if ((tag == 65505) && (ByteOrderedBase.startsWith(payload, JpegConstants.EXIF_IDENTIFIER))) {
	      exifFound[0] = true;
	      return false;
	    }
	    return true;
	 	}
}
