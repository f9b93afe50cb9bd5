/*
 * Label marked as a UIResource that stores its owning slider and assigns a fixed component name
 * when built.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.plaf.UIResource;

public class ThemedLabel extends JLabel implements UIResource
{
    public final LogarithmicSlider owner;

    public ThemedLabel(LogarithmicSlider instance2, String s, int i)
    {
        super(s, i);
        this.owner = instance2;
        setName(UiStrings.unscramble(""));
    }
}
