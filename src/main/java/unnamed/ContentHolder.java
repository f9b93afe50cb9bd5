/*
 * Abstract named holder whose contents are fetched by requested class. get throws
 * UnsupportedClassException for classes it cannot supply, and the two OrDefault methods turn that
 * into the given fallback. of builds the ObjectLocator implementation from the given objects.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;

public abstract class ContentHolder implements Serializable {
   @Nonnull
   public abstract String getName();

   @Nonnull
   public <T> T getOrDefault(@Nonnull Class<T> clazz, @Nonnull T fallback) {
      // Only UnsupportedClassException is caught; other runtime exceptions from get still
      // propagate.
      try {
         return this.get(clazz);
      } catch (UnsupportedClassException ex) {
         return fallback;
      }
   }

   @Nonnull
   public <T> T lookupOrDefault(@Nonnull Class<T> clazz, @Nonnull T fallback) {
      return getOrDefault(clazz, fallback);
   }

   @Nonnull
   public abstract <T> T get(@Nonnull Class<T> clazz) throws UnsupportedClassException;

   public static String xorDecode(Object o) {
      int firstKey = (2 ^ 5) << 3 ^ (2 ^ 5);
      String s = (String)o;
      o = s;
      int length = s.length();
      char[] characters = new char[length];
      int secondKey = 5 << 4 ^ 1 << 1;

      // For an empty string the loop never runs and an empty string comes back; the last character
      // always takes firstKey, whatever the length.
      int next;
      int pos;
      // walks backwards, alternating the two keys
      for (next = pos = length - 1; next >= 0; next = pos) {
         int temp = pos;
         char c = ((String)o).charAt(temp);
         --pos;
         characters[temp] = (char)(c ^ firstKey);
         if (pos < 0) {
            break;
         }

         temp = pos;
         --pos;
         characters[temp] = (char)(((String)o).charAt(temp) ^ secondKey);
      }

      return new String(characters);
   }

   public static ContentHolder of(@Nonnull Object... args) {
      return new ObjectLocator(args);
   }
}
