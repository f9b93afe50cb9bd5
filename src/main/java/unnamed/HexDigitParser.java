/*
 * Converts one byte to its hexadecimal digit value, so 'b' gives 11, and throws DecodeException2
 * for any non-hex byte.
 */
package unnamed;

public class HexDigitParser
{
    public static int parseHexDigit(byte b)
        throws DecodeException2
    {
        int i = Character.digit((char) b, 16);

        if (i == -1)
        {
            throw new DecodeException2(TileComponentInfo.xorDecode("") + b);
        }
        
        return i;
    }
}
