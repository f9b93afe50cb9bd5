/*
 * Chunk reader that reads three fields from the payload and prints the chunk name with the third
 * field in hexadecimal.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ValueDumper extends ChunkReader {
	
	public ValueDumper(String type, int chunkLength) {
		super(type, chunkLength);
	}
	
	public void readPayload(String argName, byte[] argData) throws CodecException, IOException {
		FieldReader input = new FieldReader(new ByteArrayInputStream (argData), 77);
		
		// The first two reads only move the reader forward to the third field; their results are
		// not kept.
		input.readField(ColorSpaceInspector.decode(""), Delimiters.reverseXorText((Object) ""));
		input.readField(ColorSpaceInspector.decode(""), Delimiters.reverseXorText((Object) ""));
		int preChecksum = input.readField(ColorSpaceInspector.decode(""), Delimiters.reverseXorText((Object) ""));
						
		System.out.println(argName+ColorSpaceInspector.decode("")+Integer.toHexString(preChecksum)+Delimiters.reverseXorText((Object) "")+new String(new byte[]{})+ColorSpaceInspector.decode(""));
	}
		
}
