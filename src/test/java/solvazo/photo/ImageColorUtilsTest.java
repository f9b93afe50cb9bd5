/*
 * Checks that convertColors, with colour management switched on in the shared settings, returns an
 * image whose colour model has the very target colour space object.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import solvazo.settings.LRTSettings;

class ImageColorUtilsTest {

    // with colour management on, a frame is converted to the display's profile and tagged with it
    @Test
    void aConvertedImageCarriesTheTargetColorSpace() {
        LRTSettings settings = LRTSettings.getInstance();
        // The settings object is shared, so the flag is put back in finally for the other tests.
        boolean saved = settings.colorManagementActive;
        ICC_ColorSpace source = (ICC_ColorSpace) ColorSpace.getInstance(ColorSpace.CS_sRGB);
        ICC_ColorSpace target = (ICC_ColorSpace) ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
        try {
            settings.colorManagementActive = true;
            // The conversion goes from sRGB to linear RGB.
            BufferedImage image = ImageColorUtils.convertColors(new BufferedImage(2, 2, BufferedImage.TYPE_3BYTE_BGR), source, target);
            assertSame(target, image.getColorModel().getColorSpace());
        } finally {
            settings.colorManagementActive = saved;
        }
    }
}
