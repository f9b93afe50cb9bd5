/*
 * Holds a boxed brightness number with getter and setter, plus static string helpers: one undoes
 * an alternating two-key XOR over a string's characters, and the other two return their argument
 * as given.
 */
package unnamed;

public class BrightnessValue {

    public Double value;

    public BrightnessValue(double value) {
        this.value = value;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }



// XOR-decodes the text, alternating two keys from the last character backwards
public static String xorDecode(Object input) {
    int spareKey = 3 ^ 5;
    String text = (String) input;
    input = text;
    int length = text.length();
    char[] chars = new char[length];
    int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
    int firstKey = (3 ^ 5) << 3 ^ 2;
    // The loop runs from the last index down, so the last character gets firstKey; the first
    // character gets firstKey for an odd length and secondKey for an even one, and the break skips
    // the second write once index 0 is used.
    for (int index = length - 1; index >= 0; ) {
        chars[index] = (char) (((String) input).charAt(index) ^ firstKey);
        index--;
        if (index < 0) {
            break;
        }
        chars[index] = (char) (((String) input).charAt(index) ^ secondKey);
        index--;
    }
    return new String(chars);
}

    /**
     * Returns its argument unchanged, so null comes back as null.
     */
    public static String decode(String s) {
        return s;
    }

    public static String message(String s) {
        return s;
    }
}
