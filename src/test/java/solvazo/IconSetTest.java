package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Paths;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

import unnamed.FontSpec;

// The icons' resource names are hidden strings, empty at run time (IconSet.java:126 on): each icon of the
// set is then the blank square of its size. The bundled resource's name is hidden too (IconSet.java:377):
// the set copies what the empty name finds, the program's own package folder, to its temporary file.
class IconSetTest {

    @Test
    void theSetHoldsAnIconOfItsSizeInEachSlotAndItsResourceAsAFile() {
        IconSet icons = new IconSet();
        assertEquals(20, icons.iconSlot99.getIconWidth());
        assertEquals(32, icons.iconSlot116.getIconWidth());
        assertEquals(12, icons.iconSlot41.getIconHeight());
        // Alpha 0: the blank square is fully transparent.
        assertEquals(0, ((BufferedImage) icons.iconSlot61.getImage()).getRGB(5, 5) >>> 24);
        assertTrue(icons.resourceFile.isFile());
    }

    @Test
    void anIconResourceIsScaledToItsWidth() throws Exception {
        // The probe goes into the program's own package folder so FontSpec finds it by name.
        File dir = Paths.get(SolvaZoMain.class.getResource("").toURI()).toFile();
        File png = new File(dir, "IconSetTest-probe.png");
        BufferedImage img = new BufferedImage(30, 15, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 15; y++)
            for (int x = 0; x < 30; x++)
                img.setRGB(x, y, Color.RED.getRGB());
        ImageIO.write(img, "png", png);
        try {
            ImageIcon icon = new FontSpec("IconSetTest-probe.png", 20);
            assertEquals(20, icon.getIconWidth());
            // 30 by 15 scaled to width 20 keeps the 2:1 ratio, so the height is 10.
            assertEquals(10, icon.getIconHeight());
            Color middle = new Color(((BufferedImage) icon.getImage()).getRGB(10, 5), true);
            // Scaling may blend pixels, so the middle one is checked with a margin.
            assertTrue(middle.getRed() > 240 && middle.getGreen() < 16 && middle.getAlpha() > 240, middle.toString());
            assertEquals(30, new FontSpec("IconSetTest-probe.png", 30).getIconWidth());
            // a resource that isn't there gives the blank square
            assertEquals(16, new FontSpec("IconSetTest-missing.png", 16).getIconHeight());
        } finally {
            // Deleted even when an assertion fails, so a later run starts without it.
            png.delete();
        }
    }
}
