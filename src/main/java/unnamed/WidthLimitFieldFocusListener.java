package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Checks the width limit of the import dialog when its field loses the focus. */
public class WidthLimitFieldFocusListener extends FocusAdapter {
    public final ImportDialog owner;

    public WidthLimitFieldFocusListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Runs on every focus loss, including temporary ones such as switching windows.
        this.owner.onWidthFocusLost(e);
    }
}
