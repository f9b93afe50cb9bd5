package unnamed;

import javax.swing.JToggleButton;

/**
 * A dark button that stays pressed until it is clicked again.
 */
public class ToggleButton extends DarkButton
{
    public ToggleButton()
    {
        // Replacing the model keeps the button pressed between clicks.
        setModel(new JToggleButton.ToggleButtonModel());
    }
}
