package unnamed;

public abstract class AbstractIndex {
    /**
     * 
     * @return the number of values in this Array
     */
    public abstract int size();

    /**
     * 
     * @param index the index of the value in question
     * @return the value at index
     */
    public abstract int valueAt(int index) throws FormatException;

    /**
     * 
     * @param value the value we're looking for
     * @return the index of value in this Array
     */
    public abstract int indexOf(int value);

    public void close() {
    }


    // XORs characters from the end with two alternating masks
    public static String xorReverse(Object in) {
        int c1 = 2^5;
        int c2 = (3 << 3) ^ 2;
        int c3 = (5 << 3) ^ c1;
        String string = (String) in;
        char[] chars = new char[string.length()];
        for(int i = string.length() - 1; i >= 0; i--) {
            chars[i] = (char) (string.charAt(i) ^ c2);
            if(--i < 0) break;
            chars[i] = (char) (string.charAt(i) ^ c3);
        }
        return new String(chars);
    }

    public static String decode(String s) {
        return s;
    }
}
