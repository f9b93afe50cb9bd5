/*
 * Holds one decoded image tile: its position, a packed flags word and a grid of packed coefficient
 * values. Type and index are taken from flags on first use and cached. toString prints the
 * coefficients in one of two bit layouts, chosen by the index.
 */
package unnamed;

public class ImageBlock
{

    public int getType()
    {
        // The type is bits 5–7 of flags. For flags 0xA3 (163), 163 >> 5 is 5 and 5 & 7 is 5. The
        // value is cached, so flags must be set before the first call.
        if(type == -1)
            type = flags >> 5 & 7;
        return type;
    }

    public int getIndex()
    {
        // −225 is ~0xE0, so this clears bits 5–7 and keeps every other bit. For flags 0xA3 the
        // index is 0x03. Like the type, it is cached on first use.
        if(index == -1)
            index = flags & -225;
        return index;
    }

    public ImageBlock(Frame owner)
    {
        this.owner = owner;
        // −1 marks "not yet computed". Neither derived value can equal −1, because both masks
        // leave at least one bit clear.
        index = -1;
        type = -1;
    }

    public String toString()
    {
        String result = BlockStrings.decode("") + tileX + BlockText.decode("");
        result = result + BlockStrings.decode("") + tileY + "\n";
        result = result + BlockText.decode("");
        int idx = getIndex();
        if(idx == 0)
            result = result + BlockStrings.decode("");
        else
        if(idx == 1)
            result = result + BlockText.decode("");
        else
        if(idx == 2)
            result = result + BlockStrings.decode("");
        result = result + BlockText.decode("") + getType() + "\n";
        // Index 0 uses a 5-bit field at bits 3–7. Other indices use a 5-bit exponent at bits 11–15
        // plus an 11-bit mantissa at bits 0–10.
        if(idx == 0)
        {
            result = result + BlockStrings.decode("");
            for(int i = 0; i < coefficients.length; i++)
            {
                // Only [0][0] and the cells with i ≠ 0 and j > 0 are printed. Row 0 past its first
                // cell and column 0 below it are skipped.
                for(int j = 0; j < coefficients[i].length; j++)
                    if(i == 0 && j == 0)
                    {
                        int dc_bits = coefficients[0][0] >> 3 & 0x1f;
                        result = result + BlockText.decode("") + dc_bits + "\n";
                    } else
                    if(i != 0 && j > 0)
                    {
                        int ac_bits = coefficients[i][j] >> 3 & 0x1f;
                        result = result + BlockStrings.decode("") + i + BlockText.decode("") + j + BlockStrings.decode("") + ac_bits + "\n";
                    }

            }

        } else
        {
            result = result + BlockText.decode("");
            for(int i = 0; i < coefficients.length; i++)
            {
                for(int j = 0; j < coefficients[i].length; j++)
                    if(i == 0 && j == 0)
                    {
                        int dc_bits = coefficients[0][0] >> 11 & 0x1f;
                        // Both signs are negative, so this equals (1 + m/2048) / 2^bits. For bits
                        // 2 and m 1024, that gives −1.5 / −4 = 0.375.
                        double dc_mantissa = (-1F - (float)(coefficients[0][0] & 0x7ff) / 2048F) / (float)(-1 << dc_bits);
                        result = result + BlockStrings.decode("") + dc_bits + BlockText.decode("") + dc_mantissa + "\n";
                    } else
                    if(i != 0 && j > 0)
                    {
                        int ac_bits = coefficients[i][j] >> 11 & 0x1f;
                        double ac_mantissa = (-1F - (float)(coefficients[i][j] & 0x7ff) / 2048F) / (float)(-1 << ac_bits);
                        result = result + BlockStrings.decode("") + i + BlockText.decode("") + j + BlockStrings.decode("") + ac_bits + BlockText.decode("") + ac_mantissa + "\n";
                    }

            }

        }
        result = result + "\n";
        return result;
    }

    public int tileX;
    public int tileY;
    public int flags;
    public int coefficients[][];
    private final Frame owner;
    private int type;
    private int index;
}
