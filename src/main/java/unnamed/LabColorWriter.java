/*
 * A PixelWriter that turns one 8-bit L*a*b* pixel into an opaque sRGB pixel in the target image.
 * The steps go Lab to XYZ under the D65 white point, XYZ to linear RGB, then sRGB gamma encoding,
 * clamping, and ARGB packing. finish has nothing to flush.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class LabColorWriter extends PixelWriter
{

	public void finish() throws CodecException, IOException {
		// Nothing to finish
	}
	
	private float cube(float f) {
		return f * f * f;
	}
	
	public void readPixels(BufferedImage res, int[] pixel, int x, int y) throws CodecException, IOException {
		 int L = pixel[0];
		 // The casts to byte make a and b signed, in the range -128 to 127, while L keeps its 0 to
		 // 255 range.
		 byte a = (byte) pixel[1];
		 byte b = (byte) pixel[2];

		 // LAB to XYZ
		 // Step 1 : Determine fX , fY and fZ .
		 float fY = (L * 100.f / 255.f + 16.f) / 116.f;
		 // L is rescaled from 0 to 255 into 0 to 100 before the standard f-value formulas. For
		 // L=255 and a=b=0, fX = fY = fZ = 1.
		 float fX = fY + (a / 500.f);
		 float fZ = fY - (b / 200.f);

		 // Step 2 : Determine X, Y and Z .
		 float cubX = cube(fX);
		 float cubY = cube(fY);
		 float cubZ = cube(fZ);

		 // Above the 0.008856 cube threshold the cube is used directly. Below it, the linear
		 // segment of the Lab curve is applied instead.
		 if(cubY>0.008856f)    fY = cubY;
		 else           fY = (fY - (16.f / 116.f)) / 7.787f;

		 if(cubX>0.008856f)    fX = cubX;
		 else           fX = (fX - (16.f / 116.f)) / 7.787f;

		 if(cubZ>0.008856f)    fZ = cubZ;
		 else           fZ = (fZ - (16.f / 116.f)) / 7.787f;

		 final float Xn = 95.0470f;
		 final float Yn = 100;
		 final float Zn = 108.883f;

		 float X = Xn * fX;
		 float Y = Yn * fY;
		 float Z = Zn * fZ;

		 X = X/100;
		 Y = Y/100;
		 Z = Z/100;

		 // XYZ to linear RGB
		 float fR =  3.2406f * X - 1.5372f * Y - 0.4986f * Z;
		 // Standard XYZ-to-linear-sRGB matrix. For the L=255 white example, R, G and B all come
		 // out near 1.
		 float fG = -0.9689f * X + 1.8758f * Y + 0.0415f * Z;
		 float fB =  0.0557f * X - 0.2040f * Y + 1.0570f * Z;

		 // sRGB transfer function: linear below 0.0031308, otherwise a power curve with exponent
		 // 1/2.4.
		 if(fR>0.0031308) fR = 1.055f * (float)Math.pow(fR, (1/2.4)) - 0.055f;
		 else fR = 12.92f * fR;

		 if(fG>0.0031308) fG = 1.055f * (float)Math.pow(fG, (1/2.4)) - 0.055f;
		 else fG = 12.92f * fG;

		 if(fB>0.0031308) fB = 1.055f * (float)Math.pow(fB, (1/2.4)) - 0.055f;
		 else fB = 12.92f * fB;

		 int r = (int) (fR*255f);
		 int g = (int) (fG*255f);
		 int bv = (int) (fB*255f);

		 // Range cutting... the converter might have cheated on the conversion
		 r = Math.min(255,Math.max(0,r));
		 g = Math.min(255,Math.max(0,g));
		 bv = Math.min(255,Math.max(0,bv));
		 
		 // Packs alpha 0xff, then red, green and blue, one byte each, as the int that setRGB
		 // expects.
		 int c = 0xff;
		 c = (c<<8) | r;
		 c = (c<<8) | g;
		 c = (c<<8) | bv;
		 
		 res.setRGB(x, y, c);
	}

	public LabColorWriter(int w, int[] data, int bufType, int ps, int ms, boolean pseudo)
	{
		super(w, data, bufType, ps, ms);
	}

}
