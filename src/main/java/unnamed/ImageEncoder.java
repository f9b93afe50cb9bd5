package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Abstract encoder that turns images into bytes.
 */
public abstract class ImageEncoder {
    
    public abstract int getPriority();
    
    public abstract int getFormatCode();
    
    /**
     * @param rrrrb the sink to write to.
     * @throws IOException if there is a writer error
     */
    public abstract void write(ByteSink rrrrb) throws IOException;
    
    public abstract byte[] encode(BufferedImage rgb);
    
    /**
     * Walks the characters from the end, XOR-ing them alternately with two keys.
     */
    public static String decryptString(Object obfuscated) {
        int unusedKey = (3 ^ 5) << 4 ^ 3;
        String data = (String) obfuscated;
        obfuscated = data;
        int dataLen = data.length();
        char[] pp = new char[dataLen];
        int secondKey = 1 << 3 ^ 4;
        int index;
        int next = index = dataLen - 1;
        int firstKey = 3 << 3 ^ (2 ^ 5);
        for (; next >= 0; next = index) {
            int pos = index;
            char ch = ((String) obfuscated).charAt(pos);
            index--;
            pp[pos] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int otherPos = index;
            index--;
            pp[otherPos] = (char) (((String) obfuscated).charAt(otherPos) ^ secondKey);
        }
        return new String(pp);
    }

    public static String decode(String s) {
        return s;
    }
}
