/*
 * Dialog that shows an ImageListPanel built from the given files and TimelapseController. It has a
 * minimum size scaled through UiScale and an empty border of MainWindow.BORDER_WIDTH on each side.
 * selectedFile and refresh pass straight through to that panel's selection.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;

import solvazo.MainWindow;
import solvazo.TimelapseController;
import solvazo.UiScale;

public class ExportDialog extends JDialog {
    private ImageListPanel content;

    public ExportDialog(JFrame mainUi, String title, File[] files, TimelapseController projectFiles) {
        super(mainUi, title);

        this.content = new ImageListPanel(files, projectFiles);
        this.setMinimumSize(new Dimension(UiScale.getInstance().scale(650, 0.6F),
                UiScale.getInstance().scale(430, 0.4F)));
        this.content.setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH,
                MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(this.content, UiStrings.decode(""));

        // Packing after the content and minimum size are in place sizes the dialog around them.
        this.pack();
    }

    public File selectedFile() {
        return this.content.getSelectedFile();
    }

    public void refresh() {
        this.content.removeSelected();
    }
}
