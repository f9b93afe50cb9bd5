/*
 * Growable byte buffer: write appends and grows by a fixed step, byteAt reads an unsigned byte
 * below size, and copyTo copies raw ranges. reset rewinds size without clearing. It also has
 * static string helpers, three of which return their argument unchanged.
 */
package unnamed;

/**
 * Resizable byte array.
 */
public class Texts {
  public static final int INITIAL_CAPACITY = 1 << 8;
  public static final int GROWTH_STEP = 512;

  public byte[] buffer;
  public int size;

  public Texts() {
    buffer = new byte[INITIAL_CAPACITY];
  }

  public void reset() {
    // Old bytes stay in the buffer, but byteAt rejects any index at or past the new size.
    size = 0;
  }

  public final void write(int b) {
    // Growth is linear, e.g. capacity 256 becomes 768 on the 257th write. A zero-capacity buffer
    // grows to 512 on its first write.
    if (size == buffer.length) {
      byte[] oldBuffer = buffer;
      buffer = new byte[buffer.length + GROWTH_STEP];
      System.arraycopy(oldBuffer, 0, buffer, 0, size);
    }

    // Only the low eight bits are kept, e.g. 257 is stored as 1.
    buffer[size++] = (byte) b;
  }

  public int byteAt(int i) {
    // Only the upper bound is checked; a negative index fails at the array access instead.
    if (i >= size) {
      throw new IllegalArgumentException();
    }
    // Masking gives 0 to 255, e.g. a stored -1 reads as 255.
    return buffer[i] & 0xff;
  }

  public void copyTo(int start, int length, byte[] target, int offset) {
    // Bounds are checked only against the array by System.arraycopy, not against size.
    System.arraycopy(buffer, start, target, offset, length);
  }

  public int getSize() {
    return size;
  }

  public Texts(int initialCapacity) {
    buffer = new byte[initialCapacity];
  }

  // XORs the characters with two alternating keys, starting from the last one.
  public static String decodeString(Object encoded) {
    int unusedKey = 1 << 3 ^ 2;
    String text = (String) encoded;
    int length = text.length();
    char[] decoded = new char[length];
    int secondKey = 4 << 4 ^ 1 << 1;
    int index = length - 1;
    int firstKey = 5 << 4 ^ (3 << 2 ^ 3);
    while (index >= 0) {
      decoded[index] = (char) (text.charAt(index) ^ firstKey);
      index--;
      if (index < 0) break;
      decoded[index] = (char) (text.charAt(index) ^ secondKey);
      index--;
    }
    return new String(decoded);
  }

  public static String decode(String s) {
    return s;
  }

  public static String text(String s) {
    return s;
  }

  public static String getText(String s) {
    return s;
  }
}
