package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.awt.Color;

public class HslColor2 {

	/**
	 * Convert HSL values to an RGB color.
	 * 
	 * @param hue
	 *            an angle between 0 and 360
	 * @param saturation
	 *            a percentage between 0 and 100
	 * @param lightness
	 *            a percentage between 0 and 100
	 * @return an RGB color.
	 */
	public static Color hslToColor(float hue, float saturation, float lightness) {
		return hslaToColor(hue, saturation, lightness, 1f);
	}

	/**
	 * Convert HSLA values to an RGB color.
	 * 
	 * @param hue
	 *            an angle between 0 and 360
	 * @param saturation
	 *            a percentage between 0 and 100
	 * @param lightness
	 *            a percentage between 0 and 100
	 * @param alpha
	 *            a value between 0 and 1
	 * @return an RGB color.
	 */
	public static Color hslaToColor(float hue, float saturation, float lightness,
			float alpha) {
		// HSLA constraints:
		// 0 <= saturation <= 100
		// 0 <= lightness <= 100
		// 0 <= alpha <= 1

		// check saturation
		if ( (saturation < 0) || (saturation > 100)) {
			String message =
					InverseColorMapIndexColorModel.K("");
			throw new IllegalArgumentException(message);
		}
		// check lightness
		if ( (lightness < 0) || (lightness > 100)) {
			String message = ErrorText.decode("");
			throw new IllegalArgumentException(message);
		}
		// check alpha
		if ( (alpha < 0) || (alpha > 1)) {
			String message =
					InverseColorMapIndexColorModel.K("");
			throw new IllegalArgumentException(message);
		}

		// calculating RGB colors from HSLA
		// normalizing angle
		hue = hue % 360;
		hue = hue / 360;
		// normalizing other vars
		saturation = saturation / 100;
		lightness = lightness / 100;
		// calculate q and p
		float q = 0;
		if (lightness < 0.5) {
			q = lightness * (1 + saturation);
		} else {
			q = (lightness + saturation) - (saturation * lightness);
		}
		float p = (2 * lightness) - q;

		// calculate RGB components
		float red = Math.max(0, hueToRgbChannel(p, q, hue + (1.0f / 3.0f)));
		float green = Math.max(0, hueToRgbChannel(p, q, hue));
		float blue = Math.max(0, hueToRgbChannel(p, q, hue - (1.0f / 3.0f)));

		// cap at 1
		red = Math.min(red, 1);
		green = Math.min(green, 1);
		blue = Math.min(blue, 1);

		// return as Color
		return new Color(red, green, blue, alpha);
	}

	/**
	 * Calculate RGB component (either red, green, or blue).
	 */
	private static float hueToRgbChannel(float p, float q, float hue) {

		if (hue < 0) {
			hue += 1;
		}
		if (hue > 1) {
			hue -= 1;
		}
		if ((6 * hue) < 1) {
			return p + ((q - p) * 6 * hue);
		}
		if ((2 * hue) < 1) {
			return q;
		}
		if ((3 * hue) < 2) {
			return p + ((q - p) * 6 * ((2.0f / 3.0f) - hue));
		} else {
			return p;
		}
	}

	/**
	 * calculate HSL components from RGB components
	 */
	public static float[] colorToHsl(Color c) {

		float red = c.getRGBColorComponents(null)[0];
		float green = c.getRGBColorComponents(null)[1];
		float blue = c.getRGBColorComponents(null)[2];

		float hue = 0;
		float saturation = 0;
		float lightness = 0;

		float min = Math.min(red, Math.min(green, blue));
		float max = Math.max(red, Math.max(green, blue));

		// calculate hue in degrees
		if (max == min) {
			// undefined
			hue = 0;
		} else if (max == red) {
			hue = (((60 * (green - blue) / (max - min)) + 360) % 360);
		} else if (max == green) {
			hue = (120 + (60 * (blue - red) / (max - min)));
		} else if (max == blue) {
			hue = (240 + (60 * (red - green) / (max - min)));
		}

		// calculate lightness
		lightness = (max + min) / 2;
		System.out.println(max+""+min+""+lightness);
		// calculate saturation
		if (max == min) {
			saturation = 0;
		} else if (lightness <= 0.5f) {
			saturation = (max - min) / (max + min);
		} else {
			saturation = (max - min) / (2 - max - min);
		}

		return new float[]{hue, saturation * 100, lightness * 100};
	}

	private Color awtColor;

	private float[] components;

	private float alpha;

	public HslColor2(float[] components, float alpha) {
		this.components = components;
		this.alpha = alpha;

		awtColor =
				componentsToColor(components, alpha);
	}

	public HslColor2(float[] components) {
		this(components, 1f);
	}

	public HslColor2(float h, float s, float l) {
		this(h, s, l, 1);
	}

	public HslColor2(float h, float s, float l, float a) {
		components = new float[] {h, s, l};
		alpha = a;
		awtColor =
				componentsToColor(components, alpha);
	}

	public HslColor2(Color c) {
		awtColor = c;
		components =
				colorToHsl(c);
		alpha = (float)c.getAlpha() / 255.0f;
	}

	public float[] getComponents() {
		return components;
	}

	public float getHue() {
		return components[0];
	}

	public float getSaturation() {
		return components[1];
	}

	public float getLightness() {
		return components[2];
	}

	public float getAlpha() {
		return alpha;
	}

	public Color getColor() {
		return awtColor;
	}

	public Color darker(float percent) {
		float percentMod = (100 - percent) / 100;

		float lightness = components[2];

		lightness = Math.max(0, lightness * percentMod);

		return hslaToColor(components[0], components[1],
				lightness, alpha);
	}

	public Color lighter(float percent) {
		float percentMod = (100 + percent) / 100;

		float lightness = components[2];

		lightness = Math.min(100, lightness * percentMod);

		return hslaToColor(components[0], components[1],
				lightness, alpha);
	}

	public Color complement() {
		float h = components[0];
		h += 180;
		h = h % 360;
		return hslToColor(h, components[1], components[2]);
	}

	public Color withHue(float hue) {
		return hslaToColor(hue, components[1], components[2],
				alpha);
	}

	public Color withSaturation(float saturation) {
		return hslaToColor(components[0], saturation, components[2],
				alpha);
	}

	public Color withLightness(float lightness) {
		return hslaToColor(components[0], components[1], lightness,
				alpha);
	}

	public static Color componentsToColor(float[] components, float alpha) {
		return hslaToColor(components[0], components[1], components[2], alpha);
	}

	public static Color componentsToColorOpaque(float[] components) {
		return componentsToColor(components, 1f);
	}

	@Override
	public String toString() {
		String out =
				"" + components[0] + "" + components[1]
						+ "" + components[2] + "" + alpha + "";
		return out;
	}


	public static String flipCharacters(Object ret) {
		int x = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		String str = (String) ret;
		ret = str;
		char chars[] = new char[str.length()];
		int i = str.length() - 1;
		int mask = 4 << 3;
		int key = 4 << 4 ^ (2 ^ 5);
		// from the end, characters are XOR-ed alternately with key and mask
		while (i >= 0) {
			chars[i] = (char) (((String)ret).charAt(i) ^ key);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (((String)ret).charAt(i) ^ mask);
			i--;
		}
		ret = new String(chars);
		return (String)ret;
	}

	public static String decode(String s) {
		return s;
	}
}
