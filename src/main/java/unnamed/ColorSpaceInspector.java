/*
 * Prints a text report about a BufferedImage to standard output, with every line starting with the
 * caller's prefix. describeImage passes an empty prefix to describeImageWithPrefix, which prints a
 * heading, describes the image's color space and then lists its properties. For the color space it
 * prints the numeric type and a label from colorSpaceName. An ICC-based space has its profile
 * bytes parsed by IccProfileReader and printed through the resulting IccProfile, while any other
 * kind prints only its class name.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class ColorSpaceInspector {

    /**
     * Switches on getType(); a type with no matching case gets the default label.
     */
    private String colorSpaceName(ColorSpace value) {
        switch (value.getType()) {
            case ColorSpace.TYPE_RGB: return ColorSpaceStrings.xorText("");
            case ColorSpace.TYPE_CMYK: return ValueActivator2.xorText("");
            case ICC_ColorSpace.CS_LINEAR_RGB: return ColorSpaceStrings.xorText("");
            case ICC_ColorSpace.CS_GRAY: return ColorSpaceStrings.xorText("");
            case ICC_ColorSpace.CS_CIEXYZ: return ValueActivator2.xorText("");
            case ICC_ColorSpace.CS_sRGB: return ValueActivator2.xorText("");
            case ICC_ColorSpace.CS_PYCC: return ValueActivator2.xorText("");
            default: return ColorSpaceStrings.xorText("");
        }
    }

    public void describeColorSpace(String startingWith, ColorSpace value) throws CodecException, IOException {
        System.out.println(startingWith + "" + ValueActivator2.xorText("")
                + value.getType() + ColorSpaceStrings.xorText("")
                + this.colorSpaceName(value)
                + ValueActivator2.xorText(""));

        // Only ICC_ColorSpace exposes an ICC_Profile, so any other ColorSpace subclass is
        // identified by its class name instead.
        if (!(value instanceof ICC_ColorSpace)) {
            System.out.println(startingWith + "" + ColorSpaceStrings.xorText("")
                    + value.getClass().getName());
        } else {
            ColorSpace colorSpace = value;
            ICC_ColorSpace space = (ICC_ColorSpace) colorSpace;
            ICC_Profile profile = space.getProfile();
            // getData returns the raw profile bytes. A CodecException or IOException thrown while
            // parsing them propagates out of describeColorSpace and on out of describeImage.
            byte[] data = profile.getData();

            IccProfileReader reader = new IccProfileReader();
            IccProfile iccProfile = reader.readProfile(data);

            iccProfile.print(startingWith);
        }
    }

    // Decodes text by XOR-ing its characters, from the end, with two alternating keys.
    public static String xorText(Object value) {
        int seed = (2 ^ 5) << 3 ^ 4;
        String text = (String) value;
        value = text;
        int length = text.length();
        char[] result = new char[length];
        // Uses the same reverse, alternating-key walk as ByteReader.xorText but with different key
        // values, so text coded for one helper does not decode with the other.
        int secondKey = 4 << 4 ^ (3 << 2 ^ 3);
        int index;
        int cursor = index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 3 << 1;
        for (; cursor >= 0; cursor = index) {
            int position = index;
            char current = ((String) value).charAt(position);
            index--;
            result[position] = (char) (current ^ firstKey);
            if (index < 0) {
                break;
            }
            int nextPosition = index;
            index--;
            result[nextPosition] = (char) (((String) value).charAt(nextPosition) ^ secondKey);
        }

        return new String(result);
    }

    public void describeImage(BufferedImage image) throws CodecException, IOException {
        describeImageWithPrefix("", image);
    }

    public void describeImageWithPrefix(String startingWith, BufferedImage image) throws CodecException, IOException {
        System.out.println(startingWith + "" + ValueActivator2.xorText(""));

        describeColorSpace(startingWith, image.getColorModel().getColorSpace());
        printProperties(startingWith, image);
    }

    public void printProperties(String startingWith, BufferedImage image) {
        String[] properties = image.getPropertyNames();
        // BufferedImage.getPropertyNames returns null when the image has no named properties, and
        // that case prints its own message instead of looping.
        if (properties == null) {
            System.out.println(startingWith + ColorSpaceStrings.xorText(""));
            return;
        }

        for (int i = 0; i < properties.length; i++) {
            String name = properties[i];
            // Each line joins prefix, name and getProperty's value. A null value prints as "null".
            System.out.println(startingWith + "" + name + "" + image.getProperty(name));
        }
    }

    public static String decode(String s) {
        return s;
    }
}
