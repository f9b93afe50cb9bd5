/*
 * Adds typed getters to Properties. Scalar getters pass the default, converted to text, as the
 * fallback property value and then parse the result, so a malformed stored value throws. Array
 * getters split the property on DELIMITER, keep only the tokens that parse, and return the default
 * when none are left. loadFile reads a properties file from a path and reports success as a
 * boolean.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGSegment;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Extends Properties to handle array types. Array tokens that cannot be parsed
 * are skipped.
 */
public class TypedProperties extends Properties {

    private static final Logger LOG = Logger.getLogger(TypedProperties.class.getName());

    public static final String DELIMITER = "";

    public float[] getFloatArray(String name, float[] defaultValue) {

        // A missing property yields the delimiter text itself, which contains no tokens, so the
        // default is returned.
        StringTokenizer tok = new StringTokenizer(getProperty(name,
                DELIMITER),
                DELIMITER
        );
        // The buffer is sized to the full token count; count tracks how many tokens parsed, and
        // failed tokens leave no gap.
        float[] tmpArray = new float[tok.countTokens()];
        int count = 0;

        while (tok.hasMoreTokens()) {
            try {
                tmpArray[count] = Float.parseFloat(tok.nextToken());
                count++;
            } catch (NumberFormatException ex) {
            }
        }

        // For example, three tokens with one unparsable give a two-element array trimmed from the
        // buffer.
        float[] floatArr = null;
        if (count > 0) {
            floatArr = new float[count];
            System.arraycopy(tmpArray, 0, floatArr, 0, count);
        } else {
            // The default is returned as passed, including null, and is not copied.
            floatArr = defaultValue;
        }

        return floatArr;
    }

    public String[] getStringArray(String name) {

        return getStringArray(name, new String[0]);
    }

    public int[] getIntArray(String name, int[] defaultValue) {

        StringTokenizer tok = new StringTokenizer(getProperty(name,
                DELIMITER),
                DELIMITER
        );
        int[] tmpArray = new int[tok.countTokens()];
        int count = 0;

        while (tok.hasMoreTokens()) {
            try {
                tmpArray[count] = Integer.parseInt(tok.nextToken());
                count++;
            } catch (NumberFormatException ex) {
            }
        }

        int[] intArray = null;
        if (count > 0) {
            intArray = new int[count];
            System.arraycopy(tmpArray, 0, intArray, 0, count);
        } else {
            intArray = defaultValue;
        }

        return intArray;
    }

    public float getFloat(String name, float defaultValue) {
        String value = getProperty(name,
                String.valueOf(defaultValue)
        );

        // Unlike the array getters, a NumberFormatException from malformed text reaches the
        // caller.
        return Float.parseFloat(value);
    }

    public int getInt(String name, int defaultValue) {
        String value = getProperty(name,
                String.valueOf(defaultValue)
        );

        return Integer.parseInt(value);
    }

    public float[] getFloatArray(String name) {

        return getFloatArray(name, new float[0]);
    }

    public int getHexInt(String name, int defaultValue) {
        String value = getProperty(name,
                Integer.toHexString(defaultValue)
        );

        // The text is read as base 16 with no prefix, so "ff" gives 255.
        return Integer.parseInt(value, 0x10);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = getProperty(name,
                String.valueOf(defaultValue)
        );

        // Any text other than "true", in any letter case, gives false.
        return Boolean.parseBoolean(value);
    }

    public String[] getStringArray(String name, String[] defaultValue) {

        StringTokenizer tok = new StringTokenizer(getProperty(name,
                DELIMITER),
                DELIMITER
        );
        int count = 0;
        String[] tmpArray = null;

        while (tok.hasMoreTokens()) {
            // The buffer is created before the first token is consumed, so countTokens still
            // reports every token.
            if (tmpArray == null) {
                tmpArray = new String[tok.countTokens()];
            }
            String value = tok.nextToken();
            if (value.length() > 0) {
                tmpArray[count++] = value;
            }
        }

        String[] stringArr = null;
        if (count > 0) {
            stringArr = new String[count];
            System.arraycopy(tmpArray, 0, stringArr, 0, count);
        } else {
            stringArr = defaultValue;
        }

        return stringArr;
    }

    public HashMap<String, String> asMap() {
        HashMap<String, String> map = new HashMap<String, String>();

        // stringPropertyNames also covers keys from the defaults table, and covers only keys and
        // values that are Strings.
        for (String key : stringPropertyNames()) {
            map.put(key, getProperty(key));
        }
        return map;
    }

    public boolean loadFile(String in) {

        boolean retorno = false;

        // The stream is closed by try-with-resources; any failure (missing file, read error, bad
        // escape) is logged with the path, and the method returns false.
        try (FileInputStream stream = new FileInputStream(in)) {
            this.load(stream);
            retorno = true;
        } catch (Exception e) {
            LOG.warning(JPEGSegment.K("") + in);
                        retorno = false;
        }
        return retorno;
    }

    public int[] getIntArray(String name) {
        return getIntArray(name, new int[0]);
    }

    public byte[] getByteArray(String name, byte[] defaultValue) {

        StringTokenizer tok = new StringTokenizer(getProperty(name,
                DELIMITER),
                DELIMITER
        );
        byte[] tmpArray = new byte[tok.countTokens()];
        int count = 0;

        while (tok.hasMoreTokens()) {
            try {
                // Values outside −128 to 127, such as "200", fail to parse and are dropped like
                // any other bad token.
                tmpArray[count] = Byte.parseByte(tok.nextToken());
                count++;
            } catch (NumberFormatException ex) {
            }
        }

        byte[] byteArr = null;
        if (count > 0) {
            byteArr = new byte[count];
            System.arraycopy(tmpArray, 0, byteArr, 0, count);
        } else {
            byteArr = defaultValue;
        }

        return byteArr;
    }

    public byte[] getByteArray(String name) {

        return getByteArray(name, new byte[0]);
    }
}
