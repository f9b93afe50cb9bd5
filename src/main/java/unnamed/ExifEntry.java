/*
 * Holds one metadata entry's values in parallel typed arrays (bytes, ints, rationals, floats,
 * string) along with tag, type and component count. The read helpers pull runs of bytes, unsigned
 * shorts or ints from an absolute offset in an ImageInputStream and leave the stream position
 * where it was. getValue and appendTo then use the first non-null representation. The Codec
 * registry is transient and is rebuilt from its stored key on deserialization.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public abstract class ExifEntry implements Serializable {
    /**
     * Beyond this many items, appendTo skips the middle of a list and prints only the tail.
     */
    private static final int MAX_LIST_SHOWN = 40;
    /**
     * Number of trailing items appendTo still prints after skipping, 20 with the current limit.
     */
    private static final int TAIL_COUNT = MAX_LIST_SHOWN / 2;
    private static final long serialVersionUID = 2694868438676854749L;

    public byte[] byteValues;
    public int[] intValues;
    public Rational2[] rationalValues;
    public float[] floatValues;
    public String stringValue;
    public int type;
    public int componentCount;
    public int tag;

    /**
     * The key is serialized in place of the registry so that readObject can look the registry up
     * again.
     */
    private final String registryKey;
    /**
     * Transient because it is re-resolved from registryKey after deserialization.
     */
    public transient Codec registry;
    
    public ExifEntry(@Nonnull final Codec registry, final int type) {
        this.registry = registry;
        componentCount = type;
        registryKey = registry.getKey();
    }

    

    /** @return byte data */
    @Nonnull
    public int[] readBytes(@Nonnull final ImageInputStream iis, final long valueOffset, @Nonnegative final int count) throws IOException {
        // mark, then seek to the absolute offset, then reset after reading, so the caller's stream
        // position is unchanged.
        iis.mark();

        iis.seek(valueOffset);

        final int[] values = new int[count];

        for (int i = 0; i < values.length; i++) {
            // readByte is signed, so stored values range from -128 to 127 rather than 0 to 255.
            values[i] = iis.readByte();
        }

        iis.reset();

        return values;
    }

    /** @return unsigned short data */
    @Nonnull
    public int[] readUnsignedShorts(@Nonnull final ImageInputStream iis, final long valueOffset, @Nonnegative final int count) throws IOException {
        iis.mark();

        iis.seek(valueOffset);

        final int[] values = new int[count];

        for (int i = 0; i < values.length; i++) {
            // Masking makes the short unsigned, so a raw -1 becomes 65535.
            values[i] = iis.readShort() & 0xffff;
        }

        iis.reset();

        return values;
    }

    /** @return int data */
    @Nonnull
    public int[] readInts(@Nonnull final ImageInputStream iis, final long valueOffset, @Nonnegative final int count) throws IOException {
        iis.mark();

        iis.seek(valueOffset);

        final int[] values = new int[count];

        for (int i = 0; i < values.length; i++) {
            values[i] = iis.readInt();
        }

        iis.reset();

        return values;
    }

    /** @return byte-encoded value data */
    @CheckForNull
    public byte[] getBytes() {
        // Bytes are derived lazily from ints only when there are at most 4 ints, and each keeps
        // its low 8 bits (300 becomes 44). The result is cached in byteValues, so getValue also
        // returns bytes from then on.
        if ((byteValues == null) && (intValues != null) && (intValues.length <= 4)) {
            byteValues = new byte[intValues.length];

            for (int i = 0; i < byteValues.length; i++) {
                byteValues[i] = (byte) intValues[i];
            }
        }

        return byteValues;
    }

    /** @return int-encoded value data */
    @CheckForNull
    public int[] getInts() {
        return intValues;
    }

    /** @return float-encoded value data */
    @CheckForNull
    public float[] getFloats() {
        return floatValues;
    }

    /** @return rational-encoded value data */
    @CheckForNull
    public Rational2[] getRationals() {
        return rationalValues;
    }

    /** @return {@link String}-encoded value data */
    @CheckForNull
    public String getString() {
        return stringValue;
    }

    /** @return arbitrary value */
    @CheckForNull
    public Object getValue() {
        // Precedence is bytes, then ints, then rationals, then string, and floatValues are never
        // returned here.
        if (byteValues != null) {
            return byteValues;
        }
        else if (intValues != null) {
            // A one-element int array is unwrapped to a boxed Integer, and longer arrays are
            // returned as they are.
            return intValues.length > 1 ? intValues : new Integer(intValues[0]);
        }
        else if (rationalValues != null) {
            return rationalValues.length > 1 ? rationalValues : rationalValues[0];
        }
        else if (stringValue != null) {
            return stringValue;
        }
        else {
            return null;
        }
    }

    public void appendTo(@Nonnull final StringBuilder sb) {
        int i;
        if (byteValues != null) {
            for (i = 0; i < byteValues.length; i++) {
                if (i > 0) {
                    sb.append("");
                }
                // Once the index passes 40 and more than 20 items remain, a marker is appended and
                // the index jumps to the tail. With 100 bytes, items 0 to 40 print, then the
                // marker, then items 80 to 99.
                if ((i > MAX_LIST_SHOWN) && ((byteValues.length - TAIL_COUNT) > i)) {
                    sb.append(StringDecoder.decode(""));
                    i = byteValues.length - TAIL_COUNT;
                }
                // Prints the unsigned byte in hex without zero padding, so 10 prints as "a".
                sb.append(Integer.toHexString(byteValues[i] & 0xff));
            }
        }
        else if (intValues != null) {
            for (i = 0; i < intValues.length; i++) {
                if (i > 0) {
                    sb.append("");
                }
                if ((i > MAX_LIST_SHOWN) && ((intValues.length - TAIL_COUNT) > i)) {
                    sb.append(Rational.K(""));
                    i = intValues.length - TAIL_COUNT;
                }
                sb.append(intValues[i]);
            }
        }
        else if (rationalValues != null) {
            for (i = 0; i < rationalValues.length; i++) {
                if (i > 0) {
                    sb.append("");
                }
                if ((i > MAX_LIST_SHOWN) && ((rationalValues.length - TAIL_COUNT) > i)) {
                    sb.append(StringDecoder.decode(""));
                    i = rationalValues.length - TAIL_COUNT;
                }
                sb.append(rationalValues[i]);
            }
        }
        else if (stringValue != null) {
            sb.append(stringValue);
        }
        else {
            sb.append(Rational.K(""));
        }
    }

    public int getType() {
        return type;
    }

    public int getComponentCount() {
        return componentCount;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Restores the non-transient fields first, because registryKey must be set before the registry
     * lookup.
     */
    private void readObject(@Nonnull final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        registry = Codec.forKey(registryKey);
    }

    /** Decodes a string by XOR-ing its characters, alternating two keys from the end */
    public static String unscramble(Object maybeScrambled)  {
        int spareKey = 5 << 4 ^ (3 << 2 ^ 1);
        String scrambled = (String) maybeScrambled;
        int length = scrambled.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 3 << 1;
        int firstKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int j = length - 1;
        while (j >= 0) {
            int k = j;
            j--;
            chars[k] = (char) (scrambled.charAt(k) ^ firstKey);
            if (j < 0) {
                break;
            }
            k = j;
            j--;
            chars[k] = (char) (scrambled.charAt(k) ^ secondKey);
        }
        return new String(chars);

    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
