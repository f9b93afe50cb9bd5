/*
 * Declares byte operations: reporting an available count, skipping a number of bytes, and writing
 * a buffer.
 */
package unnamed;

public interface ScrollTrackPainter {
  int available();

  int skip(int numBytes);

  void write(byte[] buffer);
}
