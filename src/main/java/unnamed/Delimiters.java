/*
 * Turns hexadecimal text into bytes, reading from a string, a whole file, or one bracket-named
 * section of a file. parseHexStream does the decoding: it pairs hex digits into bytes, skips '#'
 * comments and other characters, and stops at end of stream or at a chosen stop character.
 * readSection scans for a "[name]" header and hands the remainder of the stream to parseHexStream.
 */
package unnamed;

import com.twelvemonkeys.imageio.util.ImageTypeSpecifiers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Delimiters {

   // Decodes the text from its last character backwards, XOR-ing characters alternately with two keys.
   public static String reverseXorText(Object input) {
      int key = 2 << 3 ^ 3;
      String cipherText = (String)input;
      input = cipherText;
      char[] out = new char[cipherText.length()];
      int secondKey = (2 ^ 5) << 3 ^ 2;
      int idx = cipherText.length() - 1;

      for(int firstKey = 4 << 4 ^ 3; idx >= 0; idx -= 2) {
         out[idx] = (char)(cipherText.charAt(idx) ^ firstKey);
         if (idx < 1) {
            break;
         }

         out[idx - 1] = (char)(cipherText.charAt(idx - 1) ^ secondKey);
      }

      return new String(out);
   }

   /**
    * Decodes the whole file as hex, and the finally block closes the stream even when parsing
    * fails.
    */
   public static byte[] readFileBytes(String path) throws IOException {
      File file = new File(path);
      FileInputStream is = new FileInputStream(file);

      byte[] bytes;
      try {
         bytes = parseHexStream(is, -1);
      } finally {
         is.close();
      }

      return bytes;
   }

   private static void skipLine(InputStream is) throws IOException {
      int current;
      // Consumes characters up to and including the first line feed (10) or carriage return (13),
      // or until end of stream.
      for(current = is.read(); current != -1 && current != 10 && current != 13; current = is.read()) {
         ;
      }

   }

   /**
    * Closes the stream on every path. Throws an IOException that includes the section name when no
    * header matches before end of stream.
    */
   public static byte[] readSection(InputStream is, String section) throws IOException {
      try {
         StringBuffer name = new StringBuffer();
         boolean inSection = false;

         // Name characters are collected only after '[' (91). A ']' (93) or a line break resets
         // the name, so a header split across lines never matches.
         for(int current = is.read(); current != -1; current = is.read()) {
            switch(current) {
            case 10:
            case 13:
               inSection = false;
               name = new StringBuffer();
               break;
            case 91:
               inSection = true;
               break;
            case 93:
               inSection = false;
               if (name.toString().equals(section)) {
                  // Hex after a matching header is read up to the next '[', which is consumed as
                  // the stop character.
                  return parseHexStream(is, '[');
               }

               name = new StringBuffer();
               break;
            default:
               if (inSection) {
                  name.append((char)current);
               }
            }
         }
      } finally {
         is.close();
      }

      throw new IOException(ColorTriangle.reverseXorText("") + section + ImageTypeSpecifiers.K(""));
   }

   /**
    * Any IOException from the in-memory stream is rethrown unchecked, so callers need no throws
    * clause.
    */
   public static byte[] hexToBytes(String hex) {
      try {
         ByteArrayInputStream is = new ByteArrayInputStream(hex.getBytes());
         return parseHexStream(is, -1);
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * A stopChar of -1 equals the end-of-stream value, so passing -1 means reading to the end.
    */
   public static byte[] parseHexStream(InputStream is, int stopChar) throws IOException {
      int numQuadletts = 0;
      byte memo = 0;
      List data = new ArrayList();
      boolean finished = false;

      while(!finished) {
         int next = is.read();
         // The stop character is tested before the switch, so it is consumed and never taken as a
         // hex digit or a comment.
         if (next == stopChar) {
            break;
         }

         int val;
         switch(next) {
         case -1:
            finished = true;
            continue;
         case 35:
            // '#' starts a comment that runs to the end of the line
            skipLine(is);
            continue;
         case 48:
         case 49:
         case 50:
         case 51:
         case 52:
         case 53:
         case 54:
         case 55:
         case 56:
         case 57:
            val = next - 48;
            break;
         case 65:
         case 66:
         case 67:
         case 68:
         case 69:
         case 70:
            val = next + 10 - 65;
            break;
         case 97:
         case 98:
         case 99:
         case 100:
         case 101:
         case 102:
            val = next + 10 - 97;
            break;
         default:
            // Spaces, separators and any other non-hex character are ignored, so "0A 1b" and
            // "0a1B" both give the bytes 10 and 27.
            continue;
         }

         // The first digit is shifted into the high nibble, so 'A' then '3' gives 0xA3 (byte -93).
         // A lone trailing digit is never stored.
         memo <<= 4;
         memo += (byte)val;
         ++numQuadletts;
         if (numQuadletts == 2) {
            data.add(memo);
            numQuadletts = 0;
            memo = 0;
         }
      }

      Byte[] chunk = (Byte[])((Byte[])data.toArray(new Byte[0]));
      byte[] result = new byte[chunk.length];

      for(int i = 0; i < chunk.length; ++i) {
         result[i] = chunk[i];
      }

      return result;
   }

   public static byte[] readSectionFromFile(String fileName, String section) throws IOException {
      File file = new File(fileName);
      FileInputStream is = new FileInputStream(file);
      return readSection(is, section);
   }

   public static String decode(String s) {
      return s;
   }

   public static String text(Object s) {
      return (String) s;
   }
}
