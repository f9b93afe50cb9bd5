/*
 * Runs a Swing dialog that imports photos from a source folder, or one or more video files, into a
 * destination folder. The photo tab pairs a folder chooser with a recursive media-file count and a
 * preview of the first matching file. The video tab takes a typed path or a file chooser
 * selection. Options such as subfolder creation, name prefix, subfolder inclusion, kept folder
 * structure and width limits are read when startImport or startJob builds the destination folder
 * and passes everything to MainWindow's task factories. Background work goes through
 * mainFrame.taskQueue. The shared fields busy, fileCount and selectedFile decide through
 * updateStartButton whether the import button can be pressed, and chosen paths are written back
 * into LRTSettings.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.RawSidecarFilter;
import solvazo.settings.LRTSettings;

/**
 * Dialog owned by the main window. The constructor builds it hidden, and each call to
 * setVisible(true) enqueues a new directory scan task and refreshes both choosers.
 */
public class ImportDialog extends JDialog {
    private JPanel destChooserPanel;
    private JPanel sourceHeaderPanel;
    /**
     * 显示在预览中的默认图像（如果未选择文件）
     */
    public BufferedImage defaultImage = null;

    /**
     * Task most recently created by this dialog.
     */
    public ActionBase activeDialog;
    private JPanel optionsPanel;

    /**
     * 源文件夹中的文件数
     *
     */
    public int fileCount;

    /**
     * Only setBusy should change this. While it is true, updateStartButton keeps the import button
     * disabled whatever the tab or counts say, and setBusy also disables the choosers, the tabs
     * and both path fields.
     */
    public boolean busy;

    /**
     * Main Window Frame
     *
     */

    public MainWindow mainFrame;
    private JCheckBox keepFolderStructureCheckBox;
    private JPanel progressHolder;

    /**
     * countFiles replaces this with a new empty Vector each time it runs. getFileList returns this
     * same instance, which startImport sizes for its limits and passes to the prefix computation
     * and the import task.
     */
    public Vector fileList;
    private JTextField destPathField;
    private JPanel previewPanel;
    private JLabel destHeaderLabel;
    private JLabel sourceHeaderLabel;
    /**
     * Built in the constructor only after initComponents and the window sizing, so setBusy,
     * setVisible and startJob dereference it on the assumption that construction has finished.
     */
    public BeanModel destChooser;
    private JLabel widthLabel;
    JTextField sourcePathField;
    private JPanel leftPanel;
    /**
     * Video tab source. onVideoPathChanged and onChooseFilesClicked set it. onClearClicked and the
     * end of a multi-file run clear it. On tab index 1, updateStartButton enables importing only
     * while it is non-null, and startJob passes it to createFolderTask.
     */
    public File selectedFile = null;
    private JProgressBar progressBar;
    private JLabel noteLabel;
    private JLabel statusLabel;
    JButton importButton;
    private JButton cancelButton;
    private JCheckBox limitWidthCheckBox;
    private JPanel rightPanel;
    private JTextField subfolderNameField;
    private JPanel videoTab;
    /**
     * When non-null, paintPreview scales it to the whole preview panel. When null, the logo is
     * drawn centred instead. loadSourceFolder and setPreviewImage write it, and both repaint the
     * panel afterwards.
     */
    public BufferedImage previewImage;
    private JPanel photoTab;
    private JTabbedPane sourceTabs;
    JPanel sourceChooserPanel;
    private JButton clearButton;
    private JCheckBox createSubfolderCheckBox;
    private JLabel videoHintLabel;
    private JPanel buttonPanel;
    private JPanel bottomPanel;
    private JCheckBox includeSubfoldersCheckBox;
    private JCheckBox resizeCheckBox;
    private JTextField widthLimitField;
    private JTextField videoPathField;
    private JButton chooseVideoButton;
    private JCheckBox advancedCheckBox;

    /**
     * Like destChooser, this is null until the constructor finishes, which is why onTabChanged
     * checks it before reading its selection.
     */
    public BeanModel sourceChooser;
    private JPanel destHeaderPanel;
    private JCheckBox prefixCheckBox;


    public void showVideoTab() {
        // Index 1 is the video tab because initComponents adds the photo tab first and the video
        // tab second. onTabChanged and updateStartButton rely on that order.
        sourceTabs.setSelectedIndex(1);
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    final void onSubfolderToggled(ActionEvent e) {
        // The prefix option stays usable only while subfolder creation is selected. This mirrors
        // the initial disabled state set in initComponents.
        prefixCheckBox.setEnabled(createSubfolderCheckBox.isSelected());
        // The test is on the checkbox's enabled state, not its selection, so the name field is
        // cleared only when the create-subfolder box itself is disabled.
        if (!createSubfolderCheckBox.isEnabled())
            subfolderNameField.setText("");
    }

    public JPanel getProgressHolder() {
        return progressHolder;
    }

    /**
     * Combines the busy flag with a per-tab readiness check. The photo tab needs at least one
     * counted file, and the video tab needs a selected file.
     */
    public void updateStartButton() {
        // Worked example: with busy false, tab 0 and fileCount 12, the button is enabled.
        // Switching to tab 1 with selectedFile null disables it. With busy true it stays disabled
        // on either tab.
        importButton.setEnabled(
                !busy
                        && (
                        (sourceTabs.getSelectedIndex() == 0 && fileCount > 0)
                                || (sourceTabs.getSelectedIndex() == 1 && selectedFile != null)
                )
        );
    }

    public void showPhotoTab() {
        sourceTabs.setSelectedIndex(0);
    }

    final void onAdvancedToggled(ActionEvent e) {


        // The resize option depends on the advanced option. The limit-width box and the width
        // field also need resize to be selected.
        resizeCheckBox.setEnabled(advancedCheckBox.isSelected());
        // Example: with advanced and resize both selected, the limit box is enabled. Unticking
        // advanced disables resize and the limit box together.
        limitWidthCheckBox.setEnabled(advancedCheckBox.isSelected() && resizeCheckBox.isSelected());

        widthLimitField.setEnabled(advancedCheckBox.isSelected() && resizeCheckBox.isSelected());

        // Turning advanced off also clears the dependent selections, so startImport never sees
        // resize or width limiting chosen while advanced is off.
        if (!advancedCheckBox.isSelected()) {
            resizeCheckBox.setSelected(false);
            limitWidthCheckBox.setSelected(false);
            widthLabel.setEnabled(false);

        }

    }

    /**
     * Keeps the options and the source path in line with the tab. Folder-only options are usable
     * on tab 0, and the path field shows either the chooser's folder or the chosen video file.
     */
    void onTabChanged(ChangeEvent e) {

        int i = sourceTabs.getSelectedIndex();

        // Including subfolders and keeping the folder structure only apply to a folder scan, so
        // both are disabled on the video tab.
        includeSubfoldersCheckBox.setEnabled(i == 0);
        keepFolderStructureCheckBox.setEnabled(i == 0);

        advancedCheckBox.setEnabled(i == 0);

        // On the photo tab the status text ends with the current fileCount. On the video tab it
        // shows a fixed translated text without a count.
        statusLabel.setText(i == 0 ? Messages.translate(StringDecoder.decode("")) + "" + fileCount : TextDecoder.decode(""));

        // Any subfolder name typed for one tab is dropped when the tab changes, so a name proposed
        // from a video file is not carried over into a photo import.
        subfolderNameField.setText("");

        // Nothing is rewritten, and the start button is not refreshed, until both the path field
        // and the chooser exist and the chooser has a selection. Change events fired while the
        // dialog is still being built are therefore ignored.
        if (sourcePathField != null && sourceChooser != null && sourceChooser.getSelectedFile() != null) {

            if (i == 0) {
                sourcePathField.setText(sourceChooser.getSelectedFile().getPath());
            } else {
                // On the video tab the path field shows the chosen file, or is emptied when there
                // is none, so it never keeps showing the photo folder.
                if (selectedFile != null) {
                    sourcePathField.setText(selectedFile.getPath());
                } else {
                    sourcePathField.setText("");
                }
            }

            updateStartButton();

        }
    }


    /**
     * Paint custom preview component.
     */
    public void paintPreview(Graphics2D g, JPanel p) {
        // The panel's current size sets both the dark background fill and the space the preview or
        // logo is fitted into.
        int maxWidth = p.getSize().width;
        int maxHeight = p.getSize().height;

        g.setColor(new Color(60, 60, 60));
        g.fillRect(0, 0, maxWidth, maxHeight);


        // A decoded preview is stretched to the full panel size, with bilinear interpolation, and
        // drawn at the top-left corner.
        if (previewImage != null) {

            BufferedImage bufferedImage = PhotoAdjustments.scaleImage(previewImage, p.getSize().width, p.getSize().height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);

            g.drawImage(bufferedImage, 0, 0, getBackground(), this);

        } else {

            if (defaultImage == null) {
                // The logo is fetched once and kept in defaultImage, so later repaints reuse it.
                defaultImage = solvazo.SolvaZoMain.getLogoImage();
            }

            int w = defaultImage.getWidth();
            int h = defaultImage.getHeight();

            // The height-to-width ratio is kept so that shrinking along one axis recomputes the
            // other without distorting the logo.
            float ar = (float) defaultImage.getHeight() / defaultImage.getWidth();

            // A tenth of each panel dimension is kept as margin: the logo is limited to 90 percent
            // of the width and of the height.
            final float f = 0.1f;

            // Worked example: panel 450 by 300 and logo 500 by 250, so the ratio is 0.5. The width
            // 500 exceeds 405, so w becomes 405 and h becomes 202. The height 202 does not exceed
            // 270, so it stays. The logo is drawn at x = 225 - 202 + 1 = 24 and y = 150 - 101 + 1
            // = 50.
            if (w > maxWidth - maxWidth * f) {
                w = maxWidth - (int) (maxWidth * f);
                h = (int) (w * ar);
            }
            // The height check runs after the width check, so a tall logo that already fits the
            // width is shrunk again along the height, with the width recomputed from the ratio.
            if (h > maxHeight - maxHeight * f) {
                h = maxHeight - (int) (maxHeight * f);
                w = (int) (h / ar);
            }

            if (defaultImage != null)

                g.drawImage(defaultImage, maxWidth / 2 - w / 2 + 1, maxHeight / 2 - h / 2 + 1, w, h, this);

        }


        // The one-pixel frame is drawn last so it sits on top of the image. The minus one keeps
        // the right and bottom edges inside the panel.
        g.setColor(new Color(30, 30, 30));
        g.drawRect(0, 0, maxWidth - 1, maxHeight - 1);
    }

    /**
     * Get current file list.
     *
     * @param currentDir source directory (the stored list is returned as is)
     * @return The file list.
     */
    public Vector getFileList(File currentDir) {


        // The caller gets the shared instance, not a copy, so anything added to or removed from it
        // is also seen by the dialog and by the next call.
        return fileList;
    }


    public void refreshPreviewLater() {
        // Queuing on the event dispatch thread means the refresh runs after the current event,
        // including any repaint already requested for previewPanel.
        SwingUtilities.invokeLater(new RefreshPreviewRunnable(this));


    }

    public void setBusy(boolean busy) {
        // The flag is stored before updateStartButton reads it, so the button reflects the new
        // busy state straight away.
        this.busy = busy;
        updateStartButton();
        // The inputs that choose source and destination are frozen together while busy, so neither
        // path can change under a running task.
        sourceChooser.setEnabled(!busy);
        destChooser.setEnabled(!busy);
        sourceTabs.setEnabled(!busy);
        sourcePathField.setEnabled(!busy);
        destPathField.setEnabled(!busy);
    }


    void showImportDialog(ItemEvent i) {
        // Each item change of the include-subfolders box creates a new task, replaces activeDialog
        // and enqueues it on the main window's queue.
        activeDialog = new IncludeSubfoldersTask(this, StringDecoder.decode(""), null, true);

        mainFrame.taskQueue.enqueue(activeDialog);

    }

    @Override
    public void setVisible(boolean visible) {
        // The super call comes first, so the dialog is already showing when the scan task is
        // queued and the choosers are refreshed.
        super.setVisible(visible);
        if (visible) {
            // A new scan task is created and queued on each showing. Hiding the dialog, as
            // onCloseClicked does, skips this branch.
            activeDialog = new DirectoryScanWorker(this, TextDecoder.decode(""), null, false);

            mainFrame.taskQueue.enqueue(activeDialog);


            sourceChooser.refresh();
            destChooser.refresh();
        }
    }

    void setDestinationPath(File f) {

        // Updates both the visible field and the stored setting. Persisting it is left to the
        // separately scheduled settings save.
        destPathField.setText(f.getPath());

        LRTSettings.getInstance().importerDestPath = f.getPath();
    }

    /**
     * Sets and counts the new source folder, then loads a preview from the first file matching
     * RawSidecarFilter, and finally queues a preview refresh.
     */
    public void loadSourceFolder(File dir) {
        // The settings save is queued before setSourceFolder changes importerSourcePath. Because
        // the save runs later on the event thread, it sees the new path.
        saveSettingsLater();

        setSourceFolder(dir);

        File[] files = dir.listFiles(RawSidecarFilter.getInstance());

        // With no matching files, previewImage is cleared so paintPreview falls back to the
        // centred logo.
        if (files.length > 0) {

            // Only the first file in listing order is decoded. The 750 by 500 size request is
            // passed to decodeImage, and paintPreview scales the result to the panel anyway.
            PhotoAdjustments p = solvazo.SolvaZoMain.getInstance().createPhoto(solvazo.SolvaZoMain.mainWindow.getPhotos(), files[0], null);
            p.decodeImage(solvazo.SolvaZoMain.mainWindow.getPhotos(), 750, 500, true);

            previewImage = p.getDecodedImage();
            previewPanel.repaint();
        } else {

            previewImage = null;
            previewPanel.repaint();
        }

        refreshPreviewLater();
    }

    public void saveSettingsLater() {
        SwingUtilities.invokeLater(new SaveSettingsRunnable(this));
    }


    /**
     * Starts the photo import on tab 0 or the video job on tab 1, then clears the subfolder
     * choice, the video path and selectedFile.
     */
    final void onClearClicked(ActionEvent e) {

        if (sourceTabs.getSelectedIndex() == 0) {
            startImport();
        } else {
            startJob();
        }

        // The reset runs after startImport or startJob return, even when they stopped early at a
        // confirmation or error, so the form is cleared in every case.
        createSubfolderCheckBox.setSelected(false);
        subfolderNameField.setText("");
        videoPathField.setText("");
        selectedFile = null;

    }


    /**
     * Builds every component and all nested GroupLayouts. Source controls go on the left, options
     * and the preview in the middle, the destination on the right and the buttons below. Listeners
     * forward events to the on* methods.
     */
    private void initComponents() {

        optionsPanel = new JPanel();
        bottomPanel = new JPanel();
        advancedCheckBox = new JCheckBox();
        statusLabel = new JLabel();
        previewPanel = new RendererPanel(this);
        keepFolderStructureCheckBox = new JCheckBox();
        createSubfolderCheckBox = new JCheckBox();
        subfolderNameField = new JTextField();
        limitWidthCheckBox = new JCheckBox();
        widthLimitField = new JTextField();
        widthLabel = new JLabel();
        resizeCheckBox = new JCheckBox();
        prefixCheckBox = new JCheckBox();
        noteLabel = new JLabel();
        includeSubfoldersCheckBox = new JCheckBox();
        buttonPanel = new JPanel();
        clearButton = new JButton();
        importButton = new JButton();
        leftPanel = new JPanel();
        sourceTabs = new JTabbedPane();
        photoTab = new JPanel();
        sourceChooserPanel = new JPanel();
        videoTab = new JPanel();
        chooseVideoButton = new JButton();
        videoPathField = new JTextField();
        videoHintLabel = new JLabel();
        sourcePathField = new JTextField();
        sourceHeaderPanel = new JPanel();
        sourceHeaderLabel = new JLabel();
        rightPanel = new JPanel();
        destChooserPanel = new JPanel();
        destHeaderPanel = new JPanel();
        destHeaderLabel = new JLabel();
        destPathField = new JTextField();

        // The dialog's preferred size is fixed in unscaled pixels, while the inner panels use
        // UiScale. The constructor later overrides the real size with scaled values.
        setTitle(StringDecoder.decode(""));
        setPreferredSize(new Dimension(1000, 456));

        // bottomPanel switches to BorderLayout because the constructor places progressHolder into
        // it.
        bottomPanel.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(20)));
        bottomPanel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(900), UiScale.getInstance().scaleInt(20)));
        bottomPanel.setLayout(new BorderLayout());

        advancedCheckBox.setText(Messages.translate(TextDecoder.decode("")));
        advancedCheckBox.setToolTipText("");
        advancedCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        advancedCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        advancedCheckBox.addActionListener(new ActionRelay2(this));

        statusLabel.setText(Messages.translate(StringDecoder.decode("")));

        previewPanel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(450), UiScale.getInstance().scaleInt(300)));

        // The preview panel has no child components. Its GroupLayout holds only a stretchable gap,
        // so its size comes from the scaled preferred size above and paintPreview draws on it.
        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
                previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 10, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
                previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 10, Short.MAX_VALUE)
        );

        // Keeping the folder structure is on by default and is read as is by startImport and
        // startJob.
        keepFolderStructureCheckBox.setSelected(true);
        keepFolderStructureCheckBox.setText(Messages.translate(TextDecoder.decode("")));
        keepFolderStructureCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        keepFolderStructureCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);

        createSubfolderCheckBox.setText(Messages.translate(StringDecoder.decode("")));
        createSubfolderCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        createSubfolderCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        createSubfolderCheckBox.addActionListener(new CreateSubfolderCheckBoxListener(this));

        limitWidthCheckBox.setText(Messages.translate(TextDecoder.decode("")));
        // These resize-related controls start disabled and are only turned on step by step through
        // onAdvancedToggled, onResizeToggled and onLimitWidthToggled.
        limitWidthCheckBox.setEnabled(false);
        limitWidthCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        limitWidthCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        limitWidthCheckBox.addActionListener(new LimitWidthCheckBoxListener(this));

        // The width field starts neither editable nor enabled. Only onLimitWidthToggled makes it
        // both, and onWidthFocusLost validates what is typed.
        widthLimitField.setEditable(false);
        widthLimitField.setHorizontalAlignment(SwingConstants.RIGHT);
        widthLimitField.setText("");
        widthLimitField.setToolTipText("");
        widthLimitField.setEnabled(false);
        widthLimitField.addFocusListener(new WidthLimitFieldFocusListener(this));

        widthLabel.setText(StringDecoder.decode(""));
        widthLabel.setEnabled(false);

        resizeCheckBox.setText(Messages.translate(TextDecoder.decode("")));
        resizeCheckBox.setEnabled(false);
        resizeCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        resizeCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        resizeCheckBox.addActionListener(new ResizeCheckBoxListener(this));

        prefixCheckBox.setText(Messages.translate(StringDecoder.decode("")));
        // The prefix box stays disabled until onSubfolderToggled runs with subfolder creation
        // selected.
        prefixCheckBox.setEnabled(false);
        prefixCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        prefixCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);

        // The note is set in italics. The constructor shows it only when no license is present.
        noteLabel.setFont(noteLabel.getFont().deriveFont(noteLabel.getFont().getStyle() | java.awt.Font.ITALIC));
        noteLabel.setText(Messages.translate(TextDecoder.decode("")));

        includeSubfoldersCheckBox.setText(Messages.translate(StringDecoder.decode("")));
        includeSubfoldersCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        includeSubfoldersCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        // ItemListener fires on both selection and deselection, so each toggle leads to one call
        // of the handler.
        includeSubfoldersCheckBox.addItemListener(new IncludeSubfoldersItemListener(this));

        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        // Horizontal layout of the options column: each checkbox is left-aligned. Prefix and
        // resize are indented by 21 pixels under their parent options, and the width field has a
        // fixed width of 64 next to its label.
        optionsPanelLayout.setHorizontalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, optionsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(includeSubfoldersCheckBox)
                                        .addComponent(keepFolderStructureCheckBox)
                                        .addComponent(statusLabel)
                                        .addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                                .addGap(21, 21, 21)
                                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(prefixCheckBox)
                                                        .addComponent(resizeCheckBox)
                                                )
                                        )
                                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                                .addComponent(advancedCheckBox)
                                                .addGap(18, 18, 18)
                                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                                                .addComponent(limitWidthCheckBox)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(widthLimitField, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(widthLabel)
                                                        )
                                                        .addComponent(noteLabel)
                                                )
                                        )
                                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                                .addComponent(createSubfolderCheckBox)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(subfolderNameField, -1, 260, Short.MAX_VALUE)
                                        )
                                )
                                .addContainerGap()
                        )
        );

        // Vertical order in the options column: preview, status, subfolder row, prefix, the two
        // folder options, advanced with the note, then the resize row. A final stretchable gap
        // absorbs the extra height.
        optionsPanelLayout.setVerticalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                .addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(statusLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(createSubfolderCheckBox)
                                        .addComponent(subfolderNameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(prefixCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(includeSubfoldersCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(keepFolderStructureCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(advancedCheckBox)
                                        .addComponent(noteLabel)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(resizeCheckBox)
                                        .addComponent(limitWidthCheckBox)
                                        .addComponent(widthLimitField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(widthLabel)
                                )
                                .addGap(0, 0, Short.MAX_VALUE)
                        )
        );

        clearButton.setText(Messages.translate(TextDecoder.decode("")));
        clearButton.addActionListener(new ClearButtonListener(this));

        importButton.setText(Messages.translate(StringDecoder.decode("")));
        // The import button starts disabled. countFiles and updateStartButton are what enable it.
        importButton.setEnabled(false);
        importButton.addActionListener(new ImportButtonListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(importButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(clearButton)
                                .addContainerGap(-1, Short.MAX_VALUE)
                        )
        );
        // linkSize gives both buttons the same width, whatever the lengths of their translated
        // labels.
        buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{clearButton, importButton});

        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(importButton)
                                        .addComponent(clearButton)
                                )
                                .addContainerGap()
                        )
        );

        // Tab changes go through a listener to onTabChanged, which rewires the options and the
        // path field.
        sourceTabs.addChangeListener(new SourceTabsChangeListener(this));

        photoTab.setRequestFocusEnabled(false);

        sourceChooserPanel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(400)));
        sourceChooserPanel.setRequestFocusEnabled(false);

        // This placeholder layout holds only a gap. The constructor replaces it with BorderLayout
        // and puts sourceChooser inside.
        GroupLayout sourceChooserPanelLayout = new GroupLayout(sourceChooserPanel);
        sourceChooserPanel.setLayout(sourceChooserPanelLayout);
        sourceChooserPanelLayout.setHorizontalGroup(
                sourceChooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        sourceChooserPanelLayout.setVerticalGroup(
                sourceChooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout photoTabLayout = new GroupLayout(photoTab);
        photoTab.setLayout(photoTabLayout);
        photoTabLayout.setHorizontalGroup(
                photoTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(photoTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(sourceChooserPanel, -1, 458, Short.MAX_VALUE)
                                .addContainerGap()
                        )
        );
        photoTabLayout.setVerticalGroup(
                photoTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(photoTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(sourceChooserPanel, -1, 303, Short.MAX_VALUE)
                                .addContainerGap()
                        )
        );

        // Added first, so the photo tab is index 0, the value that the index checks throughout the
        // class use for folder imports.
        sourceTabs.addTab(Messages.translate(TextDecoder.decode("")), photoTab);

        chooseVideoButton.setText(Messages.translate(StringDecoder.decode("")));
        chooseVideoButton.addActionListener(new ChooseVideoButtonListener(this));

        videoPathField.setToolTipText("");
        videoPathField.addKeyListener(new VideoPathKeyListener(this));

        videoHintLabel.setText(Messages.translate(TextDecoder.decode("")));
        videoHintLabel.setToolTipText("");

        GroupLayout videoTabLayout = new GroupLayout(videoTab);
        videoTab.setLayout(videoTabLayout);
        videoTabLayout.setHorizontalGroup(
                videoTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(videoTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(videoTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(videoPathField, -1, 458, Short.MAX_VALUE)
                                        .addComponent(chooseVideoButton)
                                        .addComponent(videoHintLabel)
                                )
                                .addContainerGap()
                        )
        );
        videoTabLayout.setVerticalGroup(
                videoTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(videoTabLayout.createSequentialGroup()
                                .addGap(40, 40, 40)
                                .addComponent(chooseVideoButton)
                                .addGap(18, 18, 18)
                                .addComponent(videoHintLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(videoPathField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(-1, Short.MAX_VALUE)
                        )
        );

        // Added second, so the video tab is index 1.
        sourceTabs.addTab(Messages.translate(StringDecoder.decode("")), videoTab);

        // The source path field is read-only and only filled by code, from the chooser, the typed
        // video path or the file chooser.
        sourcePathField.setEditable(false);
        sourcePathField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(350), UiScale.getInstance().getScaledSize(24, 0.5f)));

        sourceHeaderLabel.setFont(sourceHeaderLabel.getFont().deriveFont(sourceHeaderLabel.getFont().getStyle() | java.awt.Font.BOLD));
        sourceHeaderLabel.setForeground(solvazo.Palette.green);
        sourceHeaderLabel.setText(Messages.translate(TextDecoder.decode("")));

        GroupLayout sourceHeaderPanelLayout = new GroupLayout(sourceHeaderPanel);
        sourceHeaderPanel.setLayout(sourceHeaderPanelLayout);
        sourceHeaderPanelLayout.setHorizontalGroup(
                sourceHeaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(sourceHeaderPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(sourceHeaderLabel, -1, -1, Short.MAX_VALUE)
                                .addContainerGap()
                        )
        );
        sourceHeaderPanelLayout.setVerticalGroup(
                sourceHeaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(sourceHeaderPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(sourceHeaderLabel)
                                .addContainerGap()
                        )
        );

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
                leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(leftPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(sourceTabs)
                                        .addComponent(sourcePathField, -1, -1, Short.MAX_VALUE)
                                        .addComponent(sourceHeaderPanel, -1, -1, Short.MAX_VALUE)
                                )
                                .addContainerGap()
                        )
        );
        // The trailing alignment pins the left column's contents to the bottom, with the tabs
        // taking the stretch between the path field and the bottom gap.
        leftPanelLayout.setVerticalGroup(
                leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                leftPanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(sourceHeaderPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(sourcePathField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(sourceTabs)
                                        .addContainerGap()
                        )
        );

        destChooserPanel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(400)));

        GroupLayout destChooserPanelLayout = new GroupLayout(destChooserPanel);
        destChooserPanel.setLayout(destChooserPanelLayout);
        destChooserPanelLayout.setHorizontalGroup(
                destChooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        destChooserPanelLayout.setVerticalGroup(
                destChooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        destHeaderLabel.setFont(destHeaderLabel.getFont().deriveFont(destHeaderLabel.getFont().getStyle() | java.awt.Font.BOLD));
        destHeaderLabel.setForeground(solvazo.Palette.green);
        destHeaderLabel.setText(Messages.translate(StringDecoder.decode("")));

        GroupLayout destHeaderPanelLayout = new GroupLayout(destHeaderPanel);
        destHeaderPanel.setLayout(destHeaderPanelLayout);
        destHeaderPanelLayout.setHorizontalGroup(
                destHeaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(destHeaderPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(destHeaderLabel, -1, 466, Short.MAX_VALUE)
                                .addContainerGap()
                        )
        );
        destHeaderPanelLayout.setVerticalGroup(
                destHeaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(destHeaderPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(destHeaderLabel)
                                .addContainerGap()
                        )
        );

        destPathField.setEditable(false);
        destPathField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(350), UiScale.getInstance().getScaledSize(24, 0.5f)));

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rightPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(destChooserPanel, -1, 472, Short.MAX_VALUE)
                                        .addComponent(destHeaderPanel, -1, -1, Short.MAX_VALUE)
                                        .addComponent(destPathField, -1, -1, Short.MAX_VALUE)
                                )
                                .addContainerGap()
                        )
        );
        rightPanelLayout.setVerticalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                rightPanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(destHeaderPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(destPathField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addGap(9, 9, 9)
                                        .addComponent(destChooserPanel, -1, 357, Short.MAX_VALUE)
                                        .addGap(0, 0, 0)
                        )
        );

        // The content pane places the left column, the options and bottom panels and the right
        // column side by side, with the button panel aligned to the right below them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(leftPanel, -1, -1, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(bottomPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                                        .addComponent(optionsPanel, -1, -1, Short.MAX_VALUE)
                                                )
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(rightPanel, -1, -1, Short.MAX_VALUE)
                                        )
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap(-1, Short.MAX_VALUE)
                                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                                .addContainerGap()
                        )
        );
        // The options and bottom panels are forced to the same width, so the progress row under
        // the options is exactly as wide as the column above it.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{bottomPanel, optionsPanel});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(32, 32, 32)
                                                .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                .addComponent(bottomPanel, -1, -1, GroupLayout.PREFERRED_SIZE)
                                                .addGap(8, 8, 8)
                                        )
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(rightPanel, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(leftPanel, -1, -1, Short.MAX_VALUE)
                                                )
                                                .addGap(12, 12, 12)
                                        )
                                )
                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()
                        )
        );

        // pack sizes the dialog from the preferred sizes, but the constructor's later setSize and
        // setMinimumSize calls decide the final size.
        pack();
    }

    void onCloseClicked(ActionEvent e) {
        // Only hides the dialog. Tasks already queued are left alone, and no new scan is queued
        // because the visible flag is false.
        setVisible(false);
    }

    /**
     * Counts media files under dir, starting from i, and returns the new total. -1 means stopped,
     * and once any call returns -1 it passes through every later call.
     */
    public int countFilesRecursive(File dir, int i) {
        // Both a previous -1 and a path shorter than five characters end the count at once, so a
        // failed subtree makes every later sibling return -1 too.
        if (i == -1 || dir.getPath().length() < 5)
            return -1;
        if (Thread.currentThread().isInterrupted())
            return -1;
        // The status label is updated with the running total on entry to each folder, so the text
        // shows progress while a long count runs.
        statusLabel.setText(Messages.translate(TextDecoder.decode("")) + "" + i);
        final boolean include = includeSubfoldersCheckBox.isSelected();

        // The filter gets this Vector, the include-subfolders flag and the entry count. Every
        // folder it has added to the Vector after listing is counted recursively below.
        final Vector folders = new Vector();
        Integer len = dir.list().length;

        File[] files = dir.listFiles(new MediaFileFilter(this, len, folders, include));

        // The interrupt check is repeated after the listing, which can take long, so an
        // interrupted thread still reports -1.
        if (Thread.currentThread().isInterrupted())
            return -1;

        // Worked example: dir yields 3 matching files and folders A and B. The count becomes 0 + 3
        // = 3. A with 2 files raises it to 5, and B with none leaves 5.
        if (files != null) {
            i += files.length;
            for (int j = 0; j < folders.size(); j++)
                i = countFilesRecursive((File) folders.get(j), i);
        }

        return i;
    }


    void onWidthFocusLost(FocusEvent e) {

        // 1920 is the fallback width. When the text does not parse, the field is reset to 1920,
        // which then passes the check below.
        int width = 1920;
        try {
            width = Integer.parseInt(widthLimitField.getText());
        } catch (NumberFormatException err) {
            widthLimitField.setText("" + width);
        }
        // Widths below 640 are rejected, except 0. For example, 500 shows a message and resets the
        // field, while 0 and 800 are kept.
        if (width < 640 && width != 0) {
            MessageDialogs.showMessage(this, Messages.translate(TextDecoder.decode("")),
                    Messages.translate(StringDecoder.decode("")),
                    0);
            widthLimitField.setText(TextDecoder.decode(""));
        }
    }

    /**
     * Recounts the source folder on the calling thread and then updates the status label, the
     * progress bar maximum and the import button from the result.
     */
    public void countFiles(File dir) {

        // The button stays disabled while counting, so an import cannot start with a stale count.
        importButton.setEnabled(false);

        // The file list is replaced before counting, so getFileList never returns entries from an
        // earlier folder.
        fileList = new Vector();

        int count = countFilesRecursive(dir, 0);

        // A result of -1, from an interrupted count or a path that is too short, leaves the
        // previous fileCount unchanged instead of storing -1.
        if (count > -1) {
            fileCount = count;
        }

        this.statusLabel.setText(Messages.translate(TextDecoder.decode("")) + "" + fileCount);
        this.getProgressBar().setString("");
        // The main window's progress is reset to zero so a new run starts from an empty bar.
        mainFrame.setProgress(StringDecoder.decode(""),
                "", 0, 0);

        // The progress bar's maximum becomes the file count, so a task that advances it once per
        // file fills it exactly.
        this.getProgressBar().setMaximum(fileCount);

        // Importing is allowed only when at least one file was found. With a count of 0 the button
        // stays disabled.
        importButton.setEnabled(fileCount > 0);
    }


    /**
     * Video path: optionally creates a subfolder named from subfolderNameField, replacing one that
     * already exists, then has the main window create a folder task for selectedFile.
     */
    public void startJob() {

        String dest = destPathField.getText();

        // A subfolder is only made when the box is selected and a name is present. Otherwise the
        // destination is the destination field's path as it stands.
        if (createSubfolderCheckBox.isSelected() && !subfolderNameField.getText().isEmpty()) {


            // The prefix stays empty here. The prefix checkbox reaches createFolderTask only as a
            // flag, unlike startImport, which computes the prefix itself.
            String prefix = "";

            dest = destPathField.getText() + File.separator + prefix + subfolderNameField.getText();
            File dest2 = new File(dest);

            // delete if already exists, once the user agrees
            if (dest2.exists()) {
                // Any answer other than Yes returns before deleting anything, so an existing
                // folder is only removed after confirmation.
                if (MessageDialogs.showConfirmDialog(this, Messages.translate("The folder exists already. Delete it with all its files?") + "\n" + dest2.getPath(), SolvaZoMain.shortTitle, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
                    return;
                FileUtils.deleteAll(dest2);
            }

            // File.mkdir creates only the last path element and returns false when the parent does
            // not exist, which leads to the error message and the early return.
            if (!dest2.mkdir()) {
                MessageDialogs.showMessage(this, Messages.translate(StringDecoder.decode("")) + "\n" + dest2.getPath(), Messages.translate(TextDecoder.decode("")),
                        0);
                return;
            }
            // The destination chooser is rescanned so the new subfolder shows up in it straight
            // away.
            destChooser.rescanCurrentDirectory();
        }
        // The task the main window returns replaces activeDialog, so cancel and progress handling
        // that use activeDialog act on this job.
        activeDialog = mainFrame.createFolderTask(selectedFile,
                dest,
                prefixCheckBox.isSelected(),
                keepFolderStructureCheckBox.isSelected(),
                resizeCheckBox.isSelected());
    }

    /**
     * The order matters: the path and the stored setting are updated before countFiles runs, so
     * the status shown during the count belongs to the new folder.
     */
    private void setSourceFolder(File f) {
        sourcePathField.setText(f.getPath());
        LRTSettings.getInstance().importerSourcePath = f.getPath();
        countFiles(f);

    }

    public void setPreviewImage(BufferedImage preview) {

        // Replaces the preview and repaints. Passing null makes paintPreview show the logo again.
        this.previewImage = preview;

        previewPanel.repaint();
    }

    public BeanModel getSourceChooser() {
        return sourceChooser;
    }

    void onVideoPathChanged(KeyEvent e) {
        String path = videoPathField.getText();
        if (path.startsWith("")) {
            path = path.substring(1, path.length());
            videoPathField.setText(path);

        }

        if (path.endsWith("")) {
            path = path.substring(0, path.length() - 1);
            videoPathField.setText(path);

        }

        // Each key event rebuilds selectedFile from the field text. When the path has a parent,
        // that folder is stored as the last video location.
        selectedFile = new File(path);

        sourcePathField.setText(selectedFile.getPath());

        if (selectedFile.getParent() != null) {
            LRTSettings.getInstance().importVideoLastPath = selectedFile.getParentFile().getPath();
        }

        // setSelected fires no ActionEvent, so onSubfolderToggled does not run here and the prefix
        // box keeps its current enabled state.
        createSubfolderCheckBox.setSelected(true);
        // The file's base name is proposed as the subfolder name, so each video goes into a folder
        // named after it by default.
        subfolderNameField.setText(FileUtils.getBaseName(selectedFile));

        updateStartButton();

    }


    /**
     * Photo path: checks the file list against license and size limits, optionally creates a
     * subfolder, reads the width limit, asks for confirmation when width limiting is on, and then
     * has the main window create the import task.
     */
    public void startImport() {

        Vector files = getFileList(new File(sourcePathField.getText()));


        // The threshold is parsed from an EncodedString. When the list is larger and
        // licenseChecker reports no license, a warning is shown and nothing is imported.
        if (files.size() > Integer.parseInt(new EncodedString(new long[]{-6567892116040843544L, 3433539276790523832L}).toString()) && !SolvaZoMain.licenseChecker.isLicensed()) {
            mainFrame.showWarning(Messages.translate(new EncodedString(new long[]{}).toString()),
                    (String) null,
                    false);
            return;
        }

        // More than 4000 files asks for confirmation. Only the first option, index 0, continues.
        if (files.size() > 4000) {
            int res = MessageDialogs.showOptionDialog(this,
                    "" + Messages.translate(StringDecoder.decode("")) + "" + files.size() + "" + Messages.translate(TextDecoder.decode("")) + "",
                    Messages.translate(StringDecoder.decode("")), 0, 3,
                    null, new String[]{Messages.translate("YES"), Messages.translate("")},
                    Messages.translate(""));
            if (res != 0)
                return;
        }


        // A zero count enqueues a NoFilesTask and replaces activeDialog. The method then goes on
        // to build the destination.
        if (fileCount == 0) {
            activeDialog = new NoFilesTask(this, TextDecoder.decode(""), Messages.translate(StringDecoder.decode("")), true);

            mainFrame.taskQueue.enqueue(activeDialog);
        }


        String dest = destPathField.getText();

        // The subfolder is built from the destination path, an optional prefix and the typed name.
        // An existing folder is reused as is, unlike in startJob, which deletes it.
        if (createSubfolderCheckBox.isSelected() && !subfolderNameField.getText().isEmpty()) {

            String prefix = "";
            if (prefixCheckBox.isSelected()) {

                // The prefix is computed by the main window from the file list, so it is only
                // known after the limits above have passed.
                prefix = mainFrame.computeSubfolderPrefix(files);

            }

            dest = destPathField.getText() + File.separator + prefix + subfolderNameField.getText();
            File dest2 = new File(dest);
            if (!dest2.exists()) {
                if (!dest2.mkdir()) {
                    MessageDialogs.showMessage(this, Messages.translate(TextDecoder.decode("")) + "\n" + dest2.getPath(), Messages.translate(StringDecoder.decode("")),
                            0);
                    return;
                } else {
                    destChooser.rescanCurrentDirectory();
                }
            }

        }


        // The width stays 0 when the field does not parse, and the field is then emptied. The task
        // receives 0 in that case.
        int resize = 0;
        try {
            resize = Integer.parseInt(widthLimitField.getText());
        } catch (NumberFormatException e) {
            widthLimitField.setText("");
        }


        // A selected width limit needs an explicit Yes before anything is queued. Any other answer
        // returns without creating a task.
        if (limitWidthCheckBox.isSelected()) {
            int res = MessageDialogs.showOptionDialog(this,
                    "" + Messages.translate(TextDecoder.decode("")) + "" + Messages.translate(StringDecoder.decode("")) + "",
                    Messages.translate(TextDecoder.decode("")), 0, 3,
                    null, new String[]{Messages.translate("YES"), Messages.translate("")},
                    Messages.translate(""));
            if (res != 0)
                return;
        }


        Logger.log("" + dest);

        // Every option is read at this moment and passed on to the main window's import task. The
        // result replaces activeDialog.
        activeDialog = mainFrame.createImportTask(files,
                dest,
                advancedCheckBox.isSelected(),
                keepFolderStructureCheckBox.isSelected(),
                resizeCheckBox.isSelected(),
                limitWidthCheckBox.isSelected(),
                resize, includeSubfoldersCheckBox.isSelected());
    }

    void onResizeToggled(ActionEvent e) {

        // The width label and the limit box follow resize, and deselecting resize also clears the
        // limit selection.
        widthLabel.setEnabled(resizeCheckBox.isSelected());
        limitWidthCheckBox.setEnabled(resizeCheckBox.isSelected());
        if (!resizeCheckBox.isSelected())
            limitWidthCheckBox.setSelected(false);
        // After any toggle of resize, the width field is left disabled and read-only. Only
        // onLimitWidthToggled turns it back on.
        widthLimitField.setEditable(false);
        widthLimitField.setEnabled(false);
    }

    void onLimitWidthToggled(ActionEvent e) {

        // The width field is editable exactly while width limiting is selected.
        widthLimitField.setEnabled(limitWidthCheckBox.isSelected());
        widthLimitField.setEditable(limitWidthCheckBox.isSelected());


    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    void onChooseFilesClicked(ActionEvent e) {

        // The chooser opens at the last stored video location and allows several files to be
        // selected at once.
        JFileChooser fc = new JFileChooser(LRTSettings.getInstance().importVideoLastPath);
        fc.setMultiSelectionEnabled(true);
        fc.setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));
        fc.setSize(new Dimension(UiScale.getInstance().
                getScaledSize(800, 0.65f), UiScale.getInstance().getScaledSize(600, 0.45f)));
        fc.setPreferredSize(new Dimension(UiScale.getInstance().
                getScaledSize(800, 0.65f), UiScale.getInstance().getScaledSize(600, 0.45f)));
        int returnVal = fc.showOpenDialog(this);

        // Cancelling or closing the chooser returns without touching any field.
        if (returnVal != JFileChooser.APPROVE_OPTION)
            return;


        int res = 0;
        // A single selection skips the question and keeps res at 0. Several files need the first
        // option, index 0, to go on.
        if (fc.getSelectedFiles().length > 1)
            res = MessageDialogs.showOptionDialog(this,
                    "" + Messages.translate(StringDecoder.decode("")) + "" + fc.getSelectedFiles().length + " " +
                            Messages.translate(TextDecoder.decode("")) + "" + destPathField.getText() + "" +
                            Messages.translate(StringDecoder.decode("")) + "",
                    Messages.translate(TextDecoder.decode("")), 0,
                    3, null,
                    new String[]{Messages.translate("YES"), Messages.translate("")},
                    Messages.translate(""));
        if (res != 0)
            return;

        // Each chosen file in turn becomes selectedFile and fills the path fields and subfolder
        // name. With several files, startJob runs once per file, so each gets its own subfolder
        // and folder task.
        for (int i = 0; i < fc.getSelectedFiles().length; i++) {


            selectedFile = fc.getSelectedFiles()[i];

            // The file's own path is stored as the last video location, so the next chooser opens
            // at it.
            LRTSettings.getInstance().importVideoLastPath = selectedFile.getPath();

            if (selectedFile != null) {
                videoPathField.setText(selectedFile.getPath());
                sourcePathField.setText(selectedFile.getPath());
            } else {
                sourcePathField.setText("");
            }

            createSubfolderCheckBox.setSelected(true);
            subfolderNameField.setText(FileUtils.getBaseName(selectedFile));

            if (fc.getSelectedFiles().length > 1)
                startJob();

        }
        // After a batch the form is reset, so the last file of the batch does not stay selected. A
        // single file stays selected for the import button.
        if (fc.getSelectedFiles().length > 1) {
            createSubfolderCheckBox.setSelected(false);
            subfolderNameField.setText("");
            videoPathField.setText("");
            sourcePathField.setText("");
            selectedFile = null;
        }
        updateStartButton();
    }

    public BeanModel getDestinationChooser() {
        return destChooser;
    }

    public int getFileCount() {
        return fileCount;
    }

    /**
     * Construct new dialog instance (will be hidden by default).
     */
    public ImportDialog(MainWindow frame) {
        // Passing the main window as owner ties the dialog to it, and setLocationRelativeTo below
        // centres it on that window.
        super(frame);
        fileCount = 0;
        activeDialog = null;
        progressHolder = new JPanel(new BorderLayout());
        progressBar = new JProgressBar();

        fileList = new Vector();

        busy = false;
        // mainFrame must be set before initComponents and the choosers, because later methods use
        // its task queue and factories.
        mainFrame = frame;

        // initComponents creates every field that the remaining constructor steps and the
        // listeners use, so it has to run before them.
        initComponents();

        // The tabbed pane gets a custom UI with a dark grey tab colour, and install applies the
        // remaining styling.
        sourceTabs.setUI(new ColoredTabbedPaneUI(new Color(70, 70, 70)));
        ColoredTabbedPaneUI.install(sourceTabs);

        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));

        // The advanced option is enabled only under a pro license, and the note is shown only when
        // there is no license at all.
        advancedCheckBox.setEnabled(SolvaZoMain.licenseChecker.isProLicense());
        noteLabel.setVisible(!SolvaZoMain.licenseChecker.isLicensed());


        // The borderless cancel button sits next to the progress bar in the same row, and its
        // listener receives this dialog.
        cancelButton = new JButton(frame.icons.cancelIcon);
        cancelButton.setBorder(null);
        cancelButton.addActionListener(new CancelButtonListener(this));


        // The progress bar paints a text string, in the small UI font size, starting empty.
        progressBar.setStringPainted(true);
        progressBar.setString("");
        progressBar.setFont((progressBar.getFont().deriveFont(UiScale.getInstance().getSmallSize())));

        // Vertical glue above and below centres the progress row in the bottom panel. The border
        // adds space at the sides and bottom.
        Box panel = Box.createVerticalBox();

        panel.setBorder(BorderFactory.createEmptyBorder(0, UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(5)));
        panel.add(Box.createVerticalGlue());
        panel.add(Box.createVerticalStrut(UiScale.getInstance().scaleInt(5)));
        Box row = Box.createHorizontalBox();
        row.add(progressBar);
        row.add(cancelButton);
        panel.add(row);

        panel.add(Box.createVerticalGlue());


        // This panel replaces the one created at the top of the constructor. It is the one added
        // to bottomPanel and returned by getProgressHolder, and it starts hidden.
        progressHolder = new JPanel(new BorderLayout());
        progressHolder.setVisible(false);
        progressHolder.add(panel, StringDecoder.decode(""));

        this.bottomPanel.add(progressHolder, TextDecoder.decode(""));

        // The size and minimum size use the same scaled values, so the dialog cannot be made
        // smaller than its starting size.
        setSize(new Dimension(UiScale.getInstance().getScaledSize(1200, 0.55f), UiScale.getInstance().getScaledSize(670, 0.65f)));
        setMinimumSize(new Dimension(UiScale.getInstance().getScaledSize(1200, 0.55f), UiScale.getInstance().getScaledSize(670, 0.65f)));
        setLocationRelativeTo(frame);

        // The source chooser starts at the stored source path, and the path it returns fills the
        // source field.
        sourceChooser = new BeanModel(LRTSettings.getInstance().importerSourcePath);
        sourceChooser.setMultiSelectionEnabled(false);
        File source = sourceChooser.showDialog(new File(LRTSettings.getInstance().importerSourcePath));
        sourcePathField.setText(source.getPath());


        destChooser = new BeanModel(LRTSettings.getInstance().importerDestPath);
        destChooser.setMultiSelectionEnabled(false);
        // The destination chooser follows the same pattern with the stored destination path.
        File dest = destChooser.showDialog(new File(LRTSettings.getInstance().importerDestPath));
        destPathField.setText(dest.getPath());

        // The chooser's UI is cast to ExportTreeUI to reach its popup menu, so this needs that UI
        // type to be installed on destChooser.
        JPopupMenu popup = ((ExportTreeUI) destChooser.getUI()).getPopupMenu();

        // The first popup entry gets a translated label and a listener bound to this dialog, and
        // is added after the menu's existing entries.
        final JMenuItem item = new JMenuItem(Messages.translate(StringDecoder.decode("")));
        item.addActionListener(new DestinationMenuItemListener(this));
        popup.add(item);
        // reads the main window's folder tree again, which shows the imported files
        final JMenuItem refreshItem = new JMenuItem();
        refreshItem.addActionListener(new RefreshActionListener(this));
        popup.add(refreshItem);


        // Chooser property changes reach the dialog through these listeners, which is how a new
        // folder selection gets to the dialog's methods.
        sourceChooser.addPropertyChangeListener(new SourceChooserPropertyListener(this));


        destChooser.addPropertyChangeListener(new DestinationChooserPropertyListener(this));

        // The placeholder GroupLayout from initComponents is replaced by BorderLayout so the
        // chooser component can fill the panel.
        sourceChooserPanel.setLayout(new BorderLayout());
        sourceChooserPanel.add(sourceChooser, TextDecoder.decode(""));
        destChooserPanel.setLayout(new BorderLayout());
        destChooserPanel.add(destChooser, StringDecoder.decode(""));

        // The placeholder listener watches the subfolder name field's document, so it reacts to
        // every edit, including text set by code such as the base-name proposals.
        subfolderNameField.getDocument()
               .addDocumentListener(new PlaceholderListener(subfolderNameField));

    }
}
