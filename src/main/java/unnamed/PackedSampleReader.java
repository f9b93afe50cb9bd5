/*
 * Reads one unsigned sample at a given row and column from a packed byte array holding fewer than
 * 8, exactly 8, or 16 bits per sample, and can rescale that sample to 8 bits.
 */
package unnamed;

import java.io.IOException;

public class PackedSampleReader {
  /**
   * Counted in bits, because it is added to the bit offset col × bitDepth before the division by
   * 8.
   */
  private final int rowStride;
  
  private final int bitDepth;
  
  private final byte[] data;
  
  public PackedSampleReader(byte[] data, int rowStride, int bitDepth) {
    this.data = data;
    this.rowStride = rowStride;
    this.bitDepth = bitDepth;
  }
  
  public int readSample(int row, int col) throws CodecException, IOException {
    int rowOffset = this.rowStride * row;
    int sampleOffset = rowOffset + col * this.bitDepth;
    int byteOffset = sampleOffset >> 3;
    if (this.bitDepth == 8)
      return 0xFF & this.data[byteOffset]; 
    if (this.bitDepth < 8) {
      int b = 0xFF & this.data[byteOffset];
      // Samples are packed high bits first. At depth 4, column 3 of row 0 starts at bit 12, in
      // byte 1, with shift 8, so no right shift happens and the low nibble is kept.
      int shift = (sampleOffset & 0x7) + this.bitDepth;
      b >>= 8 - shift;
      int mask = (1 << this.bitDepth) - 1;
      return b & mask;
    } 
    if (this.bitDepth == 16)
      return (0xFF & this.data[byteOffset]) << 8 | 0xFF & this.data[byteOffset + 1]; 
    throw new CodecException(MessageCodec.decode("") + this.bitDepth);
  }
  
  public int readSampleNormalized(int row, int col) throws CodecException, IOException {
    int sample = readSample(row, col);
    // Scales to 8 bits: a 4-bit 0xF becomes 0xF0, a 1-bit 1 becomes 0x80, and a 16-bit sample
    // keeps only its high byte.
    int shift = 8 - this.bitDepth;
    if (shift > 0) {
      sample <<= shift;
    } else if (shift < 0) {
      sample >>= -shift;
    } 
    return 0xFF & sample;
  }
}
