/*
 * Describes one region in one of three forms chosen by constructor: a span (length, offset, size),
 * a rectangle (x, y, width, height), or an image source. The imageBased and rect flags record
 * which form it is. toString picks its text from the flags, checking the image form first, then
 * the rectangle, else the span. All fields are public, and the flags are not updated if fields
 * change.
 */
package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

public class RegionInfo {
   public int length;
   public int index;
   public int offset;
   public PgmImageSource image = null;
   public int y;
   public int width;
   public int size;
   public boolean rect;
   public int height;
   public int x;
   public boolean imageBased;

   /**
    * Span form; rect stays false by default, and the rectangle fields stay 0.
    */
   public RegionInfo(int i, int le, int offs, int si) {
      this.imageBased = false;
      this.index = i;
      this.length = le;
      this.offset = offs;
      this.size = si;
   }

   /**
    * Rectangle form; the span fields stay 0.
    */
   public RegionInfo(int i, int ex, int wy, int w, int h) {
      this.imageBased = false;
      this.index = i;
      this.x = ex;
      this.y = wy;
      this.width = w;
      this.height = h;
      this.rect = true;
   }

   /**
    * Image form; only index and image are set.
    */
   public RegionInfo(int i, PgmImageSource p) {
      this.imageBased = true;
      this.rect = false;
      this.index = i;
      this.image = p;
   }

   /**
    * imageBased is tested before rect, so an instance with both flags set prints as the image
    * form.
    */
   public String toString() {
      if (this.imageBased) {
         return (new StringBuffer()).append(StringDecoder2.unscramble("")).append(this.image).toString();
      } else if (this.rect) {
         return (new StringBuffer()).append(FastByteArrayOutputStream.K("")).append(this.index).append(StringDecoder2.unscramble("")).append(this.x).append(FastByteArrayOutputStream.K("")).append(this.y).append(StringDecoder2.unscramble("")).append(this.width).append(FastByteArrayOutputStream.K("")).append(this.height).toString();
      } else {
         return (new StringBuffer()).append(StringDecoder2.unscramble("")).append(this.index).append(FastByteArrayOutputStream.K("")).append(this.length).append(StringDecoder2.unscramble("")).append(this.offset).append(FastByteArrayOutputStream.K("")).append(this.size).toString();
      }
   }

   /**
    * Same alternating XOR as NodePair.unscramble: it walks from the end, using firstKey on the
    * last character and secondKey on the one before. Output length equals input length, and an
    * empty input returns an empty string.
    */
   public static String unscramble(Object encoded) {
      int baseKey = (3 ^ 5) << 3 ^ 2 ^ 5;
      String text = (String)encoded;
      encoded = text;
      int index = text.length();
      char[] chars = new char[index];
      int secondKey = 4 << 3;
      --index;
      int firstKey = 5 << 3 ^ (3 ^ 5);

      while(true) {
         while(true) {
            if (index < 0) {
               return new String(chars);
            }

            int current = index--;
            chars[current] = (char)(((String)encoded).charAt(current) ^ firstKey);
            if (index < 0) {
               return new String(chars);
            }

            int following = index--;
            chars[following] = (char)(((String)encoded).charAt(following) ^ secondKey);
         }
      }
   }
}
