/*
 * Stores an integer rectangle as public left, top, right and bottom edges and prints them in that
 * order with decoded separators. It also carries two static string helpers: unscramble, which
 * XOR-decodes a string, and decode, which returns its input unchanged.
 */
package unnamed;

public abstract class IntBox
{
    public int right;
    public int left;
    public int bottom;
    public int top;
    
    public String toString() 
    {
        return new StringBuffer().append(com.drew.imaging.cOn.K("")).append(this.left).append(com.drew.imaging.ico.nUl.K("")).append(this.top).append(com.drew.imaging.cOn.K("")).append(this.right).append(com.drew.imaging.ico.nUl.K("")).append(this.bottom).toString();
    }
    
    /**
     * Arguments come in left, top, right, bottom order, which differs from the order in which the
     * fields are declared.
     */
    public IntBox(final int left, final int top, final int right, final int bottom) 
    {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public IntBox() 
    {
        super();
    }
    
    // Decodes a string by XOR-ing its characters, from the last one back, with two alternating keys
    public static String unscramble(final Object o) 
    {
        final int n = 4 << 3 ^ (3 ^ 0x5);
        // A non-String argument fails here with ClassCastException, and an empty string gives an
        // empty result.
        final String s = (String)o;
        final int length = s.length();
        final char[] value = new char[length];
        final int secondKey = 1 << 3 ^ 0x1;
        final int firstKey = 5 << 4 ^ 3 << 1;
        int i = length - 1;
        // Because the walk starts at the end, the last character always uses firstKey whatever the
        // length, and the keys alternate from there.
        while (i >= 0) {
            value[i] = (char)(s.charAt(i) ^ firstKey);
            --i;
            if (i < 0) {
                break;
            }
            value[i] = (char)(s.charAt(i) ^ secondKey);
            --i;
        }
        return new String(value);
    }

    public static String decode(String s) {
        return s;
    }
}
