/*
 * Responds when the options panel's first control changes state. When it is selected, the listener
 * refreshes the left panel and shows a section. When it is not, it hides a section.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGQuality;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;
import solvazo.Messages;

public class ToggleItemListener implements ItemListener {
    public final OptionsPanel checkBox;
    public final MainWindow owner;

    @Override
    public void itemStateChanged(final ItemEvent itemEvent) {
        // The warning and view reset happen only when the owner's photos are loaded and non-empty,
        // and getPhotos must not return null.
        if (this.checkBox.first.isSelected()) {
            this.checkBox.getLeftPanel().updateState();
            this.checkBox.showSection(JPEGQuality.K(""));
            if (this.owner.getPhotos().isLoaded() && this.owner.getPhotos().size() != 0) {
                this.owner.showWarning(Messages.translate(com.drew.imaging.riff.Con.K("")), Messages.translate(JPEGQuality.K("")));
                // After switching to view mode 0, it also selects the sidebar's default view
                // button and the toolbar's default view item, so all three show the same mode.
                this.owner.setViewMode(0);
                this.owner.getSidebar().getDefaultViewButton().setSelected(true);
                this.owner.getToolBar().getDefaultViewItem().setSelected(true);
            }
        }
        else {
            this.checkBox.hideSection(com.drew.imaging.riff.Con.K(""));
        }
    }

    public ToggleItemListener(final OptionsPanel checkBox, final MainWindow owner) {
        this.checkBox = checkBox;
        this.owner = owner;
    }
}
