/*
 * Converts colours between packed 0xAARRGGBB ints and XYZ, CIE Lab, LCh, Luv, Hunter Lab, HSL,
 * HSV, CMY and CMYK, all as static methods. XYZ is the hub for the CIE models: RGB reaches Lab,
 * Luv and Hunter through rgbToXyz, and comes back through the matching conversion to XYZ and then
 * xyzToRgb. Each method with Object in its name reads the three or four fields of a colour object
 * and hands them to the scalar method of the same pair. Every int result comes from packArgb,
 * directly or via roundAndPack, so channels are clamped to 0..255 and alpha is 255. The only
 * shared state is the three reference-white constants, and main runs round-trip checks that report
 * through Log.
 */
package unnamed;

public abstract class ColorConverter
{
	/**
	 * Reference white on a 0..100 scale, read by labToXyz, luvToXyz and xyzToLuv; xyzToLab and
	 * labToRgb repeat the same numbers as literals, so a change here must be made there too.
	 */
	private static final double refWhiteX = 95.047;
	private static final double refWhiteY = 100.00;
	private static final double refWhiteZ = 108.883;

	public static double radiansToDegrees(double   radians)
	{
		return (  radians * 180.0  ) / Math.PI;
	}

	public static final XyzColor hunterObjectToXyz(HunterLabColor   c)
	{
		// Reads xCoord, yCoord and zCoord as Hunter L, a and b, the order hunterToXyz expects.
		return hunterToXyz(  (   c.xCoord  ),  (   c.yCoord  ),  (   c.zCoord  ));
	}

	/**
	 * Returns hue, saturation and lightness, each in 0..1; the alpha byte is ignored.
	 */
	public static final HslColor rgbToHsl(int   rgb)
	{
		// The arithmetic shift copies the sign bit of alpha into high bits, so the 0xff mask is
		// what isolates the byte.
		int r  /* red */        =  0xff & (  (   rgb >> 16  ) & 0xff  );
		int g  /* green */      =  0xff & (  (   rgb >> 8  ) & 0xff  );
		int b  /* blue */       =  0xff & (  (   rgb >> 0  ) & 0xff  );
		double red  = r / 255D;
		double green  = g / 255D;
		double blue  = b / 255D;
		double min  = Math.min(   red, Math.min(   green, blue  ));
		double max  = Math.max(   red, Math.max(   green, blue  ));
		double chroma  = max - min;
		double l  /* lightness */  = (max + min) / 2.0;
		double h  /* hue */;
		double s  /* saturation */;
		// Equal channels leave hue undefined, so both are set to 0; this also keeps chroma out of
		// the divisions below.
		if(chroma == 0.0) /* greyscale */
		{
			h = s = 0.0;
		}
		else
		{
			// The denominator is the smaller of max+min and 2-max-min, which keeps s within 0..1;
			// for 0xFF8000, max 1 and min 0 give l 0.5, so s = 1/(2-1) = 1.
			if(l < 0.5) {
				s = chroma / (max + min);
			} else {
				s = chroma / (2.0 - max - min);
			}
			// Each delta is that channel's distance below max in sixths of the hue circle, offset
			// by half the chroma, so differences of two deltas give a hue fraction; for 0xFF8000,
			// blueDelta 0.667 minus greenDelta 0.583 gives h 0.083, that is 30 degrees.
			double redDelta  = (  (  (max - red) / 6.0  ) + (  chroma / 2.0  )  ) / chroma;
			double greenDelta  = (  (  (max - green) / 6.0  ) + (  chroma / 2.0  )  ) / chroma;
			double blueDelta  = (  (  (max - blue) / 6.0  ) + (  chroma / 2.0  )  ) / chroma;
			// Ties go to the first match, so a colour with red and green both at max takes the red
			// branch.
			if(red == max) {
				h = blueDelta - greenDelta;
			} else if(green == max) {
				h = (     (   1.0 / 3.0  )     ) + redDelta - blueDelta;
			} else if(blue == max) {
				h = (     (   2.0 / 3.0  )     ) + greenDelta - redDelta;
			} else {
				Log.logError(BrightnessValue.decode(""));
				h = 0.0;
			}
			// The red branch gives a negative hue when blue exceeds green, so it is wrapped back
			// into 0..1.
			if(h < 0.0) h += 1.0;
			if(h > 1.0) h -= 1.0;
		}
		return new HslColor(h, s, l);
	}

	/**
	 * XORs each char with one of two masks, starting with mask2 on the last char and alternating
	 * toward index 0, so which mask a given index gets depends on the string's length parity;
	 * running it twice returns the input. A non-String argument throws ClassCastException and null
	 * throws NullPointerException at length().
	 */
	public static String xorString(Object obj)
	{
		String inString = (String) obj;
		char[]      outChars = new char[  inString.length()  ];
		int         mask1 = (4 << 3) ^ 1;
		int         mask2 = (2 ^ 5) << 4 ^ (1 << 1);
		int         it = outChars.length - 1;
		// Walks backwards, alternating the two masks
		while(it >= 0)
		{
			int                      evenCharIndex = it;  it  --  ;
			char      evenChar = (char)(  inString.charAt(  evenCharIndex  ) ^ mask2  );
			outChars[   evenCharIndex   ] = evenChar;
			// With an odd length, index 0 takes mask2 and the loop stops here.
			if(it < 0) break /* out of chars to process */;
			int                      oddCharIndex = it;  it  --  ;
			char      oddChar = (char)(  inString.charAt(  oddCharIndex  ) ^ mask1  );
			outChars[   oddCharIndex   ] = oddChar;
		}
		return new String(outChars);
	}

	public static final CmyColor cmykObjectToCmy(CmykColor   c)
	{
		// Reads first to fourth as cyan, magenta, yellow and key.
		return cmykToCmy(  (   c.first  ),  (   c.second  ),  (   c.third  ),  (   c.fourth  ));
	}

	/**
	 * Components are expected in 0..1; each is shrunk into the 1-key range left above black, then
	 * key is added, so cyan 0.5 with key 0.2 becomes 0.5*0.8+0.2 = 0.6, which cmyToCmyk maps back
	 * to 0.5.
	 */
	public static final CmyColor cmykToCmy(double   cyan,double   magenta,double   yellow,double   key)
	{
		cyan    = cyan    *   (1 - key)  +  key;
		magenta = magenta *   (1 - key)  +  key;
		yellow  = yellow  *   (1 - key)  +  key;

		return new CmyColor(cyan, magenta, yellow);
	}

	/**
	 * Piecewise-linear channel curve over hue: rises from c1 to c2 over the first sixth, holds c2
	 * up to one half, falls back to c1 by two thirds, then stays at c1.
	 */
	private static double hslChannel(double   c1,double   c2,double   h)
	{
		// Adjust for hue in range 0.00..1.00
		if(h < 0.0) h += 1.00;
		if(h > 1.0) h -= 1.00;
		// The wrap adds or subtracts 1 only once, enough for the h plus or minus one third that
		// hslToRgb passes; h 0.1 gives 6h = 0.6, so the result is c1 + 0.6*(c2-c1).
		if((6.0 * h) < 1.0) {
			return c1 + (     (c2 - c1)     * 6.0 * h);
		} else if((2.0 * h) < 1.0) {
			return c2;
		} else if((3.0 * h) < 2.0) {
			return  c1 + (   c2 - c1)  *   (   (   2.0 / 3.0  )  - h  ) * 6.0   ;
		} else {
			return c1;
		}
	}

	/**
	 * Test driver that only logs: every Throwable is caught and passed to Log.logThrowable, so it
	 * returns normally.
	 */
	public static final void main(String   args[])
	{
		try
		{
		// Test Color conversion
		for(int   cyanB = 0;cyanB <= 256;cyanB += 64)
		for(int   magentaB = 0;magentaB <= 256;magentaB += 64)
		for(int   yellowB = 0;yellowB <= 256;yellowB += 64)
		for(int   blackB = 0;blackB <= 256;blackB += 64)
			{
				// Loop values 0, 64, 128, 192 and 256, with min(255, ...) turning 256 into 255, so
				// 625 combinations cover both range ends; the double path through cmykIntsToRgb is
				// compared with the integer path in cmykToRgb.
				int cmykColor = cmykIntsToRgb(  Math.min(255,cyanB), Math.min(255,magentaB)
																												, Math.min(255,yellowB)
					                                                                                                             , Math.min(255,blackB)  );
				int rgbColor  = cmykToRgb(  Math.min(255,cyanB), Math.min(255,magentaB)
																											 , Math.min(255,yellowB)
				                                                                                                                , Math.min(255,blackB)  );
				if(cmykColor != rgbColor)
				{
					Log.begin();
					Log.logValue(LabelStrings.decode(""), cyanB);
					Log.logValue("", magentaB);
					Log.logValue(BrightnessValue.decode(""), yellowB);
					Log.logValue("", blackB);
					Log.log(LabelStrings.decode(""), (new StringBuffer()).append(cmykColor).append(BrightnessValue.decode("")).append(Integer.toHexString(cmykColor)).append(LabelStrings.decode("")).toString());
					Log.log(BrightnessValue.decode(""), (new StringBuffer()).append(rgbColor).append(LabelStrings.decode("")).append(Integer.toHexString(rgbColor)).append(BrightnessValue.decode("")).toString());
				}
			}

		// Each entry is driven through every model and back to an int.
		final int[] testRgbColors = new int[]  {  };

		for(int   testColorIndex = 0;testColorIndex < testRgbColors.length;testColorIndex++)
		{
			int rgbColor = testRgbColors[   testColorIndex   ];

			XyzColor xyzColor = rgbToXyz(  rgbColor  );
			int rgbColor2 = xyzObjectToRgb(  xyzColor  );
			Log.begin();
			Log.log(LabelStrings.decode(""), (new StringBuffer()).append(rgbColor).append(BrightnessValue.decode("")).append(Integer.toHexString(rgbColor)).append(LabelStrings.decode("")).toString());
			Log.logObject(BrightnessValue.decode(""), xyzColor);
			Log.log(LabelStrings.decode(""), (new StringBuffer()).append(rgbColor2).append(BrightnessValue.decode("")).append(Integer.toHexString(rgbColor2)).append(LabelStrings.decode("")).toString());
			// Only the low 24 bits are compared, because packArgb always sets alpha to 255 while a
			// test value may carry another alpha.
			if((0x00ffffff & rgbColor2) !=
			     (0x00ffffff & rgbColor)
			  ) Log.logError(BrightnessValue.decode(""));

			LabColor labColor = xyzObjectToLab(xyzColor);
			XyzColor xyzColor2 = labObjectToXyz(labColor);
			int rgbColor3 = xyzObjectToRgb(xyzColor2);
			Log.logObject(LabelStrings.decode(""), labColor);
			Log.logObject(BrightnessValue.decode(""), xyzColor2);
			Log.log(LabelStrings.decode(""), (new StringBuffer()).append(rgbColor3).append(BrightnessValue.decode("")).append(Integer.toHexString(rgbColor3)).append(LabelStrings.decode("")).toString());
			if((0x00ffffff & rgbColor3) !=
			     (0x00ffffff & rgbColor)
			  ) Log.logError(BrightnessValue.decode(""));

			HunterLabColor hunterColor = xyzObjectToHunter(xyzColor);
			XyzColor xyzColor3 = hunterObjectToXyz(hunterColor);
			int rgbColor4 = xyzObjectToRgb(xyzColor3);
			Log.logObject(LabelStrings.decode(""), hunterColor);
			Log.logObject(BrightnessValue.decode(""), xyzColor3);
			Log.log(LabelStrings.decode(""), (new StringBuffer()).append(rgbColor4).append(BrightnessValue.decode("")).append(Integer.toHexString(rgbColor4)).append(LabelStrings.decode("")).toString());
			if((0x00ffffff & rgbColor4) !=
			     (0x00ffffff & rgbColor)
			  ) Log.logError(BrightnessValue.decode(""));

			CmyColor cmyColor = rgbToCmy(rgbColor);
			CmykColor cmykColor = cmyToCmyk(cmyColor);
			CmyColor cmyColor2 = cmykObjectToCmy(cmykColor);
			int rgbColor5 = cmyToRgb(cmyColor2);
			Log.logObject(LabelStrings.decode(""), cmyColor);
			Log.logObject(BrightnessValue.decode(""), cmykColor);
			Log.logObject(LabelStrings.decode(""), cmyColor2);
			Log.log(BrightnessValue.decode(""), (new StringBuffer()).append(rgbColor5).append(LabelStrings.decode("")).append(Integer.toHexString(rgbColor5)).append(BrightnessValue.decode("")).toString());
			if((0x00ffffff & rgbColor5) !=
			     (0x00ffffff & rgbColor)
			  ) Log.logError(LabelStrings.decode(""));

			HslColor hslColor = rgbToHsl(rgbColor);
			int rgbColor6 = hslObjectToRgb(hslColor);
			Log.logObject(BrightnessValue.decode(""), hslColor);
			Log.log(LabelStrings.decode(""), (new StringBuffer()).append(rgbColor6).append(BrightnessValue.decode("")).append(Integer.toHexString(rgbColor6)).append(LabelStrings.decode("")).toString());
			if((0x00ffffff & rgbColor6) !=
			     (0x00ffffff & rgbColor)
			  ) Log.logError(BrightnessValue.decode(""));

			HsvColor hsvColor = rgbToHsv(rgbColor);
			int rgbColor7 = hsvObjectToRgb(hsvColor);
			Log.logObject(LabelStrings.decode(""), hsvColor);
			Log.log(BrightnessValue.decode(""), (new StringBuffer()).append(rgbColor7).append(LabelStrings.decode("")).append(Integer.toHexString(rgbColor7)).append(BrightnessValue.decode("")).toString());
			if((0x00ffffff & rgbColor7) !=
			     (0x00ffffff & rgbColor)
			  ) Log.logError(LabelStrings.decode(""));

			// LCh and Luv results are only logged, not compared with the original colour.
			Triple lchVar = labObjectToLch(labColor);
			LabColor labColor2 = lchObjectToLab(lchVar);
			Log.logObject(BrightnessValue.decode(""), lchVar);
			Log.logObject(LabelStrings.decode(""), labColor2);

			LuvColor luvColor = xyzObjectToLuv(xyzColor);
			XyzColor xyzColor5 = luvObjectToXyz(luvColor);
			Log.logObject(BrightnessValue.decode(""), luvColor);
			Log.logObject(LabelStrings.decode(""), xyzColor5);
		} // For each colour

		} catch(Throwable   e)
		{
			Log.logThrowable(e);
		}
	}

	public static final int xyzObjectToRgb(XyzColor   c)
	{
		return xyzToRgb(  (   c.x  ),  (   c.y  ),  (   c.z  ));
	}

	/**
	 * Hue is in degrees, converted from polar to a and b; chroma 10 at hue 90 gives a of about 0
	 * and b of 10.
	 */
	public static LabColor lchToLab(double   l,double   c,double   hue)
	{
		double a      = c * Math.cos(degreesToRadians(hue));
		double b      = c * Math.sin(degreesToRadians(hue));
		return new LabColor(l, a, b);
	}

	/**
	 * Clamping before shifting keeps an out-of-range value from spilling into a neighbouring byte:
	 * r 300 becomes 255 and g -5 becomes 0. Alpha is fixed at 255, which makes the int negative.
	 */
	private static final int packArgb(int r,int g,int b)
	{
		r = Math.min(255, Math.max(0, r));
		g = Math.min(255, Math.max(0, g));
		b = Math.min(255, Math.max(0, b));

		return    (      255  ) << 24
					             | (      r    ) << 16
					             | (      g    ) << 8
					             | (      b    ) << 0;
	}

	public static final int cmykToRgb(int   cyan,int   magenta,int   yellow,int   black)
	{
		// The product is taken in int before the division by 255f; cyan 128 with black 64 gives
		// round(24448/255) = 96, plus 64 is 160, so r = 95.
		int r = 255 - (Math.round(cyan    * (255 - black) / 255f) + black);
		int g = 255 - (Math.round(magenta * (255 - black) / 255f) + black);
		int b = 255 - (Math.round(yellow  * (255 - black) / 255f) + black);

		return packArgb(r,g,b);
	}

	/**
	 * Inverse of xyzToLuv, taking L, u and v and returning XYZ on the 0..100 scale.
	 */
	public static XyzColor luvToXyz(double   l,double   u,double   v)
	{
		XyzColor XYZ;
		double   yTemp;
		double   refU,refV;

		yTemp = (   l + 16.0  ) / 116.0;

		// Above the threshold the cube of (L+16)/116 is Y/100; below it the linear segment is
		// undone instead.
		if(Math.pow(yTemp, 3.0)  >  0.008856) {
			yTemp  =   Math.pow(yTemp, 3.0);
		} else {
			yTemp  =   (   yTemp - 16.0 / 116.0  ) / 7.787;
		}
		double refX = refWhiteX, refY = refWhiteY, refZ = refWhiteZ;
		// The white point's u' and v' are recomputed on every call from the reference-white
		// constants.
		refU = 4.0 * refX / (refX + 15.0 * refY + 3.0 * refZ);
		refV = 9.0 * refY / (refX + 15.0 * refY + 3.0 * refZ);
		// Turns u and v back into chromaticities; an l of 0 makes these divisions produce infinity
		// or NaN under double arithmetic.
		u = u / (   13.0 * l  ) + refU;
		v = v / (   13.0 * l  ) + refV;
		yTemp = yTemp * 100.00;

		// The denominator reduces to -4v, so x = 9·Y·u'/(4v').
		double    x = -(  9.0 * yTemp * u  ) / (  (   u - 4.0  ) * v - u * v  );

		double     z = (  9.0 * yTemp - 15.0 * v * yTemp - v * x  ) / (     3.0 * v  );

		XYZ = new XyzColor(x,yTemp,z);
		return XYZ;
	}

	private static double cube(double   x)
	{
		return x * x * x;
	}

	public static double degreesToRadians(double   degrees)
	{
		return (  degrees * Math.PI  ) / 180.0;
	}

	/**
	 * Expects XYZ on the 0..100 scale used by rgbToXyz.
	 */
	public static final LabColor xyzToLab(double   x,double   y,double   z)
	{
		double xr = x      / 95.047;
		double yr = y     / 100.0;
		double zr = z      / 108.883;

		// Each ratio takes a cube root above the threshold and the linear segment below it.
		if(xr  >  0.008856) {
			xr  =   Math.pow(xr, 1.0 / 3.0);
		} else {
			xr  =  (     7.787 * xr  )  +  (   16.0 / 116.0  );
		}

		if(yr  >  0.008856) {
			yr  =   Math.pow(yr, 1.0 / 3.0);
		} else {
			yr  =  (     7.787 * yr  )  +  (   16.0 / 116.0  );
		}

		if(zr  >  0.008856) {
			zr  =   Math.pow(zr, 1.0 / 3.0);
		} else {
			zr  =  (     7.787 * zr  )  +  (   16.0 / 116.0  );
		}

		// For the reference white all three ratios are 1, giving L 100 and a = b = 0.
		final double l = 116.0 * yr - 16.0;
		final double a = 500.0 * (xr - yr);
		final double b = 200.0 * (yr - zr);

		return new LabColor(l, a, b);
	}

	/**
	 * Alpha is ignored; 0xFF8000 gives cyan 0, magenta about 0.498 and yellow 1.
	 */
	public static final CmyColor rgbToCmy(int   rgb)  /* 0xAARRGGBB */
	{
		int r /* red */  =  0xff & (  (   rgb >> 16  ) & 0xff  );
		int g /* green */  =  0xff & (  (   rgb >> 8  ) & 0xff  );
		int b /* blue */  =  0xff & (  (   rgb >> 0  ) & 0xff  );

		double cyan  = 1 - r / 255D;
		double magenta  = 1 - g / 255D;
		double yellow  = 1 - b / 255D;

		return new CmyColor(cyan, magenta, yellow);
	}

	public static final CmykColor cmyToCmyk(CmyColor   rgb)
	{
		double cyan    = rgb.cyan;
		double magenta = rgb.magenta;
		double yellow  = rgb.yellow;
		// Key starts at 1 and drops to the smallest of the three components.
		double key     = 1.0;

		if(cyan    < key) { key = cyan    ; }
		if(magenta < key) { key = magenta ; }
		if(yellow  < key) { key = yellow  ; }

		// Key stays 1 only when every component is at least 1; zeroing the colours here avoids
		// dividing by 1-key = 0.
		if(key == 1.0) /* Pure black */
		{
			cyan    = 0.0;
			magenta = 0.0;
			yellow  = 0.0;
		}
		else
		{
			// Cyan 0.6, magenta 0.2 and yellow 0.4 give key 0.2, then cyan 0.5, magenta 0 and
			// yellow 0.25.
			cyan    = (   cyan    -  key  ) / (  1.0  -  key  );
			magenta = (     magenta  -  key  ) / (    1.0  -  key  );
			yellow  = (     yellow  -  key  ) / (  1.0  -  key  );
		}

		return new CmykColor(cyan, magenta, yellow, key);
	}

	public static LuvColor xyzObjectToLuv(XyzColor   c)
	{
		return xyzToLuv(  (   c.x  ),  (   c.y  ),  (   c.z  ));
	}

	/**
	 * Takes h, s and v in 0..1 and returns a packed colour.
	 */
	public static int hsvToRgb(double   h,double   s,double   v)
	{
		double   r,g,b,q,p;
		if(s == 0.0) /* greyscale */
		{
			r = v * 255;
			g = v * 255;
			b = v * 255;
		}
		else
		{
			// Scales hue to six sectors; h of exactly 1 becomes 6 and wraps to sector 0.
			h *= 6.0;
			double         i;
			if(h == 6.0) h = 0.0; /* Wrap hue */
			i = Math.floor(h);
			// p, q and t are the flat low value, the falling edge and the rising edge within the
			// current sector.
			p = v * (1.0 - s);

			q = v * (1.0 - s * (h - i));
			double                   t = v * (  1.0 - s * (   1.0 - (  h - i )) );
			// Any i outside 0..4 takes the last branch as sector 5. For h 1/12, s 1 and v 1:
			// sector 0, t 0.5 and p 0, giving 255, 128 and 0, since 127.5 rounds up.
			if(i == 0.0) {r = v;g = t;b = p;} else
			{
				if(i == 1.0) {r = q;g = v;b = p;} else
				{
					if(i == 2.0) {r = p;g = v;b = t;} else
					{
						if(i == 3.0) {r = p;g = q;b = v;} else
						{
							if(i == 4.0) {r = t;g = p;b = v;} else
							{
								{r = v;g = p;b = q;}
							}
						}
					}
				}
			}
			r = r * 255.0;
			g = g * 255.0;
			b = b * 255.0;
		}
		return roundAndPack(r,g,b);
	}

	private static double square(double   x)
	{
		return x * x;
	}

	/**
	 * Alpha is ignored; returns XYZ with Y on a 0..100 scale.
	 */
	public static final XyzColor rgbToXyz(int   rgb)
	{
		int r /* red */  =  0xff & (  (   rgb >> 16  ) & 0xff  );
		int g /* green */  =  0xff & (  (   rgb >> 8  ) & 0xff  );
		int b /* blue */  =  0xff & (  (   rgb >> 0  ) & 0xff  );

		double red  = r / 255D;
		double green  = g / 255D;
		double blue  = b / 255D;

		// Undoes the sRGB transfer curve: a power of 2.4 above 0.04045 and a straight division by
		// 12.92 below it.
		if(red > 0.04045) {
			red     =  Math.pow(   (   red + 0.055  ) / 1.055, 2.4);
		} else {
			red    =   (     red  ) / (  12.92  );
		}
		if(green > 0.04045) {
			green     =  Math.pow(   (   green + 0.055  ) / 1.055, 2.4);
		} else {
			green    =   (     green  ) / (  12.92  );
		}
		if(blue > 0.04045) {
			blue     =  Math.pow(   (   blue + 0.055  ) / 1.055, 2.4);
		} else {
			blue    =   (     blue  ) / (  12.92  );
		}

		red   =   (  red  ) * 100.0;
		green =   (  green  ) * 100.0;
		blue  =   (  blue  ) * 100.0;

		// The Y row sums to 1, so white 0xFFFFFF gives about (95.05, 100, 108.9), close to the
		// reference white.
		double x                 = 0.4124   *  red  + 0.3576   *  green
                          + 0.1805   *  blue;
		double y                 = 0.2126   *  red  + 0.7152   *  green
                          + 0.0722   *  blue;
		double z                 = 0.0193   *  red  + 0.1192   *  green
                          + 0.9505   *  blue;

		return new XyzColor(x, y, z);
	}

	public static final XyzColor labObjectToXyz(LabColor   c)
	{
		return labToXyz(  (   c.l  ),  (   c.a  ),  (   c.b  ));
	}

	/**
	 * Inverse of rgbToCmy; roundAndPack rounds the values and clamps components outside 0..1.
	 */
	public static final int cmyToRgb(CmyColor   rgb)
	{
		double r /* red */  =  (   1 - rgb.cyan   ) * 255;
		double g /* green */  =  (   1 - rgb.magenta) * 255;
		double b /* blue */  =  (   1 - rgb.yellow ) * 255;

		return roundAndPack(r,g,b);
	}

	public static int hsvObjectToRgb(HsvColor   c)
	{
		return hsvToRgb(  (   c.xCoord  ),  (   c.yCoord  ),  (   c.zCoord  ));
	}

	/**
	 * Inverse of xyzToLab; L 100 with a = b = 0 gives f values of 1 and so the reference white.
	 */
	public static final XyzColor labToXyz(double   l,double   a,double   b)
	{
		XyzColor XYZ;
		double   y;
		double   fx,fy,fz;
		double   x,z;

		fy = (   l + 16.0  ) / 116.0;
		fx = fy + a / 500.0;
		fz = fy - b / 200.0;

		y = fy;
		// Cubing undoes the cube root above the threshold; below it the linear segment is
		// inverted.
		if(Math.pow(y, 3.0)  >  0.008856) {
			y  =   Math.pow(y, 3.0);
		} else {
			y  =   (   y - 16.0 / 116.0  ) / 7.787;
		}
		x = fx;
		if(Math.pow(x, 3.0)  >  0.008856) {
			x  =   Math.pow(x, 3.0);
		} else {
			x  =   (   x - 16.0 / 116.0  ) / 7.787;
		}
		z = fz;
		if(Math.pow(z, 3.0)  >  0.008856) {
			z  =   Math.pow(z, 3.0);
		} else {
			z  =   (   z - 16.0 / 116.0  ) / 7.787;
		}
		x  =   x  *   refWhiteX;
		y  =   y  *   refWhiteY;
		z  =   z  *   refWhiteZ;

		XYZ = new XyzColor(x, y, z);

		return XYZ;
	}

	public static final HunterLabColor xyzObjectToHunter(XyzColor   c)
	{
		return xyzToHunter(  (   c.x  ),  (   c.y  ),  (   c.z  ));
	}

	/**
	 * Hue is computed exactly as in rgbToHsl; value is the largest channel.
	 */
	public static final HsvColor rgbToHsv(int   rgb)
	{
		int r /* red */  =  0xff & (  (   rgb >> 16  ) & 0xff  );
		int g /* green */  =  0xff & (  (   rgb >> 8  ) & 0xff  );
		int b /* blue */  =  0xff & (  (   rgb >> 0  ) & 0xff  );
		double red  = r / 255D;
		double green  = g / 255D;
		double blue  = b / 255D;
		double min  = Math.min(   red, Math.min(   green, blue  ));
		double max  = Math.max(   red, Math.max(   green, blue  ));
		double chroma  = max - min;
		double h /* hue */;
		double s /* saturation */;
		double v /* value */  = max;
		if(chroma == 0.0) /* greyscale */
		{
			h = s = 0.0;
		}
		else
		{
			// max is above 0 here because chroma is nonzero.
			s = chroma /   max;
			double redDelta  = (  (  (max - red) / 6.0  ) + (  chroma / 2.0  )  ) / chroma;
			double greenDelta  = (  (  (max - green) / 6.0  ) + (  chroma / 2.0  )  ) / chroma;
			double blueDelta  = (  (  (max - blue) / 6.0  ) + (  chroma / 2.0  )  ) / chroma;
			if(red == max) {
				h = blueDelta - greenDelta;
			} else if(green == max) {
				h = (     (   1.0 / 3.0  )     ) + redDelta - blueDelta;
			} else if(blue == max) {
				h = (     (   2.0 / 3.0  )     ) + greenDelta - redDelta;
			} else {
				Log.logError(LabelStrings.decode(""));
				h = 0.0;
			}
			if(h < 0.0) h += 1.0;
			if(h > 1.0) h -= 1.0;
		}
		return new HsvColor(h, s, v);
	}

	public static XyzColor luvObjectToXyz(LuvColor   c)
	{
		return luvToXyz(  (   c.x  ),  (   c.y  ),  (   c.z  ));
	}

	/**
	 * Reads h, s and l in 0..1 in the order rgbToHsl produces them.
	 */
	public static int hslToRgb(double   h,double   s,double   l)
	{
		double   r,g,b,q,p;
		if(s == 0.0) /* greyscale */
		{
			r = l * 255;
			g = l * 255;
			b = l * 255;
		}
		else
		{
			// q is the upper channel level and p the lower, chosen so that p+q = 2l. For h 0, s 1
			// and l 0.5: q = 1, p = 0, and the three channels come out as 255, 0 and 0.
			if(l  <  0.5) {
				q = (  l  *  (  1.0 + s )  );
			} else {
				q = (  l + s  ) - (   s * l  );
			}
			p = (  2.0 *l   ) - q;
			// Red samples the curve a third of a turn ahead and blue a third behind; hslChannel
			// wraps both back into 0..1.
			r = 255.0     * hslChannel(  p  ,  q  ,  (   h + 1.0 / 3.0  )  );
			g = 255.0     * hslChannel(  p , q , h     );
			b = 255.0     * hslChannel(  p , q , (   h - 1.0 / 3.0  )  );
		}
		return roundAndPack(r,g,b);
	}

	/**
	 * Inverse of xyzToHunter; L 100 with a = b = 0 gives Y 100, X = 100/1.02, about 98.04, and Z =
	 * 100/0.847, about 118.06.
	 */
	public static final XyzColor hunterToXyz(double   l,double   a,double   b)
	{
		XyzColor XYZ;
		double y;
		double x;
		double z;

		double luminance = l / 10.0;
		// Scaling by l/10, which is the square root of Y, undoes the division by sqrt(Y) in
		// xyzToHunter.
		double aTerm = a / 17.5 * l / 10.0;
		double bTerm = b / 7.0 * l / 10.0;

		y = Math.pow(luminance, 2.0);
		x = (  aTerm + y  ) / 1.02;
		z = -(  bTerm - y  ) / 0.847;

		XYZ = new XyzColor(x,y,z);

		return XYZ;
	}

	public static LabColor lchObjectToLab(Triple  lch)
	{
		// Reads first, second and third as L, chroma and hue in degrees, the order labToLch stores
		// them.
		return lchToLab(  (   lch.first  ),  (   lch.second  ),  (   lch.third  ));
	}

	/**
	 * Maps 0..255 ints to 0..1 and takes the double path through cmykToCmy and cmyToRgb, which
	 * main checks against cmykToRgb.
	 */
	public static final int cmykIntsToRgb(int   cyan,int   magenta,int   yellow,int   key)
	{
		double cyanB    = cyan    / 255D;
		double magentaB = magenta / 255D;
		double yellowB  = yellow  / 255D;
		double BlackB   = key     / 255D;

		return cmyToRgb(cmykToCmy(cyanB, magentaB, yellowB, BlackB));
	}

	public static Triple labObjectToLch(LabColor   c)
	{
		return labToLch(  (   c.l  ),  (   c.a  ),  (   c.b  ));
	}

	/**
	 * Inverse of rgbToXyz: the input is rescaled from 0..100, passed through the inverse matrix
	 * and then sRGB-encoded.
	 */
	public static final int xyzToRgb(double   x,double   y,double   z)
	{
		double r /* red */;
		double g /* green */;
		double b /* blue */;

		x = x / 100D;
		y = y / 100D;
		z = z / 100D;
		r = x * 3.2406 + y * -1.5372 + z * -0.4986;
		g = x * -0.9689 + y * 1.8758 + z * 0.0415;
		b = x * 0.0557 + y * -0.2040 + z * 1.0570;
		// A negative linear value takes the 12.92 branch and stays negative, and packArgb later
		// clamps it to 0; values above 1 clamp to 255.
		r = r > 0.0031308 ? 1.055 * Math.pow(r, 1.0/2.4)
            - 0.055 : 12.92 * r;
		g = g > 0.0031308 ? 1.055 * Math.pow(g, 1.0/2.4)
            - 0.055 : 12.92 * g;
		b = b > 0.0031308 ? 1.055 * Math.pow(b, 1.0/2.4)
            - 0.055 : 12.92 * b;

		r *= 255.0;
		g *= 255.0;
		b *= 255.0;

		return roundAndPack(r,g,b);
	}

	public static Triple labToLch(double   L,double   a,double   b)
	{
		Triple Tup;
		double   h = Math.atan2(b,a);
		// atan2 returns -π..π; positive angles convert directly and the rest become 360 minus
		// their size, so hue lies in (0, 360] and an angle of exactly 0 yields 360. lchToLab gives
		// the same a and b for 360 as for 0.
		if(h > 0.0) h = h/3.141592653589793*180.0; else h = 360.0-radiansToDegrees(Math.abs(h));
		// Chroma is the distance of (a, b) from the neutral axis.
		double C = Math.sqrt(square(a) + square(b));

		Tup = new Triple(L, C, h);
		return Tup;
	}

	public static int hslObjectToRgb(HslColor   c)
	{
		return hslToRgb(  (   c.xCoord  ),  (   c.yCoord  ),  (   c.zCoord  ));
	}

	public static final HunterLabColor xyzToHunter(double   x,double   y,double   z)
	{
		HunterLabColor hunter;
		double   L,a,b;

		// a and b divide by sqrt(y), so a Y of 0 gives infinity or NaN under double arithmetic.
		L = 10.0 * Math.sqrt(y);
		a = 17.5 * ((1.02 * x - y) / Math.sqrt(y));
		b = 7.0 * ((y - 0.847 * z) / Math.sqrt(y));

		hunter = new HunterLabColor(L,a,b);
		return hunter;
	}

	public static LuvColor xyzToLuv(double   x,double   y,double   z)
	{
		LuvColor LUV;
		double   yTemp;
		double   uPrime,vPrime;
		double   refU,refV;
		double   L,u,v;

		// Chromaticity of the input; x = y = z = 0 makes this 0/0, which is NaN.
		uPrime = 4.0 * x / (x + 15.0 * y + 3.0 * z);
		vPrime = 9.0 * y / (x + 15.0 * y + 3.0 * z);

		yTemp = y / 100.0;

		if(yTemp > 0.008856) {
			yTemp = Math.pow(yTemp, 1.0 / 3.0);
		} else {
			yTemp  =    (  7.787   *   yTemp  )  +  (   16.0 / 116.0  );
		}
		double refX = refWhiteX, refY = refWhiteY, refZ = refWhiteZ;
		refU = 4.0 * refX / (refX + 15.0 * refY + 3.0 * refZ);
		refV = 9.0 * refY / (refX + 15.0 * refY + 3.0 * refZ);

		L = 116.0 * yTemp - 16.0;
		// Scales the offset from the white chromaticity by 13L, so the reference white gives u = v
		// = 0.
		u =  13.0 *   L   * (     uPrime  - refU  );
		v =  13.0 *   L   * (     vPrime  - refV  );

		LUV = new LuvColor(L,u,v);
		return LUV;
	}

	// Lab to packed RGB, with the lightness given on a 0..255 scale
	public static final int labToRgb(int   l,int   a,int   b)
	{
		// Lightness 255 maps to 100 and so fy 1; a and b are used unscaled.
		double fy = (   l * 100.0 / 255.0 + 16.0  ) / 116.0;
		double fx = a / 500.0 + fy;
		double fz = fy - b / 200.0;
		// The cubes are computed first because fx, fy and fz are overwritten by the branches
		// below.
		double fxCubed = cube(fx);
		double fyCubed = cube(fy);
		double fzCubed = cube(fz);

		if(fyCubed  >  0.008856) {
			fy  =   fyCubed;
		} else {
			fy  =   (   fy - 16.0 / 116.0  ) / 7.787;
		}
		if(fxCubed  >  0.008856) {
			fx  =   fxCubed;
		} else {
			fx  =   (   fx - 16.0 / 116.0  ) / 7.787;
		}
		if(fzCubed  >  0.008856) {
			fz  =   fzCubed;
		} else {
			fz  =   (   fz - 16.0 / 116.0  ) / 7.787;
		}

		// From here it follows the steps of labToXyz and then xyzToRgb, with the reference white
		// written as literals.
		double x = 95.047 * fx;
		double y = 100.0 * fy;
		double z = 108.883 * fz;

		double xr = x / 100.0;
		double yr = y / 100.0;
		double zr = z / 100.0;

		double r = xr * 3.2406 + yr * -1.5372 + zr * -0.4986;
		double g = xr * -0.9689 + yr * 1.8758 + zr * 0.0415;
		double bl = xr * 0.0557 + yr * -0.2040 + zr * 1.0570;
		r = r > 0.0031308 ? 1.055 * Math.pow(r, 1.0/2.4)
            - 0.055 : 12.92 * r;
		g = g > 0.0031308 ? 1.055 * Math.pow(g, 1.0/2.4)
            - 0.055 : 12.92 * g;
		bl = bl > 0.0031308 ? 1.055 * Math.pow(bl, 1.0/2.4)
            - 0.055 : 12.92 * bl;

		r *= 255.0;
		g *= 255.0;
		bl *= 255.0;

		return roundAndPack(r,g,bl);
	}

	/**
	 * Math.round rounds halves up, so 127.5 becomes 128, before packArgb clamps and packs the
	 * channels.
	 */
	private static final int roundAndPack(double   r,double   g,double   b)
	{
		int      rR,rG,rB;
		rR = (int)Math.round(r);
		rG = (int)Math.round(g);
		rB = (int)Math.round(b);

		return packArgb(rR,rG,rB);
	}

	public static final LabColor xyzObjectToLab(XyzColor   c)
	{
		return xyzToLab(  (   c.x  ),  (   c.y  ),  (   c.z  ));
	}

	/**
	 * Returns s unchanged, so null in gives null out.
	 */
	public static String decode(String s) {
		return s;
	}
}
