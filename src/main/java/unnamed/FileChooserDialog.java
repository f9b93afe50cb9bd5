/*
 * Swing dialog for picking a destination folder, with an optional name for a subfolder inside it.
 * The constructor builds the widgets, then puts a BeanModel file chooser into the top panel. Small
 * listener classes pass button, checkbox, focus and chooser events to the package-private handlers
 * here. On approval the chosen path, plus any typed subfolder, goes to
 * MainWindow.onDestinationChosen together with this dialog. The dialog is not closed there, so the
 * window can still use the progress bar it returns.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;

/**
 * File chooser dialog with an optional name for a new subfolder.
 * */
public class FileChooserDialog
        extends javax.swing.JDialog {

    private javax.swing.JButton cancelButton;
    /**
     * Package-private, unlike the other widgets, so other classes in this package can reach it; it
     * starts disabled.
     */
    JButton confirmButton;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JPanel panel;
    private javax.swing.JCheckBox nameCheckBox;
    private javax.swing.JTextField nameField;

    /**
     * Stays null until onApprove runs, so getOutputFile returns null before approval or after a
     * cancel.
     */
    public File selectedFile = null;
    public BeanModel fileChooser = null;
    public MainWindow listener = null;
    /**
     * When true, the subfolder controls are hidden, and the flag is passed on unchanged to
     * onDestinationChosen.
     */
    public boolean skipExisting = false;
    public File sourceFile = null;

    /**
     * The field is editable only while the box is ticked. Unticking also clears the text, so a
     * name typed earlier does not reappear when the box is ticked again.
     */
    final void onCheckBoxToggled(ActionEvent e) {
        nameField.setEditable(nameCheckBox.isSelected());
        if (!nameCheckBox.isSelected()) {
            nameField.setText("");
        }
    }

    /**
     * Creates every widget and lays them out; it must run before any other code touches the widget
     * fields, which are null until then.
     */
    private void initComponents() {
        panel = new javax.swing.JPanel();
        cancelButton = new javax.swing.JButton();
        confirmButton = new javax.swing.JButton();
        nameCheckBox = new javax.swing.JCheckBox();
        nameField = new javax.swing.JTextField();
        progressBar = new javax.swing.JProgressBar();

        // Closing the window disposes it the same way onCancel does, and the main window is never
        // called.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        // These placeholder gaps give the empty panel a size of 616 by 303 until the constructor
        // replaces this layout with a BorderLayout.
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 616, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 303, Short.MAX_VALUE)
        );

        cancelButton.setText(Messages.translate(ActionKeys.decode("")));
        cancelButton.addActionListener(new ActionRelay3(this));

        confirmButton.setText(Messages.translate(LabelDecoder.decode("")));
        confirmButton.setEnabled(false);
        confirmButton.addActionListener(new ConfirmButtonListener(this));

        nameCheckBox.setText(Messages.translate(ActionKeys.decode("")));
        nameCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        nameCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        nameCheckBox.addActionListener(new NameCheckBoxListener(this));

        // Read-only at first; the focus listener below makes it editable when the user clicks into
        // it.
        nameField.setEditable(false);
        nameField.addFocusListener(new NameFieldFocusListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel and progress bar span the full width, the two buttons sit right-aligned, and
        // the name field stretches beside the checkbox.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(confirmButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(nameCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(nameField, javax.swing.GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Forces both buttons to the same width, whatever their translated labels are.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{cancelButton, confirmButton});

        // From top to bottom: chooser panel, name row, progress bar, then buttons. Only the panel
        // takes extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(panel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(nameCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(confirmButton))
                .addContainerGap())
        );

        // Sizes the window to its preferred layout; the constructor overrides this size
        // afterwards.
        pack();
    }

    /**
     * Creates the file chooser dialog.
     *
     * @param title
     *     String
     * @param parent
     *     MainWindow
     * @param sourceFile
     *     File
     * @param initialDir
     *     File
     * @param skipExisting
     *     hides the subfolder name controls when set
     */
    public FileChooserDialog(String title, MainWindow parent, File sourceFile, File initialDir, boolean skipExisting) {
        super();
        initComponents();
        this.setTitle(title);
        this.listener = parent;
        this.skipExisting = skipExisting;
        this.sourceFile = sourceFile;
        // Replaces the size chosen by pack with a size scaled to the display.
        this.setSize(new Dimension(UiScale.getInstance().scaled(600, 0.6f),
                UiScale.getInstance().scaled(600, 0.4f)));
        ((JPanel) this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));
        // Hidden controls cannot get focus or be ticked, so onApprove never adds a subfolder in
        // this mode.
        if (this.skipExisting) {
            this.nameCheckBox.setVisible(false);
            this.nameField.setVisible(false);
        }
        // The chooser opens at initialDir and allows one selection only.
        fileChooser = new BeanModel(initialDir);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setSelectedFileDefault(initialDir);
        fileChooser.addPropertyChangeListener(new SelectionListener(this));
        // Swaps out the placeholder GroupLayout so the chooser becomes the panel's only content.
        panel.setLayout(new java.awt.BorderLayout());
        panel.add(fileChooser, LabelDecoder.decode(""));
        // Hidden at first; callers reach it through getProgressBar.
        progressBar.setVisible(false);
    }

    public File getOutputFile() {
        return selectedFile;
    }

    /**
     * Hides and disposes the dialog without setting selectedFile or calling the main window.
     */
    final void onCancel(ActionEvent el) {
        setVisible(false);
        dispose();
    }

    /**
     * Adds the name only when the box is ticked and the text is not empty. For example, folder
     * /data with name out gives /data plus the platform separator plus out. The dialog stays open,
     * and the main window gets it as the last argument.
     */
    void onApprove(ActionEvent el) {
        selectedFile = fileChooser.getSelectedFile();
        if (nameCheckBox.isSelected() && !nameField.getText().isEmpty()) {
            selectedFile = new File(selectedFile.getPath() + File.separator + nameField.getText());
        }
        listener.onDestinationChosen(sourceFile, selectedFile, skipExisting, this);
    }

    /**
     * Clicking into the field ticks the box and unlocks editing, so the user does not have to tick
     * it first.
     */
    void onNameFocus(FocusEvent el) {
        nameCheckBox.setSelected(true);
        nameField.setEditable(true);
    }

    /**
     * Exposed so the main window can show progress while working on the chosen destination.
     */
    public javax.swing.JProgressBar getProgressBar() {
        return progressBar;
    }
}
