/*
 * Reads one TIFF directory entry from an ImageInputStream and exposes its values. readEntry stores
 * the type code, which matches the BYTE to IFD constants, in tag and the value count in type. It
 * then picks a reader that either takes the data from the 4-byte value slot or treats the slot as
 * an offset and seeks there between mark and reset. Results go into at most two of intValues,
 * rationalValues, stringValue and byteValues. getValue, hashCode, equals and toString branch on
 * which of these is set or on the type code.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

import de.schlichtherle.license.AuX;

/**
 * An individual Tag Image File Format field.
 */
public class TiffField extends ExifEntry {

  private static final long serialVersionUID = 6025163135754787912L;

  /**
   * Type codes that readEntry and getValue compare against the value held in tag.
   */
  public static final short BYTE = 1;

  public static final short ASCII = 2;

  public static final short SHORT = 3;

  public static final short LONG = 4;

  public static final short RATIONAL = 5;

  public static final short SBYTE = 6;

  public static final short UNDEFINED = 7;

  public static final short SSHORT = 8;

  public static final short SLONG = 9;

  public static final short SRATIONAL = 10;

  public static final short FLOAT = 11;

  public static final short DOUBLE = 12;

  public static final short IFD = 13;

  private boolean valid = true;

  private long offset;

  private static final String className = TiffField.class.getName();

  private static final Logger LOG = Logger.getLogger(className);

  /**
   * Holds one text for each type code from 0 to 13, indexed by tag; toString uses a generic label
   * for codes of 14 and above.
   */
  private static final String descriptions[] = new String[14];

  static {
    descriptions[0] = "";
    descriptions[1] = AuX.K("");
    descriptions[2] = HeaderKeys.decode("");
    descriptions[3] = AuX.K("");
    descriptions[4] = HeaderKeys.decode("");
    descriptions[5] = AuX.K("");
    descriptions[6] = HeaderKeys.decode("");
    descriptions[7] = AuX.K("");
    descriptions[8] = HeaderKeys.decode("");
    descriptions[9] = AuX.K("");
    descriptions[10] = HeaderKeys.decode("");
    descriptions[11] = AuX.K("");
    descriptions[12] = HeaderKeys.decode("");
    descriptions[13] = AuX.K("");
  }

  public TiffField(Codec codecUsed, int tag) {
    super(codecUsed, tag);
  }

  /**
   * Set only after an UNDEFINED entry longer than 4 bytes is read; the cast to int turns offsets
   * above Integer.MAX_VALUE negative.
   */
  public int getOffset() {
    return (int) offset;
  }

  /** The number of values, as read into {@code type} by {@link #readEntry}. */
  public int getCount() {
    return type;
  }

  public int[] getIntValues() {
    return getInts();
  }

  public String getStringValue() {
    return getString();
  }

  public Rational2[] getValues() {
    return getRationals();
  }

  @Override
  @CheckForNull
  public Object getValue() {
    Object value = null;

    // Single values are boxed and several come back as an array; for LONG, SLONG, IFD and 0 that
    // array is intValues itself, so changes to it reach this field. Codes with no case here, FLOAT
    // and DOUBLE among them, throw.
    switch (tag) {
      case BYTE:
      case SBYTE:
        if (intValues.length == 1) {
          value = new Byte((byte) intValues[0]);
        } else {
          byte[] bytes = new byte[intValues.length];

          // Narrowing keeps the low 8 bits: a stored 200 becomes the byte -56.
          for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) intValues[i];

          value = bytes;
        }

        break;
      case SHORT:
      case SSHORT:
        if (intValues.length == 1) {
          value = new Short((short) intValues[0]);
        } else {
          short[] shorts = new short[intValues.length];

          // The cast keeps the low 16 bits, so a SHORT read as 65535 yields -1 here.
          for (int i = 0; i < shorts.length; i++)
            shorts[i] = (short) intValues[i];

          value = shorts;
        }
        break;
      case 0:
      case LONG:
      case SLONG:
      case IFD:
        if (intValues.length == 1) {
          value = new Integer(intValues[0]);
        } else {
          value = intValues;
        }
        break;
      case ASCII:
        value = stringValue;
        break;
      case RATIONAL:
      case SRATIONAL:
        if (rationalValues.length == 1) {
          value = rationalValues[0];
        } else {
          value = rationalValues;
        }
        break;
      case UNDEFINED:
        value = byteValues;
        break;

      default:
        throw new RuntimeException(AuX.K("") + tag);
    }

    return value;
  }

  public boolean isValid() {
    return valid;
  }

  @Override
  public int hashCode() {
    // Mixes in offset, componentCount, tag and type, then only the first non-null payload in the
    // order int, rational, string, byte; the rationals that SHORT entries also hold are therefore
    // never hashed.
    int hash = 3;
    hash = 97 * hash + (int) (this.offset ^ (this.offset >>> 32));
    hash = 97 * hash + this.componentCount;
    hash = 97 * hash + this.tag;
    hash = 97 * hash + this.type;
    if (intValues != null) {
      hash = 97 * hash + Arrays.hashCode(this.intValues);
    } else if (rationalValues != null) {
      hash = 97 * hash + Arrays.hashCode(this.rationalValues);
    } else if (stringValue != null) {
      hash = 97 * hash + this.stringValue.hashCode();
    } else if (byteValues != null) {
      hash = 97 * hash + Arrays.hashCode(this.byteValues);
    }
    return hash;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TiffField)) {
      return false;
    }
    TiffField field = (TiffField) o;

    if (this.componentCount != field.componentCount || this.tag != field.tag || this.type != field.type) {
      return false;
    }

    // Only the first non-null payload of this field is compared, element by element over this
    // field's length, which matches the other field's length when the counts are equal.
    if (this.intValues != null) {
      for (int i = 0; i < intValues.length; i++) {
        if (this.intValues[i] != field.intValues[i]) {
          return false;
        }
      }
    } else if (this.rationalValues != null) {
      for (int i = 0; i < this.rationalValues.length; i++) {
        if (!this.rationalValues[i].equals(field.rationalValues[i])) {
          return false;
        }
      }
    } else if (this.stringValue != null) {
      return this.stringValue.equals(field.stringValue);
    } else if (this.byteValues != null) {
      for (int i = 0; i < this.byteValues.length; i++) {
        if (this.byteValues[i] != field.byteValues[i]) {
          return false;
        }
      }
    } else {
      // An entry with no payload, such as a FLOAT, DOUBLE or unknown type, has nothing to compare
      // and throws.
      throw new RuntimeException();
    }

    return true;
  }

  @Override
  @Nonnull
  public String toString() {
    // The tag name is looked up by componentCount; an unknown id falls back to a generic label
    // followed by the number.
    String prefix = registry.getTagName(componentCount);

    if (prefix == null) {
      prefix = AuX.K("") + componentCount;
    }

    StringBuilder buf = new StringBuilder(prefix);
    buf.append(HeaderKeys.decode(""));
    buf.append(tag < descriptions.length ? descriptions[tag] : AuX.K("") + tag);

    // The count is shown only when it differs from 1.
    if (type != 1) {
      buf.append(HeaderKeys.decode("") + type + AuX.K(""));
    }

    buf.append(HeaderKeys.decode(""));
    appendTo(buf);

    return buf.toString();
  }

  public void readEntry(ImageInputStream iis) throws IOException {
    // The unsigned short is the type code and the following int is the value count, both kept
    // under these field names.
    this.tag = iis.readUnsignedShort();
    this.type = iis.readInt();
    
    // 37500 is read as a single LONG value
    if (componentCount == 37500) {
        // Overrides the values just read, so readIntArray returns the 4-byte slot as the only int,
        // whatever type and count the stream gave.
        tag = 0x0004;
        this.type = 1;
    }

    switch (tag) {
      case IFD:
      case LONG:
      case SLONG:
      case 0x0000:
        this.intValues = readIntArray(iis, this.type);
        break;
      case SHORT:
      case SSHORT:
        intValues = readShortArray(iis, this.type);
        // SHORT is masked to 0..65535; SSHORT is cast back to short so values from
        // readUnsignedShorts regain their sign, e.g. 0xFFFF becomes -1.
        if (tag == SHORT) {
          for (int i = 0; i < intValues.length; i++)
            intValues[i] &= 0xffff;
        } else {
          for (int i = 0; i < intValues.length; i++)
            intValues[i] = (short) intValues[i];
        }

        // also keep the values as rationals
        rationalValues = new Rational2[intValues.length];
        for (int i = 0; i < intValues.length; i++)
          rationalValues[i] = new Rational2(intValues[i], 1);
        break;
      case ASCII:
        this.stringValue = readString(iis, this.type);
        break;
      case RATIONAL:
      case SRATIONAL:
        rationalValues = readRationals(iis, this.type);
        break;
      case BYTE:
      case SBYTE:
        intValues = readByteArray(iis, this.type);
        // readByte is signed, so BYTE values are masked to 0..255, while SBYTE keeps -128..127.
        if (tag == BYTE) {
          for (int i = 0; i < intValues.length; i++) {
            intValues[i] &= 0xff;
          }
        }
        break;
      case UNDEFINED:
        byteValues = readUndefinedBytes(iis, this.type);
        break;
      // FLOAT and DOUBLE values are not decoded; reading the 4-byte slot moves past it but leaves
      // every payload null.
      case FLOAT:
        LOG.d(HeaderKeys.decode("") + tag);
        iis.readUnsignedInt();
        break;
      case DOUBLE:
        LOG.d(AuX.K("") + tag);
        iis.readUnsignedInt();
        break;
      default:
        // skip this field
        LOG.d(HeaderKeys.decode("") + tag);
        iis.readUnsignedInt();
        // Only this path clears valid; FLOAT and DOUBLE stay valid although they hold no values.
        valid = false;
    }
  }

  private static void checkCount(ImageInputStream iis, int count, int unitSize) throws IOException {
    // Rejects a negative count. When the stream length is known (length() returns -1 otherwise),
    // it also rejects a count whose byte size exceeds that length; e.g. 4 rationals need 32 bytes.
    // The long product keeps a large count from wrapping around.
    if (count < 0) {
      throw new IOException("Invalid TIFF field count: " + count);
    }
    long length = iis.length();
    if (length >= 0 && (long) count * unitSize > length) {
      throw new IOException("TIFF field count exceeds stream length: " + count);
    }
  }

  private int[] readByteArray(ImageInputStream iis, int count) throws IOException {
    checkCount(iis, count, 1);
    // Up to 4 bytes sit in the value slot itself and the rest of the slot is skipped: a count of 3
    // reads 3 bytes and skips 1. For larger counts the slot is an offset.
    if (count <= 4) {
      int[] data = new int[count];
      for (int i = 0; i < count; i++) {
        data[i] = iis.readByte();
      }
      iis.skipBytes(4 - count);
      return data;
    }
    long offset = iis.readUnsignedInt();
    return readBytes(iis, offset, count);
  }

  private int[] readShortArray(ImageInputStream iis, int count) throws IOException {
    checkCount(iis, count, 2);
    // Two shorts fill the 4-byte slot; a count of 1 skips the 2 unused bytes.
    if (count <= 2) {
      int[] data = new int[count];
      for (int i = 0; i < count; i++) {
        data[i] = iis.readShort();
      }
      iis.skipBytes(4 - (2 * count));
      return data;
    }
    long offset = iis.readUnsignedInt();
    return readUnsignedShorts(iis, offset, count);
  }

  private int[] readIntArray(ImageInputStream iis, int count) throws IOException {
    checkCount(iis, count, 4);
    // The slot is always read: for a count of 1 it is the value itself, and otherwise it is the
    // offset of the data.
    long offset = iis.readUnsignedInt();
    if (count == 1) {
      int[] data = new int[1];
      data[0] = (int) offset;
      return data;
    }
    return readInts(iis, offset, count);
  }

  private byte[] readUndefinedBytes(ImageInputStream iis, int count) throws IOException {
    checkCount(iis, count, 1);
    byte[] data = new byte[count];
    if (count <= 4) {
      for (int i = 0; i < count; i++) {
        data[i] = iis.readByte();
      }
      iis.skipBytes(4 - count);
    } else {
      // Stores into the field offset, while the other readers use a local, so getOffset reflects
      // only this case; mark and reset return the stream to just after the slot.
      offset = iis.readUnsignedInt();
      iis.mark();
      iis.seek(offset);
      iis.readFully(data);
      iis.reset();
    }
    return data;
  }

  private Rational2[] readRationals(ImageInputStream iis, int count) throws IOException {
    checkCount(iis, count, 8);
    // Each rational takes 8 bytes, more than the slot holds, so the slot is always an offset.
    // Numerator and denominator are kept as read as signed ints, a zero denominator included.
    long offset = iis.readUnsignedInt();
    Rational2[] integers = new Rational2[count];

    iis.mark();
    iis.seek(offset);
    for (int i = 0; i < count; i++) {
      int n = iis.readInt();
      int d = iis.readInt();
      Rational2 ih = new Rational2(n, d);
      integers[i] = ih;
    }
    iis.reset();
    return integers;
  }

  private String readString(ImageInputStream iis, int count) throws IOException {
    checkCount(iis, count, 1);
    StringBuffer buf = new StringBuffer();

    boolean offsetMoved = false;
    long startOffset = 0;

    // Move to real offset
    if (count > 4) {
      offsetMoved = true;
      startOffset = iis.readUnsignedInt();
      iis.mark();
      iis.seek(startOffset);
    }

    int i = count;

    // Each byte becomes a char of the same value, 0..255. A zero byte is dropped only when it is
    // the last of the count, and earlier zeros stay in the string: a count of 3 with A, B and 0
    // gives AB.
    while (i-- > 0) {
      char c = (char) iis.readUnsignedByte();

      if (c == 0 && i == 0)
        break;

      buf.append(c);
    }

    if (offsetMoved) {
      iis.reset();
    } else {
      // An inline string skips the rest of the slot; type holds the count here, so a count of 3
      // skips 1 byte.
      iis.skipBytes(4 - type);
    }

    return buf.toString();
  }
}
