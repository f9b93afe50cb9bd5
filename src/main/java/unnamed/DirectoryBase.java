/*
 * Keeps per-tag values set in a local map on top of the values the inherited reader holds from a
 * file, and converts whichever is found to the type a caller asks for. Each getter first resolves
 * the tag through lookup, so a tag set here hides the file's value for that tag. A tag with no
 * value in either place raises IllegalArgumentException carrying the tag's text. The array getters
 * feed one another: getBytes, getRationals and getFloatArray fall back on getIntArray, and
 * getDoubles falls back on getFloatArray. getIntArray is the only method that uses the inherited
 * reader's own int conversion.
 */
package unnamed;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The values of a directory of tags, by tag number: those set here and those
 * read from an image file's directory. Typed getters convert the stored
 * value; a tag without a value is refused.
 */
public class DirectoryBase extends IfdReader implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The tag set this directory was built for; its name picks the codec handed to the inherited
     * reader.
     */
    public final TagDescriptor descriptor;
    /**
     * Values given through setValue, keyed by tag number and consulted before the file's values.
     */
    private final Map<Integer, Object> values = new HashMap<>();

    public DirectoryBase(TagDescriptor descriptor) {
        super(Codec.forName(descriptor.name));
        this.descriptor = descriptor;
    }

    /** The tag number of a key: a tag, or the number a codec gave. */
    private static int keyOf(Object tag) {
        // Any key other than a TagDescriptor must be a Number: other objects fail with
        // ClassCastException, and null fails with NullPointerException.
        return tag instanceof TagDescriptor ? ((TagDescriptor) tag).tag : ((Number) tag).intValue();
    }

    /**
     * A value set here wins, and the file is asked only when the map has none. A null stored with
     * setValue therefore lets the file's value show through.
     */
    private Object lookup(Object tag) {
        Object value = values.get(keyOf(tag));
        return value != null ? value : getObject(Integer.valueOf(keyOf(tag)));
    }

    public void setValue(Object tag, Object value) {
        values.put(keyOf(tag), value);
    }

    @Override
    public boolean containsTag(Object tag) {
        return lookup(tag) != null;
    }

    private Object valueOf(Object tag) {
        Object value = lookup(tag);
        // This shared guard lets every getter assume a non-null value from here on.
        if (value == null) {
            throw new IllegalArgumentException(String.valueOf(tag));
        }
        return value;
    }

    public int getInt(Object tag) {
        Object value = valueOf(tag);
        // Short and Byte are sent on to getIntArray, whose file path reads them by their field's
        // type. A Short of -1 set here skips that path and still comes back as -1.
        if (value instanceof Number && !(value instanceof Short) && !(value instanceof Byte)) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            // Surrounding spaces are dropped, so " 42 " gives 42; other text throws
            // NumberFormatException.
            return Integer.parseInt(((String) value).trim());
        }
        int[] ints = getIntArray(tag);
        if (ints.length == 0) {
            throw new IllegalArgumentException(String.valueOf(tag));
        }
        return ints[0];
    }

    public int[] getIntArray(Object tag) {
        Object value = valueOf(tag);
        // values read from a file: the numbers as their field's type reads them
        int[] read = values.containsKey(keyOf(tag)) ? null : super.getIntArray(Integer.valueOf(keyOf(tag)));
        // The inherited reader is skipped for tags set here; a null from it means the stored value
        // is converted below instead.
        if (read != null) {
            return read;
        }
        if (value instanceof int[]) {
            // The stored array itself is returned, so writing into it changes the directory's
            // value.
            return (int[]) value;
        }
        if (value instanceof Number) {
            return new int[] {((Number) value).intValue()};
        }
        if (value instanceof short[]) {
            short[] s = (short[]) value;
            int[] r = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                r[i] = s[i];
            }
            return r;
        }
        if (value instanceof byte[]) {
            byte[] b = (byte[]) value;
            int[] r = new int[b.length];
            for (int i = 0; i < b.length; i++) {
                // Widened with its sign, so a byte 0xFF gives -1.
                r[i] = b[i];
            }
            return r;
        }
        if (value instanceof long[]) {
            long[] l = (long[]) value;
            int[] r = new int[l.length];
            for (int i = 0; i < l.length; i++) {
                // Keeps the low 32 bits: 4294967296L gives 0 and 4294967297L gives 1.
                r[i] = (int) l[i];
            }
            return r;
        }
        // Any other value, such as a String or a float[], is refused.
        throw new IllegalArgumentException(String.valueOf(tag));
    }

    public float getFloat(Object tag) {
        Object value = valueOf(tag);
        // Unlike getInt, every Number is taken directly, Short and Byte included.
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            return Float.parseFloat(((String) value).trim());
        }
        float[] floats = getFloatArray(tag);
        if (floats.length == 0) {
            throw new IllegalArgumentException(String.valueOf(tag));
        }
        return floats[0];
    }

    public float[] getFloatArray(Object tag) {
        Object value = valueOf(tag);
        if (value instanceof float[]) {
            return (float[]) value;
        }
        if (value instanceof double[]) {
            double[] d = (double[]) value;
            float[] r = new float[d.length];
            for (int i = 0; i < d.length; i++) {
                // Each value is narrowed to the nearest float, so digits beyond float precision
                // are lost.
                r[i] = (float) d[i];
            }
            return r;
        }
        if (value instanceof Number) {
            return new float[] {((Number) value).floatValue()};
        }
        // Remaining values go through getIntArray, which refuses any value it cannot make ints of.
        int[] ints = getIntArray(tag);
        float[] r = new float[ints.length];
        for (int i = 0; i < ints.length; i++) {
            r[i] = ints[i];
        }
        return r;
    }

    public boolean hasValue(Object tag) {
        return containsTag(tag);
    }

    public int[] getInts(Object tag) {
        return getIntArray(tag);
    }

    public float[] getFloats(Object tag) {
        return getFloatArray(tag);
    }

    public double[] getDoubles(Object tag) {
        Object value = valueOf(tag);
        if (value instanceof double[]) {
            return (double[]) value;
        }
        if (value instanceof Number) {
            return new double[] {((Number) value).doubleValue()};
        }
        if (value instanceof Number[]) {
            Number[] n = (Number[]) value;
            double[] r = new double[n.length];
            for (int i = 0; i < n.length; i++) {
                r[i] = n[i].doubleValue();
            }
            return r;
        }
        // The fallback goes through floats, so an int of 16777217 comes out as 16777216.0.
        float[] floats = getFloatArray(tag);
        double[] r = new double[floats.length];
        for (int i = 0; i < floats.length; i++) {
            r[i] = floats[i];
        }
        return r;
    }

    public Rational2 getRational(Object tag) {
        Rational2[] rationals = getRationals(tag);
        if (rationals.length == 0) {
            throw new IllegalArgumentException(String.valueOf(tag));
        }
        return rationals[0];
    }

    public Rational2[] getRationals(Object tag) {
        Object value = valueOf(tag);
        if (value instanceof Rational2[]) {
            return (Rational2[]) value;
        }
        if (value instanceof Rational2) {
            return new Rational2[] {(Rational2) value};
        }
        // a SHORT or LONG value: each number is a whole rational
        int[] ints = getIntArray(tag);
        Rational2[] r = new Rational2[ints.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = new Rational2(ints[i], 1);
        }
        return r;
    }

    public String getString(Object tag) {
        Object value = valueOf(tag);
        if (value instanceof byte[]) {
            // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so every
            // byte gives exactly one char.
            return new String((byte[]) value, StandardCharsets.ISO_8859_1);
        }
        return value.toString();
    }

    public byte[] getBytes(Object tag) {
        Object value = valueOf(tag);
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof String) {
            return ((String) value).getBytes(StandardCharsets.ISO_8859_1);
        }
        int[] ints = getIntArray(tag);
        byte[] r = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            // Keeps the low 8 bits: 300 becomes 44 and 255 becomes -1.
            r[i] = (byte) ints[i];
        }
        return r;
    }
}
