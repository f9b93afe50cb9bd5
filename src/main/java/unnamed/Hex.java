package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;

public class Hex {
  public static final String LINE_SEPARATOR = System
      .getProperty(DateFormats.unscramble(""));

  private Hex() {
  }

  private static String toHexString(long number, int width) {
    StringBuffer sb = new StringBuffer(width);
    for (int i = 0; i < width; i++) {
      sb.append(HEX_DIGITS[(int) (number >> SHIFT_TABLE[i + 16 - width] & 0xf)]);
    }
    return sb.toString();
  }

  private static char[] toHexChars(long number, int width) {
    int offsetDigit = width * 2 + 2;
    char[] result = new char[offsetDigit];
    do {
      result[--offsetDigit] = HEX_DIGITS[((int) number) & 0xf];
      number >>>= 4;
    } while (offsetDigit > 1);
    result[0] = '0';
    result[1] = 'x';
    return result;
  }

  private static String toHexByte(byte theByte)
  {
    StringBuffer sb = new StringBuffer();
    int t = 2;
    sb.setLength(0);
    for (int i=0;i<t;i++)
      sb.append(HEX_DIGITS[((theByte>>SHIFT_TABLE[i+6])&0xf)]);
    return sb.toString();
  }
  private static String toHex32(long n) {
    StringBuffer sb = new StringBuffer();
    sb.setLength(0);
    for (int i = 0; i < 8; i++)
    {
      sb.append(
          HEX_DIGITS[(((int) (n >> SHIFT_TABLE[i + SHIFT_TABLE.length - 8]))) & 0xf]);
    }
    return sb.toString();
  }

  public static String toHex2(byte a) {
    return toHexString(a, 2);
  }

  public static char[] toHex2Chars(int a) {
    return toHexChars(a, 1);
  }

  public static String toHex4(short a) {
    return toHexString(a, 4);
  }

  public static char[] toHex4Chars(int a) {
    return toHexChars(a, 2);
  }

  public static String toHex8(int a) {
    return toHexString(a, 8);
  }

  public static char[] toHex8Chars(int a) {
    return toHexChars(a, 4);
  }

  public static char[] toHex8Chars(long a) {
    return toHexChars(a, 8);
  }

  public static String toHex16(long a) {
    return toHexString(a, 16);
  }

  public static String byteArrayToString(byte[] a) {
    StringBuffer sb = new StringBuffer();
    sb.append('[');
    for (int i = 0; i < a.length; i++) {
      if (i > 0) {
        sb.append(de.schlichtherle.license.COn.K(""));
      }
      sb.append(toHex2(a[i]));
    }
    sb.append(']');
    return sb.toString();
  }


  public static String shortArrayToString(short[] a) {
    StringBuffer sb = new StringBuffer();
    sb.append('[');
    for (int i = 0; i < a.length; i++) {
      sb.append(toHex4(a[i]));
      sb.append(DateFormats.unscramble(""));
    }
    sb.append(']');
    return sb.toString();
  }

  /**
   *  Returns the bytes as hex values, starting a new line numbered with the
   * index of its first byte after every bytesPerLine bytes.
   *
   * @param  data  Byte array to be formatted
   * @param  bytesPerLine  Number of bytes per line
   * @return  The formatted String
   */
  public static String toNumberedLines(byte[] data, int bytesPerLine) {
    int digits = (int) Math.round(Math.log(data.length) / Math.log(10.0) + 0.5);
    StringBuffer pattern = new StringBuffer();
    for (int i = 0; i < digits; i++) {
      pattern.append('0');
    }
    pattern.append("");
    DecimalFormat format = new DecimalFormat(pattern.toString());
    StringBuffer sb = new StringBuffer();
    sb.append(format.format(0L));
    int column = -1;
    for (int i = 0; i < data.length; i++) {
      if (++column == bytesPerLine) {
        sb.append('\n');
        sb.append(format.format(i));
        column = 0;
      }
      sb.append(toHex2(data[i]));
      sb.append(de.schlichtherle.license.COn.K(""));
    }
    return sb.toString();
  }

  /**
   *  Writes the contents of the byte array, starting at index, to the
   * OutputStream out in Hex/ASCII Format.
   * 
   * @param  data  Byte array to be put into an Hex/ASCII Format.
   * @param  idxBase  Base for the index (positive-Number)
   * @param  out  The OutputStream to which the Hex/ASCII-formated data is
   * written
   * @param  idxStart  Position in the byte array where the data will start
   * @throws  IOException if an I/O Error occurs
   * @throws  ArrayIndexOutOfBoundsException if idxStart is negative or not
   * less than data.length
   * @throws  IllegalArgumentException if out is null
   * @see     #dumpRange(byte[], long, OutputStream, int, int)
   */
  public static synchronized void dumpTo(byte[] data, long idxBase,
      OutputStream out, int idxStart) throws IOException,
      ArrayIndexOutOfBoundsException, IllegalArgumentException {
    dumpRange(data, idxBase, out, idxStart, data.length - idxStart);
  }

  /**
   *  Returns a String-Representation of the byte array, starting at index,
   * in Hex/ASCII Format.
   * 
   * @param  data  Byte array to be put into an Hex/ASCII Format.
   * @param  idxBase  Base for the index (positive-Number)
   * @param  idxStart  Position in the byte array where the data will start.
   * @return  The formated String
   * @throws  ArrayIndexOutOfBoundsException if idxStart is negative or not
   * less than data.length
   * @see     #dumpTo(byte[], long, OutputStream, int)
   * @see     #dumpRange(byte[], long, OutputStream, int, int)
   */
  public static String dumpToString(byte[] data, long idxBase, int idxStart) {
    if ((idxStart < 0) || (idxStart >= data.length)) {
      throw
          new ArrayIndexOutOfBoundsException(
          de.schlichtherle.license.COn.K("")
          + idxStart 
          + DateFormats.unscramble("") 
          + data.length);
    }
    long idx = idxBase + idxStart;
    StringBuffer line = new StringBuffer(74);
    int blockCount;
    int i;
    int j;
    for (j=idxStart;j < data.length;j +=16)
    {
      blockCount = data.length - j;
      if (blockCount > 16) { blockCount = 16; }
      line.append(toHex32(idx)).append(' ');
      for (i=0;i<16;i++)
      {
        if (i < blockCount) { line.append(toHexByte(data[i+j])); } else
          line.append("  ");
        line.append(' ');
      }
      for (i=0;i<blockCount;i++)
      {
        if ((data[i+j]<32)||(data[i+j]>=127))
        {
          line.append('.');
        } else
          line.append((char)data[i+j]);
      }
      line.append(LINE_SEPARATOR);
      idx +=blockCount;
    }
    return line.toString();
  }

  /**
   *  Writes the contents of the byte array, starting at idxStart and at most
   * count bytes to the OutputStream out in Hex/ASCII Format.
   * 
   * @param  data  Byte
   * array to be put into an Hex/ASCII Format.
   * @param  idxBase  Base for the index (positive-Number)
   * @param  out  The OutputStream to which the Hex/ASCII-formated data is
   * written
   * @param  idxStart  Position in the byte array where the data will start
   * @param  count  Number of bytes to process. If there are not enough
   * data to fill the last line, the corresponding part of the line is left
   * empty.
   * @throws  IOException if an I/O Error occurs
   * @throws  ArrayIndexOutOfBoundsException if idxStart is negative or not
   * less than data.length
   * @throws  IllegalArgumentException if out is null
   * @see     #dumpTo(byte[], long, OutputStream, int)
   */
  public static void dumpRange(byte[] data, long idxBase, OutputStream out,
      int idxStart, int count) throws IOException,
      ArrayIndexOutOfBoundsException, IllegalArgumentException {
    if (data.length==0)
    {
      out.write((DateFormats.unscramble("")+System.getProperty(de.schlichtherle.license.COn.K(""))).getBytes());
      out.flush();
      return;
    }
    if ((idxStart < 0) || (idxStart >= data.length)) {
      throw
          new ArrayIndexOutOfBoundsException(
          DateFormats.unscramble("")
          + idxStart 
          + de.schlichtherle.license.COn.K("") 
          + data.length);
    }
    if (out == null) {
      throw
          new IllegalArgumentException(DateFormats.unscramble(""));
    }
    long idx = idxBase + idxStart;
    StringBuffer line = new StringBuffer(74);
    int blockCount;
    int i;
    int j;
    int idxEnd = Math.min(data.length, idxStart + count);
    for (j=idxStart;j < idxEnd;j +=16)
    {
      blockCount = idxEnd - j;
      if (blockCount > 16) { blockCount = 16; }
      line.append(toHex32(idx)).append(' ');
      for (i=0;i<16;i++)
      {
        if (i < blockCount) { line.append(toHexByte(data[i+j])); } else
          line.append("  ");
        line.append(' ');
      }
      for (i=0;i<blockCount;i++)
      {
        if ((data[i+j]<32)||(data[i+j]>=127))
        {
          line.append('.');
        } else
          line.append((char)data[i+j]);
      }
      line.append(LINE_SEPARATOR);
      out.write(line.toString().getBytes());
      out.flush();
      line.setLength(0);
      idx +=blockCount;
    }
  }

  /**
   *  Writes the contents of the InputStream inStream, limited to the first
   * lengthLimit bytes length to the PrintStream out in Hex/ASCII Format.
   * 
   * @param  inStream  InputStream to read the data from
   * @param  out  PrintStream to which the Hex/ASCII-formated data is written
   * @param  idxBase  Position in the read data where the output starts
   * @param  lengthLimit  Number of bytes to process - if -1, reads until EOF
   * from inStream
   * @throws  IOException if an I/O Error occurs
   * @see     #dumpTo(byte[], long, OutputStream, int)
   * @see     #dumpRange(byte[], long, OutputStream, int, int)
   */
  public static void dumpStream(InputStream inStream, PrintStream out,
      int idxBase, int lengthLimit) throws IOException {
    ByteArrayOutputStream bufTo = new ByteArrayOutputStream();
    int b;
    if (lengthLimit != -1) while ((lengthLimit-- > 0) && ((b =
        inStream.read()) != -1)) {
      bufTo.write(b);
    } else
      while ((b = inStream.read()) != -1)
        bufTo.write(b);
    byte[] bf = bufTo.toByteArray();
    dumpRange(bf, 0, out, idxBase, bf.length);
  }
  public static String toHex(short a) {
    return toHex4(a);
  }

  public static String toHex(int a) {
    return toHex8(a);
  }

  public static String shortToHex(short a) {
    return toHex4(a);
  }

  public static String formatShort(short a) {
    return toHex4(a);
  }

  public static String format(short a) {
    return toHex4(a);
  }

  public static String format(int a) {
    return toHex8(a);
  }

  public static String formatInt(int a) {
    return toHex8(a);
  }

  public static String longToHex(long a) {
    return toHex16(a);
  }

  public static String formatWithOffsets(byte[] data, int bytesPerLine) {
    return toNumberedLines(data, bytesPerLine);
  }

  private final static int[] SHIFT_TABLE = new int[] {

  };
  private final static char[] HEX_DIGITS = de.schlichtherle.license.COn.K("").toCharArray();

  public static void main(String[] args) throws Exception {
    File f = new File(args[0]);
    InputStream is = new BufferedInputStream(new FileInputStream(f));
    byte[] bf = new byte[(int)f.length()];
    is.read(bf);
    System.out.println(Hex.dumpToString(bf, 0, 0));
    is.close();
  }
}
