/*
 * Parses a chunk from a byte array, starting at an index.
 */
package unnamed;

public interface PixelParser {

	BaseChunk parse(byte[] ap, int i);

}
