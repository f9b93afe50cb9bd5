package unnamed;

import java.io.ByteArrayInputStream;

/**
 * Block of data with a tag, flag bits, a length and a payload.
 *
 */
public class PaletteBase extends ByteOrderedBase
{
    public final boolean bit2Set;
    public final int length;

    /**
     * Constructor for PaletteBase class. Reads bit 5 of each byte of the flag bits.
     *
     * @param extent тег блока
     * @param category флаговые биты блока
     * @param originX длина блока
     * @param height данные блока
     */
    public PaletteBase(int extent, int category, int originX, byte[] height)
    {
        this.tag = extent;
        flagBits = category;
        length = originX;
        payload = height;
        this.flags = new boolean[4];
        for (int k = 0, i = 24; k < 4; ++k, i -= 8)
            flags[k] = ((category >> i) & 0xFF & 32) > 0;
        this.bit0Set = this.flags[0];
        this.bit1Set = this.flags[1];
        this.bit2Set = this.flags[2];
        this.bit3Set = this.flags[3];
    }

    /**
     * @return поток для чтения данных блока
     */
    public ByteArrayInputStream openPayloadStream()
    {
        ByteArrayInputStream str = new ByteArrayInputStream(payload);
        return str;
    }

    public final int tag;
    public final boolean[] flags;
	public final int flagBits;
	public final byte[] payload;
	public final boolean bit3Set;
	public final boolean bit1Set;
	public final boolean bit0Set;
}
