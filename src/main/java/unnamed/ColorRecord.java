/*
 * Splits a packed 32-bit colour into four 8-bit channels. Equality and hashing use only the packed
 * value, so mark affects neither.
 */
package unnamed;

public class ColorRecord
{
    public final int value;
    public int mark;
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;
    
    public ColorRecord(final int value) {
        this.mark = 0;
        this.value = value;
        // Masking with 0xFF after the signed shift keeps each channel in 0 to 255, so 0xFF336699
        // gives alpha 255, red 51, green 102 and blue 153.
        this.alpha = (0xFF & value >> 24);
        this.red = (0xFF & value >> 16);
        this.green = (0xFF & value >> 8);
        this.blue = (0xFF & value >> 0);
    }
    
    public int hashCode() {
        return this.value;
    }
    
    public boolean equals(final Object pix) {
        final ColorRecord other = (ColorRecord)pix;
        return other.value == this.value;
    }
}
