/*
 * Packs a 24-bit RGB pixel into a 15-bit color with an optional top flag bit, and writes its own
 * integer value into fixed buffer positions.
 */
package unnamed;

public class PixelColor implements ScrollTrackPainter {
	public int value;
	public boolean alpha;

	public int skip(int pix) {
		// Takes the top five bits of each 8-bit channel. For example, 0xFFFFFF gives 31 for red,
		// green and blue, which packs to 0x7FFF and becomes 0xFFFF when alpha is false.
		byte red   = (byte) ((pix >> 19) & 0x1f);
        byte green = (byte) ((pix >> 11) & 0x1f);
        byte blue  = (byte) ((pix >> 3) & 0x1f);

        int result = red | (green << 5) | (blue << 10);
        if (!alpha) {
        	result |= 0x08000;
        }
        
        return result;
	}
	
	public int available() {
		// 32768 is the number of distinct 15-bit values.
		return 1 << 15;	
	}
	
	public int getValue() {
		return value;
	}
	
	public void setAlpha(boolean alpha) {
		this.alpha = alpha;
	}

	public PixelColor(int pValue) {
		this(pValue, false);
	}
	
	public PixelColor(int pValue, boolean pAlpha) {
		value = pValue;
		alpha = pAlpha;
	}
	
	public boolean isAlpha() {
		return alpha;
	}

	public void write(byte[] gBuf) {
		char[] v = {};
		for (int i=0; i<v.length; i++) {
			gBuf[i] = (byte)v[i];	
		}
		// Bytes 6 to 8 receive the low 24 bits, high byte first, and byte 9 receives the top byte,
		// so gBuf needs at least 10 elements.
		gBuf[6] = (byte)((value >> 16) & 0xFF);
		gBuf[7] = (byte)((value >> 8) & 0xFF);
		gBuf[8] = (byte)(value & 0xFF);
		gBuf[9] = (byte)(value >>> 24);
	}
	
	public void setValue(int pValue) {
		value = pValue;
	}
}
