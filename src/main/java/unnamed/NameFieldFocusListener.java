package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Focus on the subfolder name field of the destination chooser switches the name on. */
public class NameFieldFocusListener extends FocusAdapter {
    public final FileChooserDialog owner;

    public NameFieldFocusListener(FileChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Only focus gained is handled; losing focus does nothing.
        this.owner.onNameFocus(e);
    }
}
