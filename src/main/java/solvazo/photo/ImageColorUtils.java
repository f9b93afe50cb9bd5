/*
 * Converts BufferedImages between ICC color spaces for display. The entry points fill in a missing
 * source or target from the main window's default and display color spaces, and all of them lead
 * into convertColors. That method converts only when color management is switched on in the
 * settings. If it is off, or the conversion throws, the input image comes back unchanged. Two
 * string helpers sit alongside: a backward XOR decoder and a pass-through.
 */
package solvazo.photo;

import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

import solvazo.Logger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

import unnamed.TextDecoder;

public class ImageColorUtils {
    public static BufferedImage convertColorSpace(BufferedImage originalImage, final ICC_ColorSpace sourceProfile) {
        // The main window's display color space is always the target here.
        final ICC_ColorSpace targetProfile = SolvaZoMain.mainWindow.displayColorSpace;
        return convertColors(originalImage, sourceProfile, targetProfile);
    }

    public static BufferedImage convertToDefaultSpace(BufferedImage originalImage) {
        final ICC_ColorSpace sourceProfile = SolvaZoMain.mainWindow.defaultColorSpace;
        return convertColorSpace(originalImage, sourceProfile);
    }

    public static BufferedImage convertColors(
            final BufferedImage originalImage,
            ICC_ColorSpace sourceProfile,
            ICC_ColorSpace targetProfile) {
        // A null image gives null. A null source falls back to the default color space before the
        // management check below.
        if (originalImage == null) return null;
        if (sourceProfile == null)
            sourceProfile = SolvaZoMain.mainWindow.defaultColorSpace;
        // Starts as the original, so disabled management, a missing profile or a failed conversion
        // all return the input itself.
        BufferedImage dst = originalImage;
        if (LRTSettings.getInstance().colorManagementActive &&
                targetProfile != null && sourceProfile != null) {
            try {
                java.awt.image.ColorConvertOp op = new ColorConvertOp(sourceProfile, targetProfile, new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
                // Passing null lets ColorConvertOp allocate a new destination raster, leaving the
                // original raster as it was.
                WritableRaster raster = op.filter(originalImage.getRaster(), null);
                // Wrap the converted raster in an image using the target color space
                ColorSpace colorSpace = targetProfile;
                // The result is built as an opaque, byte-per-component image with no alpha, in the
                // target space.
                ComponentColorModel cm = new ComponentColorModel(colorSpace, false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
                dst = new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), null);
            } catch (Exception e) {
                // The failure is logged and dst still refers to the unconverted original.
                Logger.error(TextDecoder.decode(""), e);
            }
        }
        return dst;
    }

    public static BufferedImage convertToProfile(BufferedImage image, ICC_Profile profile) {
        ICC_ColorSpace colorSpace = null;
        // A null profile leaves the source null, so convertColors substitutes the default color
        // space.
        if (profile != null)
            colorSpace = new ICC_ColorSpace(profile);
        return convertColorSpace(image, colorSpace);
    }

    // XOR-decodes the text from its last character on, alternating two keys
    public static String decode(Object encoded) {
        int unusedKey = (3 ^ 5) << 4 ^ 1 << 1;
        // A non-String argument fails here with ClassCastException.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 5 << 3 ^ 4;
        int firstKey = (2 ^ 5) << 3 ^ (2 ^ 5);
        // With length 3, index 2 takes firstKey, index 1 secondKey and index 0 firstKey again. The
        // key a character gets depends on its distance from the end, not from the start.
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    public static String decodeText(String s) {
        // Returns its argument unchanged.
        return s;
    }
}
