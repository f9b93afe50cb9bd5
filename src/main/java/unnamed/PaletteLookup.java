/*
 * Turns 8-bit palette indices into opaque ARGB colours through a 256-entry table that is built
 * once in the constructor.
 */
package unnamed;

public class PaletteLookup extends Localizer
{
    private final int[] argbTable;
    
    /**
     * Reads the index from plane 0 at row n2, column n, and masks it to 0..255 so that every value
     * falls inside the table.
     */
    public int toRgb(final int[][][] array, final int n, final int n2, final ErrorMessages2 errorMessages2) {
        final int n3 = 0xFF & array[0][n2][n];
        final int n4 = this.argbTable[n3];
        return n4;
    }
    
    public int getComponentCount() {
        return 1;
    }
    
    // The palette holds three consecutive planes of 256 entries, packed into opaque ARGB values
    public PaletteLookup(final byte[] array) {
        super();
        this.argbTable = new int[256];
        // The input needs at least 768 bytes. Entry n packs array[n] as red, array[256+n] as green
        // and array[512+n] as blue, so the bytes 0x12, 0x34, 0x56 give 0xFF123456.
        for (int n = 0; n < 256; ++n) {
            int n2 = 0xFF & array[0 + n];
            int n3 = 0xFF & array[256 + n];
            int n4 = 0xFF & array[512 + n];
            int n5 = 255;
            n2 &= 0xFF;
            int n6 = n5 & 0xFF;
            n3 &= 0xFF;
            n4 &= 0xFF;
            n2 <<= 16;
            n6 <<= 24;
            n4 <<= 0;
            n3 <<= 8;
            n5 = (n6 | n2 | n3 | n4);
            this.argbTable[n] = n5;
        }
    }
}
