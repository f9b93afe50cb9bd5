/*
 * Parses a marker segment into four integers after the JpegMarker base records the tag type and
 * length. The byte-array constructor wraps the array in a stream and uses its length as the data
 * length. The first and fourth values come from readValue, the second and third from readStream,
 * and then dataLength - 6 bytes are skipped.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ParsedRecord extends JpegMarker {
	public final int secondValue;
	public final int firstValue;
	public final int thirdValue;
	public final int fourthValue;

	public ParsedRecord(int tagType, byte[] segment) throws CodecException, IOException {
		this(tagType, segment.length, new ByteArrayInputStream(segment));
	}

	public ParsedRecord(int tagType, int dataLength, InputStream is) throws CodecException, IOException {
		super(tagType, dataLength);
		if ((isVerbose())) {
			System.out.println(ContainerNode.xorReverse("") + dataLength);
		}
		this.firstValue = readValue(SampleSet.unscrambleText(""), is, ContainerNode.xorReverse(""));
		this.secondValue = readStream(SampleSet.unscrambleText(""), is, ContainerNode.xorReverse(""));
		this.thirdValue = readStream(SampleSet.unscrambleText(""), is, ContainerNode.xorReverse(""));
		this.fourthValue = readValue(SampleSet.unscrambleText(""), is, ContainerNode.xorReverse(""));
		skipBytes(is, dataLength - 6, SampleSet.unscrambleText(""));
		if ((isVerbose())) {
			System.out.println("");
		}
	}

	@Override
	public String describe() {
		// markerCode - 0xFFC0 gives the marker's offset from 0xFFC0, so a marker code of 0xFFC3
		// prints 3.
		return new StringBuffer().append(ContainerNode.xorReverse("")).append(markerCode - 0xFFC0)
				.append(SampleSet.unscrambleText("")).append(getMarkerName())
				.append(ContainerNode.xorReverse("")).toString();
	}
}
