package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.junit.jupiter.api.Test;

// The keys of the theme's defaults are hidden strings, empty at run time: installDefaults puts every value
// under the one empty key, so the last value it sets is the one that stands there. The style sheet for
// the program's HTML texts can't be had: the editor pane's content type is hidden too (ThemeDefaults.java:384),
// its kit is then the plain one, not the HTML kit (ClassCastException at :385).
class ThemeDefaultsTest {

    @Test
    void installingTheThemeSetsItsDefaultsInBothTables() throws Exception {
        // Writes each value both to UIManager and to the look-and-feel defaults, as the final
        // assertion checks.
        ThemeDefaults.installDefaults(null);

        Object last = UIManager.get("");
        assertEquals(FontUIResource.class, last.getClass());
        // The int size of the scaled base size, e.g. a base of 13.0 gives 13.
        assertEquals((int) UiScale.getInstance().getBaseSize(), ((FontUIResource) last).getSize());
        assertSame(last, UIManager.getLookAndFeelDefaults().get(""));
    }

    @Test
    void aDefaultGoesToTheManagerAndTheLookAndFeel() {
        Color c = new Color(1, 2, 3);
        // A key of this test's own, so it cannot meet any of the theme's keys.
        ThemeDefaults.putDefault("ThemeDefaultsTest.color", c);
        assertSame(c, UIManager.getColor("ThemeDefaultsTest.color"));
        assertSame(c, UIManager.getLookAndFeelDefaults().get("ThemeDefaultsTest.color"));
        // The icons are 16 and 8 pixels wide.
        assertEquals(16, ThemeDefaults.rolloverIcon.getIconWidth());
        assertEquals(8, ThemeDefaults.tinyFont8.getIconWidth());
    }
}
