/*
 * Precomputes a 256-entry table that maps each 8-bit value through a power curve with exponent red
 * / green. applyGamma applies that table to the red, green and blue channels of a packed ARGB int
 * and keeps its alpha. The class also holds a static two-key XOR string transform.
 */
package unnamed;

public class ColorMapper {
  private static final boolean DEBUG = false;
  
  private final int[] gammaTable;
  
  public int applyGamma(int col) {
    int a = 0xFF000000 & col;
    int r = 0xFF & col >> 16;
    int g = 0xFF & col >> 8;
    int b = 0xFF & col >> 0;
    r = lookup(r);
    g = lookup(g);
    b = lookup(b);
    int gamma = a | (0xFF & r) << 16 | (0xFF & g) << 8 | (0xFF & b) << 0;
    return gamma;
  }
  
  public int lookup(int original) {
    // Only 0 to 255 are valid indices; applyGamma masks each channel into that range first.
    return this.gammaTable[original];
  }
  
  private int computeGamma(int cIn, double red, double green) {
    // With red 2 and green 1, input 128 gives round(255 × 0.502²) = 64, while 0 and 255 map to
    // themselves for any positive exponent.
    return (int)Math.round(255.0D * Math.pow(cIn / 255.0D, red / green));
  }
  
  public ColorMapper(double red, double green) {
    this.gammaTable = new int[256];
    for (int i = 0; i < 256; i++)
      this.gammaTable[i] = computeGamma(i, red, green); 
  }
  
  // Walks the string from its end, XOR-ing characters with two alternating keys
  public static String decodeString(Object string) {
    int seed = 5 << 3 ^ 2;
    String text = (String)string;
    string = text;
    int length = text.length();
    char[] charField = new char[length];
    int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
    int index;
    int next = index = length - 1;
    int firstKey = 2 << 3 ^ (3 ^ 5);
    for (; next >= 0; next = index) {
      int bufPos = index;
      char bufItem = ((String)string).charAt(bufPos);
      index--;
      charField[bufPos] = (char)(bufItem ^ firstKey);
      if (index < 0)
        break; 
      int otherPos = index;
      index--;
      charField[otherPos] = (char)(((String)string).charAt(otherPos) ^ secondKey);
    } 
    // Each character keeps its position, and because XOR undoes itself, running the transform on
    // its own output restores the input.
    return new String(charField);
  }
}
