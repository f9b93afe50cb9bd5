/*
 * Turns one pixel of four CMYK sample planes, indexed [component][j][i], into an RGB int via
 * ColorConverter after inverting each stored byte.
 */
package unnamed;

public class CmykToRgbConverter extends Localizer
{

	@Override
	public int getComponentCount() {
		return 4;
	}

	@Override
	public int toRgb(int[][][] data, int i, int j, ErrorMessages2 em) {
		
		// Only the low eight bits count; a stored 30 becomes 225 after inversion.
		int c = 0xFF & data[0][j][i];
		int m = 0xFF & data[1][j][i];
		int y = 0xFF & data[2][j][i];
		int k = 0xFF & data[3][j][i];

	    // color information stored as inverted CMYK
	    c = 255-c;
	    m = 255-m;
	    y = 255-y;
	    k = 255-k;
	    
	    int rgb = ColorConverter.cmykIntsToRgb(c, m, y, k);
	    
	    return rgb;
	}
}
