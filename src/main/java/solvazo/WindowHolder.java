/*
 * Swing action whose command string, fixed at construction, picks the MainWindow or helper
 * operation that actionPerformed runs. Each constructor adds the new action to a static list, so
 * setAllEnabled can enable or disable all actions at once, skipping those whose active flag is
 * false. actionPerformed first reloads the shared static references to the application, main
 * window and image component from SolvaZoMain, then compares the command against the decoded names
 * in order; the first match decides the outcome, and a command matching none does nothing.
 */
package solvazo;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import solvazo.photo.PhotoList;

import unnamed.TextDecoderB;
import unnamed.LinearSampleSource;
import unnamed.ChebyshevNodes;
import unnamed.TabMarker;

public class WindowHolder extends AbstractAction {
    /**
     * Set from SolvaZoMain.imageComponent on every action event; null until the first event is
     * handled.
     */
    private static TimelapseController lrHelper;
    /**
     * When false, setAllEnabled leaves this action's enabled state untouched.
     */
    public boolean active = true;
    private String command = "";
    /**
     * Every constructed action in creation order; nothing in this class removes entries, so
     * actions stay reachable for the program's lifetime.
     */
    private static Vector instances = new Vector();
    static MainWindow mainWindow;
    private static SolvaZoMain mainApp;

    @Override
    public void actionPerformed(ActionEvent ev) {
        // Reloaded on each event so the branches below use the current application objects rather
        // than ones captured when the action was built.
        mainApp = SolvaZoMain.getInstance();
        mainWindow = SolvaZoMain.mainWindow;
        lrHelper = SolvaZoMain.imageComponent;
        int alt;
        if (this.command.equals(TextDecoderB.decode(""))) {
            alt = ev.getModifiers();
            // getModifiers is masked with the platform menu-shortcut key and with 1, the
            // ActionEvent Shift bit; either one held resets all photos before the view refresh.
            if ((alt & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 || (alt & 1) != 0) {
                mainWindow.getPhotos().resetAll();
            }

            // The refresh runs whether or not the reset happened.
            mainWindow.refreshView();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.getPhotos().resetAll();
            mainWindow.refreshView();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.openFolder();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.reopenFolder();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.handleAction(ev);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            // Passes the platform's extended menu-shortcut mask, not the modifiers of this event.
            mainWindow.applyShortcut(Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            return;
        } else if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showPreview();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.writeMetadata();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.readMetadata();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            // Nothing happens until a table model exists. With the shortcut key or Shift held,
            // processSelection receives false as an extra argument; otherwise the one-argument
            // form is used.
            if (mainWindow.getTableModel() != null) {
                alt = ev.getModifiers();
                if ((alt & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 || (alt & 1) != 0) {
                    mainWindow.processSelection(mainApp.getSelectedPhotos(), false);
                    return;
                }

                mainWindow.processSelection(mainApp.getSelectedPhotos());
            }

            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showInfo();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            return;
        } else if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.setViewMode(4);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.setViewMode(2);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.setViewMode(3);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.setViewMode(4);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.setViewMode(5);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.setViewMode(0);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.resetViewMode();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            if (mainWindow.getTableModel() != null) {
                // Same selection call, with the extra argument taken from the window's
                // extendedMode flag.
                mainWindow.processSelection(mainApp.getSelectedPhotos(), mainWindow.extendedMode);
            }

            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            // With no row selected JTable returns -1, and that value goes to editRow unchanged.
            mainWindow.editRow(mainWindow.getTable().getSelectedRow());
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            // The two mark commands differ only in the boolean; an empty selection passes an empty
            // array.
            mainWindow.markRows(mainWindow.getTable().getSelectedRows(), false);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.markRows(mainWindow.getTable().getSelectedRows(), true);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.removeMarks();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showPhotos(mainApp.getSelectedPhotos());
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.copyValues();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.pasteValues();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.showSettings();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showAbout();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.showMessage(Messages.translate(TabMarker.decode("")), (String) null, false);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.exportSequence(false);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.importSequence();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.saveSequence();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.loadSequence();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.closeSequence();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            // Both adjust commands act on the static MainWindow.currentColumn and differ only in
            // the boolean argument.
            mainWindow.adjustColumn(MainWindow.currentColumn, false);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.adjustColumn(MainWindow.currentColumn, true);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.resetColumn(MainWindow.currentColumn);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.undo();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.redo();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            // A new LinearSampleSource or ChebyshevNodes instance is built for each run.
            mainWindow.runGenerator(mainApp.getSelectedPhotos(), new LinearSampleSource());
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.runGenerator(mainApp.getSelectedPhotos(), new ChebyshevNodes());
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            // Uses the helper reference reloaded at the top of this method.
            lrHelper.saveProject();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            lrHelper.chooseFolder();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.getTable().selectAll();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            // When fired by a toggle button, the tool is activated only if the button is now
            // selected; deselecting it does nothing.
            if (ev.getSource() instanceof JToggleButton && !((JToggleButton) ev.getSource()).isSelected()) {
                return;
            }

            mainWindow.activateTool();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.showHistogram();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showGraph();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.showLog();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showHelp();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.showManual();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showShortcuts();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            return;
        } else if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showLicense();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            // Exports with a null first argument against the current folder, without the folder
            // check made by the next branch.
            mainWindow.getExporter().export(null, mainWindow.getCurrentFolder(), false, true);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            // A null or empty current folder cancels this export before anything runs; the call
            // below also passes two further true flags.
            if (mainWindow.getCurrentFolder() == null || mainWindow.getCurrentFolder().isEmpty()) {
                return;
            }

            new File(mainWindow.getCurrentFolder());
            mainWindow.getExporter().export(null, mainWindow.getCurrentFolder(), false, true, true, true);
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            return;
        } else if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.openBatch();
            return;
        }

        if (this.command.equals(TextDecoderB.decode("")) || this.command.equals(TabMarker.decode(""))
                || this.command.equals(TextDecoderB.decode("")) || this.command.equals(TabMarker.decode(""))) {
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.startPreview();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            // Clears the editor, chart and keyframe panels and the modified flag, disables the
            // apply button, and enables the primary button only if allComplete returns true.
            mainWindow.editorPanel.resetAll();
            mainWindow.chartPanel.reset();
            mainWindow.getToolBar().getApplyButton().setEnabled(false);
            mainWindow.setModified(false);
            mainWindow.buttons.primaryButton.setEnabled(mainWindow.getPhotos().allComplete());
            mainWindow.getToolBar().getKeyframePanel().reset();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            // Turns the mode toggle off, zeroes the photos' values, refreshes table column 9,
            // disables the secondary button and sets the progress bar to 0 before updating status
            // and title.
            mainWindow.getToolBar().getModeToggle().setSelected(false);
            mainWindow.getPhotos().zeroValues();
            mainWindow.getTableModel().refreshColumn(9);
            mainWindow.updateStatus();
            mainWindow.buttons.secondaryButton.setEnabled(false);
            mainWindow.getProgressBar().setValue(0);
            mainWindow.updateTitle();
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showWizard();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            mainWindow.showTools();
            return;
        }

        if (this.command.equals(TabMarker.decode("")) || this.command.equals(TextDecoderB.decode(""))) {
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showStatistics();
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            // Each selected photo is reset on its own before the window is told to reset the whole
            // list.
            PhotoList l = SolvaZoMain.getInstance().getSelectedPhotos();

            for (int i = 0; i < l.size(); ++i) {
                l.get(i).resetState();
            }

            mainWindow.resetPhotos(l);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            return;
        }

        if (this.command.equals(TextDecoderB.decode(""))) {
            PhotoList l = SolvaZoMain.getInstance().getSelectedPhotos();
            // The table column index is turned into an index within the dynamic columns; e.g. with
            // an offset of 4, table column 6 becomes 2.
            SolvaZoMain.mainWindow.applyToColumn(l, MainWindow.currentColumn - PhotoTableModel.dynamicColumnOffset);
            return;
        }

        if (this.command.equals(TabMarker.decode(""))) {
            mainWindow.showOverview();
            return;
        }

        if (this.command.equals(TextDecoderB.decode("")) || this.command.equals(TabMarker.decode(""))) {
            ;
        } else if (this.command.equals(TextDecoderB.decode(""))) {
            // Export runs only for a non-null, non-empty photo list; its argument is whether every
            // photo is complete.
            if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() > 0) {
                mainWindow.getExporter().export(mainWindow.getPhotos().allComplete());
            }

        } else if (this.command.equals(TabMarker.decode(""))) {
            // Finds the screen device currently showing the main window, prints its id and hands
            // it to ScreenPlacementTask through invokeLater, which runs it after the current event
            // has been handled.
            GraphicsConfiguration currentConfig = mainWindow.getGraphicsConfiguration();
            GraphicsDevice currentDevice = currentConfig.getDevice();
            System.out.println("" + currentDevice.getIDstring());
            SwingUtilities.invokeLater(new ScreenPlacementTask(this, currentDevice));
        }
    }

    /**
     * Both constructors store the command and register the instance; nothing in this class changes
     * the command afterwards.
     */
    public WindowHolder(String name, ImageIcon icon, String command) {
        super(name, icon);
        this.command = command;
        instances.add(this);
    }

    /**
     * Walks the shared list in creation order and changes only actions whose active flag is true.
     */
    public static void setAllEnabled(boolean enabled) {
        for (int ix = 0; ix < instances.size(); ++ix) {
            WindowHolder w = (WindowHolder) instances.get(ix);
            if (w.active) {
                w.setEnabled(enabled);
            }
        }

    }

    public WindowHolder(String name, String command) {
        super(name);
        this.command = command;
        instances.add(this);
    }

    /**
     * Includes or excludes this action from later setAllEnabled calls; its current enabled state
     * is not changed here.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
