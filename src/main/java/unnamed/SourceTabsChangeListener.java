package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Switching between the photo and video tabs of the import dialog. */
public class SourceTabsChangeListener implements ChangeListener {
    public final ImportDialog owner;

    public SourceTabsChangeListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The dialog reads which tab is now selected; this listener keeps no state.
        this.owner.onTabChanged(e);
    }
}
