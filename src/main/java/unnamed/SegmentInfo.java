/*
 * Holds a segment's size, kind and payload alongside a Frame, and renders them as text that varies
 * by kind.
 */
package unnamed;

import com.twelvemonkeys.image.AbstractImageSource;

public class SegmentInfo {

	public SegmentInfo(Frame frame) {
		this.frame = frame;
	}

	public String toString() {
		String s = AbstractImageSource.K("")
				+ size + GsonContext.get("");
		if (kind == 0)
			s += AbstractImageSource.K("");
		else if (kind == 1) {
			s += GsonContext.get("");
			// Only kind 1 prints the payload, decoded with the platform default charset.
			s += AbstractImageSource.K("")
					+ new String(payload) + "\n";
		} else
			s += GsonContext.get("");
		return s + "\n";
	}

	private final Frame frame;
	public int size;
	public int kind;
	public byte[] payload;

}
