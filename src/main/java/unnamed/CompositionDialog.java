/*
 * Swing dialog that builds one composite image from a folder of photos laid down as stripes. Each
 * chosen frame adds the band from its own offset to the far edge on top of the earlier frames,
 * with an optional alpha fade on the band's leading edge. Choosing a folder (chooseSourceFiles,
 * then loadSourceFolder) reads the first file's size, metadata and colour profile, fills the info
 * labels, starts renderTask and enables the controls. Slider and arrow-button handlers lead to
 * updateDisplay, which derives frameCount, stepPx and marginStartPx; composeStrip reads these and
 * calls updateDisplay itself first. renderAndSave composes at full source size and writes the
 * file, while onSaveSettings queues a render task and stores the options in the settings
 * singleton.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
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
import solvazo.photo.PhotoFileFilter;
import solvazo.settings.LRTSettings;

/**
 * Widget fields and composition state sit side by side. loadSourceFolder fills sourceFolder,
 * sourceFiles, sourceSize and iccProfile. updateDisplay derives frameCount, stepPx and
 * marginStartPx from these and the sliders. composeStrip and renderAndSave read both the state and
 * the widgets directly, so a slider change made while a composition runs affects the frames that
 * follow.
 */
public class CompositionDialog extends JDialog {
    private JButton marginEndUpButton;
    private JButton marginEndDownButton;
    private JButton stripesDownButton;
    private JLabel transitionTitleLabel;
    private JButton chooseFolderButton;
    /**
     * Owning main window. buildLayout reads its icons, so it must be set before buildLayout runs.
     * composeStrip reports non-preview progress through it and renderAndSave takes its default
     * colour profile.
     */
    public MainWindow app;
    private JLabel endValueLabel;
    private JButton transitionUpButton;
    private JTextField outputPathField;
    private JButton startButton;
    private JPanel optionsPanel;
    private JButton cancelButton;
    /**
     * Holds progressBar, plus the box with the icon cancel button added in the constructor. It
     * stays hidden except while a preview composition runs.
     */
    JPanel progressPanel;
    private JLabel frameCountLabel;
    /**
     * Colour profile read from the first source file, or null when none was read. When non-null,
     * renderAndSave copies it into a temporary file before writing.
     */
    ICC_Profile iccProfile;
    private JRadioButton horizontalRadio;
    private JPanel infoPanel;
    /**
     * Pixel size of the first source file, used as the size of every frame and of the final strip.
     * It is null until a folder loads successfully.
     */
    public Dimension sourceSize;
    /**
     * Scaled preview box width. paintPreview draws into this fixed box rather than the panel's
     * current bounds, and the constructor pins the panel to it.
     */
    public final int previewWidth;
    /**
     * Folder being composed. updateDisplay clears it whenever there is no file list or usable
     * size, and generateButton is enabled only while it is non-null.
     */
    public File sourceFolder;
    private JButton startUpButton;
    private JCheckBox invertCheckBox;
    private JLabel stepLabel;
    JSlider endSlider;
    private JLabel stripesTitleLabel;
    /**
     * Loader used by composeStrip for every frame. The last flag asks for a non-preview load when
     * composing for output.
     */
    public ThumbnailLoader imageLoader;
    private JButton startDownButton;
    private JSlider stripesSlider;
    private JButton transitionDownButton;
    private JLabel marginStartValueLabel;
    private JButton generateButton;
    /**
     * Image drawn by paintPreview. While it is null, the main class's logo is shown instead, inset
     * by a 10% border.
     */
    public BufferedImage previewImage;
    /**
     * Pixel offset along the chosen direction where stripes start, recomputed by updateDisplay as
     * a percentage of width or height.
     */
    public int marginStartPx;
    private JLabel endTitleLabel;
    JSlider transitionSlider;
    JProgressBar progressBar;
    /**
     * Photos listed from sourceFolder by the photo filter. composeStrip sorts whatever array it
     * receives in place, so passing this field reorders it.
     */
    public File[] sourceFiles;
    private JLabel sizeTitleLabel;
    private JCheckBox overwriteCheckBox;
    private JLabel sizeLabel;
    private JLabel marginEndValueLabel;
    JPanel previewPanel;
    private JTextField folderPathField;
    private JLabel outputLabel;
    private JButton endDownButton;
    /**
     * Read by startRendering, before it decides whether to cancel the running task, and by
     * composeStrip in preview mode. startRendering and closeDialog reset it to false after a
     * cancel.
     */
    boolean cancelRequested;
    private JLabel directionLabel;
    private JLabel transitionValueLabel;
    private JRadioButton verticalRadio;
    private JLabel frameTitleLabel;
    /**
     * Background job last started by startRendering. Both startRendering and closeDialog stop it
     * with cancel(true), and composeStrip stops its loop when its thread is interrupted.
     */
    ActionBase renderTask;
    JSlider startSlider;
    private JLabel folderLabel;
    JSlider marginEndSlider;
    private JCheckBox revealCheckBox;
    private JButton marginStartDownButton;
    private JButton endUpButton;
    /**
     * Stripe width in pixels from updateDisplay, raised to 1 when the division gives less. It is
     * shown in stepLabel.
     */
    public int stepPx;
    private JLabel stripesValueLabel;
    private JLabel stepTitleLabel;
    /**
     * Number of stripes to compose. updateDisplay sets it to the stripes slider value, capped at
     * the frames inside the start/end range. composeStrip runs its loop this many times.
     */
    public int frameCount;
    /**
     * Starting folder for the chooser while no folder is selected, built from the stored last
     * path.
     */
    public File lastCompositionPath;
    /**
     * Created on the first choose action and reused for later ones, so it keeps its own state
     * between openings.
     */
    public FileChooserDialog2 fileChooser = null;
    JSlider marginStartSlider;
    private JButton marginStartUpButton;
    private JLabel infoLabel;
    private ButtonGroup directionGroup;
    private JLabel startTitleLabel;
    private JLabel startValueLabel;
    private JButton stripesUpButton;
    public final int previewHeight;




    /**
     * Starts a new ImageLoadWorker for the current source and stores it in renderTask. A previous
     * task that is still running is cancelled first only when cancelRequested is set; otherwise it
     * is left running. isDng is false for a null or empty file list or a null first entry.
     * Otherwise it depends on whether the first file's lowercased extension contains the decoded
     * key.
     */
    public void startRendering() {
        if (cancelRequested && this.renderTask != null && !this.renderTask.isDone() && !this.renderTask.isCancelled()) {
            this.renderTask.cancel(true);
            this.cancelRequested = false;
        }
        boolean isDng = this.sourceFiles != null && this.sourceFiles.length > 0 && this.sourceFiles[0] != null
                && FileUtils.getExtension(this.sourceFiles[0]).toLowerCase().contains(ImageEncoder.decode(""));
        this.renderTask = new ImageLoadWorker(this, ActionKeys.decode(""), null, false, isDng);
        this.renderTask.execute();
    }

    /**
     * Copies the changed slider's value into stripesValueLabel, whichever slider raised the event,
     * then recomputes the derived values and labels.
     */
    void onPreviewLabelChanged(ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();
        this.stripesValueLabel.setText("" + slider.getValue());
        this.updateDisplay();
    }

    /**
     * Lowers marginEndSlider by 1, by 5 with the platform menu-shortcut key held, or by 10 with
     * Shift. The shortcut key wins when both are held. JSlider clamps the value to its range, so
     * pressing at 0 leaves it at 0. The other arrow handlers use the same 1/5/10 rule.
     */
    final void onMarginEndDown(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        marginEndSlider.setValue(marginEndSlider.getValue() - amount);
    }

    /**
     * Returns the dialog to its no-selection state: it shows a translated message, logs, disables
     * the option controls, and clears the source state and the path and info fields.
     * loadSourceFolder calls updateDisplay right after, which keeps generateButton off because
     * sourceFolder is now null.
     */
    public void resetSelection() {
        app.showMessage(Messages.translate(ActionKeys.decode("")), Messages.translate(ImageEncoder.decode("")));
        Logger.info(ActionKeys.decode(""));
        setControlsEnabled(false);
        // setControlsEnabled(false) also disables the folder button, so it is turned back on to
        // let the user pick another folder.
        chooseFolderButton.setEnabled(true);
        this.sourceFiles = null;
        this.sourceSize = null;
        folderPathField.setText("");
        sizeLabel.setText(ImageEncoder.decode(""));
        frameCountLabel.setText(ActionKeys.decode(""));
        stepLabel.setText(ImageEncoder.decode(""));
        outputPathField.setText("");
        this.sourceFolder = null;
    }

    /**
     * Creates, configures and lays out every widget with GroupLayout, then packs the dialog. It
     * dereferences app.icons for the arrow buttons, so app must already be set; the constructor
     * assigns it just before this call. Sliders other than stripesSlider keep JSlider's default
     * 0–100 range, so updateDisplay and composeStrip treat their values as percentages.
     */
    private void buildLayout() {
        this.directionGroup = new ButtonGroup();
        this.infoPanel = new JPanel();
        this.chooseFolderButton = new JButton();
        this.outputPathField = new JTextField();
        this.folderPathField = new JTextField();
        this.folderLabel = new JLabel();
        this.outputLabel = new JLabel();
        this.startButton = new JButton();
        this.sizeTitleLabel = new JLabel();
        this.frameTitleLabel = new JLabel();
        this.frameCountLabel = new JLabel();
        this.sizeLabel = new JLabel();
        this.stepTitleLabel = new JLabel();
        this.stepLabel = new JLabel();
        this.progressPanel = new JPanel();
        this.progressBar = new JProgressBar();
        this.infoLabel = new JLabel();
        this.generateButton = new JButton();
        this.cancelButton = new JButton();
        this.optionsPanel = new JPanel();
        this.stripesTitleLabel = new JLabel();
        this.transitionTitleLabel = new JLabel();
        this.startTitleLabel = new JLabel();
        this.endTitleLabel = new JLabel();
        this.horizontalRadio = new JRadioButton();
        this.verticalRadio = new JRadioButton();
        this.directionLabel = new JLabel();
        this.invertCheckBox = new JCheckBox();
        this.stripesDownButton = new JButton();
        this.stripesSlider = new JSlider();
        this.stripesUpButton = new JButton();
        this.stripesValueLabel = new JLabel();
        this.transitionValueLabel = new JLabel();
        this.transitionSlider = new JSlider();
        this.transitionUpButton = new JButton();
        this.transitionDownButton = new JButton();
        this.startValueLabel = new JLabel();
        this.startSlider = new JSlider();
        this.endValueLabel = new JLabel();
        this.endSlider = new JSlider();
        this.marginEndUpButton = new JButton();
        this.marginEndDownButton = new JButton();
        this.startUpButton = new JButton();
        this.startDownButton = new JButton();
        this.endUpButton = new JButton();
        this.marginStartSlider = new JSlider();
        this.endDownButton = new JButton();
        this.marginEndSlider = new JSlider();
        this.marginStartValueLabel = new JLabel();
        this.marginEndValueLabel = new JLabel();
        this.marginStartDownButton = new JButton();
        this.marginStartUpButton = new JButton();
        this.revealCheckBox = new JCheckBox();
        this.overwriteCheckBox =  new JCheckBox();
        this.previewPanel =  new PreviewPanel(this);
        chooseFolderButton.setText(Messages.translate(ActionKeys.decode("")));
        chooseFolderButton.setToolTipText(Messages.translate(ImageEncoder.decode("")));
        chooseFolderButton.addActionListener(new ChooseSourceFilesListener(this));
        folderPathField.setEditable(false);
        folderLabel.setText(Messages.translate(ActionKeys.decode("")));
        outputLabel.setText(Messages.translate(ImageEncoder.decode("")));
        startButton.setText(Messages.translate(ActionKeys.decode("")));
        // Stays disabled until setControlsEnabled(true) runs after a folder loads.
        startButton.setEnabled(false);
        startButton.addActionListener(new StartButtonListener(this));
        sizeTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sizeTitleLabel.setText(Messages.translate(ImageEncoder.decode("")));
        frameTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        frameTitleLabel.setText(Messages.translate(ActionKeys.decode("")));
        frameCountLabel.setText(ImageEncoder.decode(""));
        sizeLabel.setText(ActionKeys.decode(""));
        stepTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        stepTitleLabel.setText(Messages.translate(ImageEncoder.decode("")));
        stepLabel.setText(ActionKeys.decode(""));
        progressPanel.setLayout(new BorderLayout());
        progressPanel.add(progressBar, ImageEncoder.decode(""));
        infoLabel.setText(ActionKeys.decode(""));
        infoLabel.setToolTipText("");
        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup()
                .addGroup(infoPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(infoPanelLayout.createParallelGroup()
                        .addGroup(infoPanelLayout.createSequentialGroup()
                            .addGroup(infoPanelLayout.createParallelGroup()
                                .addComponent(folderLabel)
                                .addComponent(outputLabel))
                            .addGap(18, 18, 18)
                            .addGroup(infoPanelLayout.createParallelGroup()
                                .addComponent(outputPathField)
                                .addGroup(infoPanelLayout.createSequentialGroup()
                                    .addComponent(folderPathField)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(chooseFolderButton))))
                        .addGroup(GroupLayout.Alignment.TRAILING, infoPanelLayout.createSequentialGroup()
                            .addComponent(sizeTitleLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(frameCountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(18, 18, 18)
                            .addComponent(frameTitleLabel)
                            .addGap(18, 18, 18)
                            .addComponent(sizeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(stepTitleLabel)
                            .addGap(18, 18, 18)
                            .addComponent(stepLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(123, 123, 123))
                        .addGroup(GroupLayout.Alignment.TRAILING, infoPanelLayout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(startButton))
                        .addComponent(progressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(infoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The three title labels share the widest one's width, so the value columns to their right
        // line up.
        infoPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {frameTitleLabel, stepTitleLabel, sizeTitleLabel});

        infoPanelLayout.setVerticalGroup(
            infoPanelLayout.createParallelGroup()
                .addGroup(infoPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(folderLabel)
                        .addComponent(folderPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chooseFolderButton))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(outputPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(outputLabel))
                    .addGap(18, 18, 18)
                    .addGroup(infoPanelLayout.createParallelGroup()
                        .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sizeTitleLabel)
                            .addComponent(frameCountLabel))
                        .addGroup(GroupLayout.Alignment.TRAILING, infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(frameTitleLabel)
                            .addComponent(stepTitleLabel)
                            .addComponent(sizeLabel)
                            .addComponent(stepLabel)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(infoLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 64, Short.MAX_VALUE)
                    .addComponent(progressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(startButton))
        );
        // Gives the info title and value labels one common height, so the rows stay level whatever
        // the text.
        infoPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {frameTitleLabel, sizeLabel, infoLabel, stepTitleLabel, sizeTitleLabel, frameCountLabel, stepLabel});

        generateButton.setText(Messages.translate(ImageEncoder.decode("")));
        generateButton.setToolTipText(Messages.translate(ActionKeys.decode("")));
        // Off until updateDisplay sees a non-null sourceFolder or setControlsEnabled(true) runs.
        generateButton.setEnabled(false);
        generateButton.addActionListener(new GenerateButtonListener(this));
        cancelButton.setText(Messages.translate(ImageEncoder.decode("")));
        cancelButton.addActionListener(new CancelButtonListener(this));

        //======== optionsPanel ========
        stripesTitleLabel.setText(Messages.translate(ActionKeys.decode("")));
        transitionTitleLabel.setText(Messages.translate(ImageEncoder.decode("")));
        startTitleLabel.setText(Messages.translate(ActionKeys.decode("")));
        endTitleLabel.setText(Messages.translate(ImageEncoder.decode("")));
        directionGroup.add(horizontalRadio);
        // Horizontal is the default direction; the constructor switches to vertical only when the
        // stored setting says so.
        horizontalRadio.setSelected(true);
        horizontalRadio.setText(Messages.translate(ActionKeys.decode("")));
        horizontalRadio.setRolloverIcon(ThemeDefaults.tableFont16);
        horizontalRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        directionGroup.add(verticalRadio);
        verticalRadio.setText(Messages.translate(ImageEncoder.decode("")));
        verticalRadio.setRolloverIcon(ThemeDefaults.tableFont16);
        verticalRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        directionLabel.setText(Messages.translate(ActionKeys.decode("")));
        invertCheckBox.setText(Messages.translate(ImageEncoder.decode("")));
        invertCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        invertCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        stripesDownButton.setIcon(app.icons.leftArrowIcon);
        stripesDownButton.setBorder(null);
        stripesDownButton.setBorderPainted(false);
        stripesDownButton.setContentAreaFilled(false);
        stripesDownButton.setDefaultCapable(false);
        stripesDownButton.setDisabledIcon(app.icons.leftArrowDisabledIcon);
        stripesDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripesDownButton.setIconTextGap(0);
        stripesDownButton.setMargin(new Insets(0, 0, 0, 0));
        // Arrow buttons get the same scaled 20-pixel square as minimum, preferred and maximum
        // size, so GroupLayout cannot stretch them.
        stripesDownButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        stripesDownButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        stripesDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        stripesDownButton.setVerticalAlignment(SwingConstants.TOP);
        stripesDownButton.addActionListener(new StripesDownForwarder(this));
        stripesSlider.setFont(new Font(ActionKeys.decode(""), Font.PLAIN, 8));
        stripesSlider.setMajorTickSpacing(10);
        // Stripe count runs from 1 to 200. loadSourceFolder lowers the maximum to the file count
        // for folders of 200 files or fewer, and updateDisplay pulls the value down to the frames
        // available.
        stripesSlider.setMaximum(200);
        stripesSlider.setMinimum(1);
        stripesSlider.setMinorTickSpacing(5);
        stripesSlider.setPaintTicks(true);
        stripesSlider.addChangeListener(new StripesSliderListener(this));
        stripesUpButton.setIcon(app.icons.rightArrowIcon);
        stripesUpButton.setBorder(null);
        stripesUpButton.setBorderPainted(false);
        stripesUpButton.setContentAreaFilled(false);
        stripesUpButton.setDefaultCapable(false);
        stripesUpButton.setDisabledIcon(app.icons.rightArrowDisabledIcon);
        stripesUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripesUpButton.setIconTextGap(0);
        stripesUpButton.setMargin(new Insets(0, 0, 0, 0));
        stripesUpButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        stripesUpButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        stripesUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        stripesUpButton.setVerticalAlignment(SwingConstants.TOP);
        stripesUpButton.addActionListener(new StripesUpListener(this));
        stripesValueLabel.setFont(folderLabel.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
        stripesValueLabel.setText(ImageEncoder.decode(""));
        stripesValueLabel.setToolTipText("");
        transitionValueLabel.setFont(stripesValueLabel.getFont());
        transitionValueLabel.setText(ActionKeys.decode(""));
        transitionSlider.setFont(new Font(ImageEncoder.decode(""), Font.PLAIN, 8));
        transitionSlider.setMajorTickSpacing(10);
        transitionSlider.setMinorTickSpacing(5);
        transitionSlider.setPaintTicks(true);
        // At 100 the fade spans a whole stripe, because composeStrip sets the fade width to step
        // times this value over 100.
        transitionSlider.setValue(100);
        transitionSlider.addChangeListener(new TransitionSliderListener(this));
        transitionUpButton.setIcon(app.icons.rightArrowIcon);
        transitionUpButton.setBorder(null);
        transitionUpButton.setBorderPainted(false);
        transitionUpButton.setContentAreaFilled(false);
        transitionUpButton.setDefaultCapable(false);
        transitionUpButton.setDisabledIcon(app.icons.rightArrowDisabledIcon);
        transitionUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        transitionUpButton.setIconTextGap(0);
        transitionUpButton.setMargin(new Insets(0, 0, 0, 0));
        transitionUpButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        transitionUpButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        transitionUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        transitionUpButton.setVerticalAlignment(SwingConstants.TOP);
        transitionUpButton.addActionListener(new TransitionUpListener(this));
        transitionDownButton.setIcon(app.icons.leftArrowIcon);
        transitionDownButton.setBorder(null);
        transitionDownButton.setBorderPainted(false);
        transitionDownButton.setContentAreaFilled(false);
        transitionDownButton.setDefaultCapable(false);
        transitionDownButton.setDisabledIcon(app.icons.leftArrowDisabledIcon);
        transitionDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        transitionDownButton.setIconTextGap(0);
        transitionDownButton.setMargin(new Insets(0, 0, 0, 0));
        transitionDownButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        transitionDownButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        transitionDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        transitionDownButton.setVerticalAlignment(SwingConstants.TOP);
        transitionDownButton.addActionListener(new ActionForwarder5(this));
        startValueLabel.setFont(stripesValueLabel.getFont());
        startValueLabel.setText(ActionKeys.decode(""));
        startSlider.setFont(new Font(ImageEncoder.decode(""), Font.PLAIN, 8));
        startSlider.setMajorTickSpacing(10);
        startSlider.setMinorTickSpacing(5);
        startSlider.setPaintTicks(true);
        // Start 0 and end 100 select the whole sorted file list in updateDisplay.
        startSlider.setValue(0);
        startSlider.addChangeListener(new StartSliderListener(this));
        endValueLabel.setFont(stripesValueLabel.getFont());
        endValueLabel.setText(ActionKeys.decode(""));
        endSlider.setFont(new Font(ImageEncoder.decode(""), Font.PLAIN, 8));
        endSlider.setMajorTickSpacing(10);
        endSlider.setMinorTickSpacing(5);
        endSlider.setPaintTicks(true);
        endSlider.setValue(100);
        endSlider.addChangeListener(new EndSliderListener(this));
        marginEndUpButton.setIcon(app.icons.leftArrowIcon);
        marginEndUpButton.setBorder(null);
        marginEndUpButton.setBorderPainted(false);
        marginEndUpButton.setContentAreaFilled(false);
        marginEndUpButton.setDefaultCapable(false);
        marginEndUpButton.setDisabledIcon(app.icons.leftArrowDisabledIcon);
        marginEndUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        marginEndUpButton.setIconTextGap(0);
        marginEndUpButton.setMargin(new Insets(0, 0, 0, 0));
        marginEndUpButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginEndUpButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginEndUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginEndUpButton.setVerticalAlignment(SwingConstants.TOP);
        marginEndUpButton.addActionListener(new MarginEndUpListener(this));
        marginEndDownButton.setIcon(app.icons.rightArrowIcon);
        marginEndDownButton.setBorder(null);
        marginEndDownButton.setBorderPainted(false);
        marginEndDownButton.setContentAreaFilled(false);
        marginEndDownButton.setDefaultCapable(false);
        marginEndDownButton.setDisabledIcon(app.icons.rightArrowDisabledIcon);
        marginEndDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        marginEndDownButton.setIconTextGap(0);
        marginEndDownButton.setMargin(new Insets(0, 0, 0, 0));
        marginEndDownButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginEndDownButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginEndDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginEndDownButton.setVerticalAlignment(SwingConstants.TOP);
        marginEndDownButton.addActionListener(new ActionDelegate6(this));
        startUpButton.setIcon(app.icons.rightArrowIcon);
        startUpButton.setBorder(null);
        startUpButton.setBorderPainted(false);
        startUpButton.setContentAreaFilled(false);
        startUpButton.setDefaultCapable(false);
        startUpButton.setDisabledIcon(app.icons.rightArrowDisabledIcon);
        startUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        startUpButton.setIconTextGap(0);
        startUpButton.setMargin(new Insets(0, 0, 0, 0));
        startUpButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        startUpButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        startUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        startUpButton.setVerticalAlignment(SwingConstants.TOP);
        startUpButton.addActionListener(new StartUpListener(this));
        startDownButton.setIcon(app.icons.leftArrowIcon);
        startDownButton.setBorder(null);
        startDownButton.setBorderPainted(false);
        startDownButton.setContentAreaFilled(false);
        startDownButton.setDefaultCapable(false);
        startDownButton.setDisabledIcon(app.icons.leftArrowDisabledIcon);
        startDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        startDownButton.setIconTextGap(0);
        startDownButton.setMargin(new Insets(0, 0, 0, 0));
        startDownButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        startDownButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        startDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        startDownButton.setVerticalAlignment(SwingConstants.TOP);
        startDownButton.addActionListener(new HandlerActionListener2(this));
        endUpButton.setIcon(app.icons.leftArrowIcon);
        endUpButton.setBorder(null);
        endUpButton.setBorderPainted(false);
        endUpButton.setContentAreaFilled(false);
        endUpButton.setDefaultCapable(false);
        endUpButton.setDisabledIcon(app.icons.leftArrowDisabledIcon);
        endUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        endUpButton.setIconTextGap(0);
        endUpButton.setMargin(new Insets(0, 0, 0, 0));
        endUpButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        endUpButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        endUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        endUpButton.setVerticalAlignment(SwingConstants.TOP);
        endUpButton.addActionListener(new EndUpListener(this));
        marginStartSlider.setFont(new Font(ActionKeys.decode(""), Font.PLAIN, 8));
        marginStartSlider.setMajorTickSpacing(10);
        marginStartSlider.setMinorTickSpacing(5);
        marginStartSlider.setPaintTicks(true);
        // Margin start 0 and margin end 100 let the stripes cover the full width or height.
        marginStartSlider.setValue(0);
        marginStartSlider.addChangeListener(new MarginStartSliderListener(this));
        endDownButton.setIcon(app.icons.rightArrowIcon);
        endDownButton.setBorder(null);
        endDownButton.setBorderPainted(false);
        endDownButton.setContentAreaFilled(false);
        endDownButton.setDefaultCapable(false);
        endDownButton.setDisabledIcon(app.icons.rightArrowDisabledIcon);
        endDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        endDownButton.setIconTextGap(0);
        endDownButton.setMargin(new Insets(0, 0, 0, 0));
        endDownButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        endDownButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        endDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        endDownButton.setVerticalAlignment(SwingConstants.TOP);
        endDownButton.addActionListener(new EndDownListener(this));
        marginEndSlider.setFont(new Font(ImageEncoder.decode(""), Font.PLAIN, 8));
        marginEndSlider.setMajorTickSpacing(10);
        marginEndSlider.setMinorTickSpacing(5);
        marginEndSlider.setPaintTicks(true);
        marginEndSlider.setValue(100);
        marginEndSlider.addChangeListener(new MarginEndSliderListener(this));
        marginStartValueLabel.setFont(stripesValueLabel.getFont());
        marginStartValueLabel.setText(ActionKeys.decode(""));
        marginEndValueLabel.setFont(stripesValueLabel.getFont());
        marginEndValueLabel.setText(ImageEncoder.decode(""));
        marginStartDownButton.setIcon(app.icons.rightArrowIcon);
        marginStartDownButton.setBorder(null);
        marginStartDownButton.setBorderPainted(false);
        marginStartDownButton.setContentAreaFilled(false);
        marginStartDownButton.setDefaultCapable(false);
        marginStartDownButton.setDisabledIcon(app.icons.rightArrowDisabledIcon);
        marginStartDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        marginStartDownButton.setIconTextGap(0);
        marginStartDownButton.setMargin(new Insets(0, 0, 0, 0));
        marginStartDownButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginStartDownButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginStartDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginStartDownButton.setVerticalAlignment(SwingConstants.TOP);
        marginStartDownButton.addActionListener(new ActionForwarder11(this));
        marginStartUpButton.setIcon(app.icons.leftArrowIcon);
        marginStartUpButton.setBorder(null);
        marginStartUpButton.setBorderPainted(false);
        marginStartUpButton.setContentAreaFilled(false);
        marginStartUpButton.setDefaultCapable(false);
        marginStartUpButton.setDisabledIcon(app.icons.leftArrowDisabledIcon);
        marginStartUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        marginStartUpButton.setIconTextGap(0);
        marginStartUpButton.setMargin(new Insets(0, 0, 0, 0));
        marginStartUpButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginStartUpButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginStartUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        marginStartUpButton.setVerticalAlignment(SwingConstants.TOP);
        marginStartUpButton.addActionListener(new MarginStartUpListener(this));
        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        // Left to right: title column, a column of down buttons, the sliders, the up buttons and
        // the value labels, then a second cluster for the end and margin-end sliders. The radio
        // and invert row is a separate sequence placed with fixed gaps.
        optionsPanelLayout.setHorizontalGroup(
            optionsPanelLayout.createParallelGroup()
                .addGroup(optionsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(optionsPanelLayout.createParallelGroup()
                        .addComponent(stripesTitleLabel)
                        .addComponent(transitionTitleLabel)
                        .addComponent(directionLabel)
                        .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(startTitleLabel)
                            .addComponent(endTitleLabel)))
                    .addGap(18, 18, 18)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(stripesDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(transitionDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginStartUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup()
                        .addComponent(stripesSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(transitionSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(startSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(marginStartSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(transitionUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stripesUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginStartDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(stripesValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addComponent(transitionValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginStartValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup()
                        .addComponent(marginEndUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(optionsPanelLayout.createParallelGroup()
                        .addComponent(endSlider, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(marginEndSlider, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(optionsPanelLayout.createParallelGroup()
                        .addComponent(endDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginEndDownButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup()
                        .addComponent(endValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginEndValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
                .addGroup(optionsPanelLayout.createSequentialGroup()
                    .addGap(118, 118, 118)
                    .addComponent(horizontalRadio)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(verticalRadio)
                    .addGap(18, 18, 18)
                    .addComponent(invertCheckBox)
                    .addGap(618, 618, 618))
        );
        optionsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {endTitleLabel, startTitleLabel, stripesTitleLabel, transitionTitleLabel});

        // The direction radios and the invert box share one width, so the row keeps even spacing.
        optionsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {invertCheckBox, horizontalRadio, verticalRadio});

        optionsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {marginEndValueLabel, marginStartValueLabel, endValueLabel, startValueLabel, stripesValueLabel, transitionValueLabel});

        // Top to bottom: the direction row, stripes, transition, then two shared rows. The third
        // row pairs startSlider with endSlider under startTitleLabel, and the fourth pairs
        // marginStartSlider with marginEndSlider under endTitleLabel.
        optionsPanelLayout.setVerticalGroup(
            optionsPanelLayout.createParallelGroup()
                .addGroup(optionsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(horizontalRadio)
                        .addComponent(verticalRadio)
                        .addComponent(directionLabel)
                        .addComponent(invertCheckBox))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(stripesDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stripesSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stripesTitleLabel)
                        .addComponent(stripesUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stripesValueLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(transitionTitleLabel)
                        .addComponent(transitionDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(transitionSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(transitionUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(transitionValueLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(startTitleLabel)
                        .addComponent(startDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startValueLabel)
                        .addComponent(marginEndUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginEndDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endValueLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(endTitleLabel)
                        .addComponent(marginStartUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginStartSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginStartDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginStartValueLabel)
                        .addComponent(endUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginEndSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(marginEndValueLabel))
                    .addContainerGap())
        );
        optionsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {marginEndValueLabel, endValueLabel, stripesValueLabel, transitionValueLabel});

        revealCheckBox.setText(Messages.translate(ActionKeys.decode("")));
        revealCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        revealCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        overwriteCheckBox.setText(Messages.translate(ImageEncoder.decode("")));
        overwriteCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        overwriteCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);

        // The preview panel's own layout only requests a 321x220 preferred area. The constructor
        // later pins the panel to the scaled preview size.
        GroupLayout progressPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(progressPanelLayout);
        progressPanelLayout.setHorizontalGroup(
            progressPanelLayout.createParallelGroup()
                .addGap(0, 321, Short.MAX_VALUE)
        );
        progressPanelLayout.setVerticalGroup(
            progressPanelLayout.createParallelGroup()
                .addGap(0, 220, Short.MAX_VALUE)
        );
        // Content pane: info panel and preview side by side at the top, options below, and a
        // bottom row with the two check boxes, then generate and cancel pushed to the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(revealCheckBox)
                            .addGap(134, 134, 134)
                            .addComponent(overwriteCheckBox)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(generateButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(cancelButton))
                        .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(18, 18, 18)
                            .addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(3, 3, 3)))
                    .addContainerGap())
        );
        // Generate and cancel get equal widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, generateButton});

        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(generateButton)
                        .addComponent(revealCheckBox)
                        .addComponent(overwriteCheckBox))
                    .addContainerGap())
        );
        // Preview and info panel get the same height, so the preview box lines up with the info
        // column.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {previewPanel, infoPanel});
        pack();
    }
    /**
     * Builds the dialog for the given main window, sets up the progress row and restores the
     * stored composition options. The fields are reset explicitly. app is assigned before
     * buildLayout because that method reads app.icons. The settings are applied after buildLayout
     * so they replace the widget defaults set there.
     */
    public CompositionDialog(MainWindow owner, boolean modal) {
        super(owner, modal);
        this.app = null;
        // The chooser starts here when no folder has been chosen yet in this dialog.
        this.lastCompositionPath = new File(LRTSettings.getInstance().compositionLastPath);
        this.sourceFolder = null;
        this.sourceFiles = null;
        this.sourceSize = null;
        this.frameCount = 0;
        this.stepPx = 0;
        this.marginStartPx = 0;
        this.imageLoader = new ThumbnailLoader();
        // Both preview dimensions come from the UI scaler with the same 0.5f factor applied to the
        // 450 and 300 base sizes.
        this.previewWidth = UiScale.getInstance().scale(450, 0.5f);
        this.previewHeight = UiScale.getInstance().scale(300, 0.5f);
        this.cancelRequested = false;
        this.iccProfile = null;
        this.app = owner;


        buildLayout();
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(
                MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));

        setTitle(Messages.translate(ImageEncoder.decode("")));

        // ImageIO then buffers streams in memory instead of temporary disk files. The setting is
        // global to the JVM, not only to this dialog.
        ImageIO.setUseCache(false);

        // From here the field refers to a new icon button placed in the progress row with its own
        // listener. The text button added by buildLayout stays in the bottom row with its
        // CancelButtonListener.
        this.cancelButton = new JButton(owner.icons.closeIcon);
        cancelButton.setBorder(null);
        cancelButton.addActionListener(new CancelActionListener(this));

        progressBar.setStringPainted(true);
        // A non-null empty string replaces the default percentage text, so the bar shows no text
        // while painting it is on.
        progressBar.setString("");
        progressBar.setFont(progressBar.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
        // Glue above and below centres the bar-and-button row vertically, and the empty border
        // pads it on the sides and bottom.
        Box progressBox = Box.createVerticalBox();
        progressBox.setBorder(BorderFactory.createEmptyBorder(0, UiScale.getInstance().scaleInt(5),
                UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(5)));
        progressBox.add(Box.createVerticalGlue());
        progressBox.add(Box.createVerticalStrut(UiScale.getInstance().scaleInt(5)));
        Box barRow = Box.createHorizontalBox();
        barRow.add(progressBar);
        barRow.add(cancelButton);
        progressBox.add(barRow);
        progressBox.add(Box.createVerticalGlue());
        // Hidden until a preview composition shows it from composeStrip.
        progressPanel.setVisible(false);
        progressPanel.add(progressBox, ActionKeys.decode(""));

        // The label text gets one of two suffixes, chosen by whether the platform is Linux.
        revealCheckBox.setText(
                Messages.translate(ImageEncoder.decode(""))
                + " "
                + (SolvaZoMain.isLinux() ? ActionKeys.decode("") : ImageEncoder.decode("")));
        revealCheckBox.setSelected(LRTSettings.getInstance().renderReveal);
        overwriteCheckBox.setSelected(LRTSettings.getInstance().compositionOverwrite);

        // Horizontal stays selected from buildLayout unless the stored direction matches the value
        // tested here. onSaveSettings writes that setting.
        if (LRTSettings.getInstance().compositionDirection.equalsIgnoreCase("")) {
            verticalRadio.setSelected(true);
        }
        invertCheckBox.setSelected(LRTSettings.getInstance().compositionInvert);

        // Stored values pass through JSlider's clamping. No folder is loaded yet, so the stripe
        // value is capped at 200.
        transitionSlider.setValue(LRTSettings.getInstance().compositionTransition);
        stripesSlider.setValue(LRTSettings.getInstance().compositionStripes);

        this.app = owner;

        // Setting minimum, maximum, preferred and current size to the same scaled box stops
        // GroupLayout from resizing the preview. paintPreview relies on that fixed size.
        previewPanel.setPreferredSize(new Dimension(this.previewWidth, this.previewHeight));
        previewPanel.setMinimumSize(new Dimension(this.previewWidth, this.previewHeight));
        previewPanel.setMaximumSize(new Dimension(this.previewWidth, this.previewHeight));
        previewPanel.setSize(new Dimension(this.previewWidth, this.previewHeight));
    }

    /**
     * Draws the image onto a new TYPE_INT_ARGB canvas of the same size and passes null through.
     * The result has its own pixels and an alpha channel. composeStrip depends on this when it
     * fades the copy's alpha with DstIn and cuts sub-images from it, which leaves the loader's
     * image untouched.
     */
    private static BufferedImage copyImage(BufferedImage in) {
        if (in != null) {
            BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D go = out.createGraphics();
            go.drawImage(in, 0, 0, null);
            go.dispose();
            return out;
        } else {
            return in;
        }
    }

    /**
     * Lowers marginStartSlider using the same 1/5/10 step rule as onMarginEndDown.
     */
    final void onMarginStartDown(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        marginStartSlider.setValue(marginStartSlider.getValue() - amount);
    }

    /**
     * Raises marginEndSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    final void onMarginEndUp(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        marginEndSlider.setValue(marginEndSlider.getValue() + amount);
    }

    /**
     * Any margin slider change only needs the derived values and labels recomputed.
     */
    void onMarginSliderMoved(ChangeEvent e) {
        this.updateDisplay();
    }

    /**
     * Paints the preview box. It fills the box dark grey, draws previewImage (or the logo) scaled
     * to fit and centred while keeping its aspect ratio, then draws a darker one-pixel frame. The
     * progressPanel argument is not used. Sizes come from previewWidth and previewHeight, not the
     * panel's bounds.
     */
    final void paintPreview(Graphics g, JPanel progressPanel) {
        Graphics2D g2 = (Graphics2D) g;
        final int panelWidth = previewWidth;
        final int panelHeight = previewHeight;
        g2.setColor(new Color(60, 60, 60));
        g2.fillRect(0, 0, panelWidth, panelHeight);
        BufferedImage img = previewImage;
        // A border fraction of 0.1 keeps the logo 10% smaller than the box in each direction. Real
        // previews use the full box.
        float border = 0.0F;
        if (img == null) {
            img = SolvaZoMain.getLogoImage();
            border = 0.1F;
        }
        int imgX = img.getWidth();
        int imgY = img.getHeight();
        // Height over width. The width clamp below keeps this ratio by deriving height from it,
        // and the height clamp divides by it.
        final float aspect = (float) img.getHeight() / img.getWidth();
        // Fits width first, then height. For a 450x300 box and a 6000x4000 photo, the aspect is
        // 0.667, the width clamps to 450 and the height becomes 300, which passes the height
        // check. The logo instead clamps to 405 by 270.
        if (imgX > panelWidth - panelWidth * border) {
            imgX = panelWidth - (int) (panelWidth * border);
            imgY = (int) (imgX * aspect);
        }
        if (imgY > panelHeight - panelHeight * border) {
            imgY = panelHeight - (int) (panelHeight * border);
            imgX = (int) (imgY / aspect);
        }
        if (img != null) {
            // The +1 offset and -1 size keep the image inside the one-pixel frame drawn next. In
            // the example above it is drawn at (1,1) with size 449x299.
            g2.drawImage(img, panelWidth / 2 - imgX / 2 + 1, panelHeight / 2 - imgY / 2 + 1, imgX - 1, imgY - 1, this);
        }
        g2.setColor(new Color(30, 30, 30));
        g2.drawRect(0, 0, panelWidth - 1, panelHeight - 1);
    }

    /**
     * Lowers startSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    final void onStartDown(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        startSlider.setValue(startSlider.getValue() - amount);
    }

    /**
     * Restarts the background worker through startRendering. It does not close the dialog.
     */
    final void onCloseClicked(ActionEvent e) {
        this.startRendering();
    }

    /**
     * Switches every option control together: the start, generate and folder buttons, all sliders
     * and arrow buttons, their labels, the radios and the three check boxes. The path fields, info
     * labels and progress row are not touched.
     */
    private void setControlsEnabled(boolean value) {
        startButton.setEnabled(value);
        stripesTitleLabel.setEnabled(value);
        stripesValueLabel.setEnabled(value);
        directionLabel.setEnabled(value);
        transitionTitleLabel.setEnabled(value);
        transitionValueLabel.setEnabled(value);
        endTitleLabel.setEnabled(value);
        marginEndValueLabel.setEnabled(value);
        marginStartValueLabel.setEnabled(value);
        startValueLabel.setEnabled(value);
        endValueLabel.setEnabled(value);
        startTitleLabel.setEnabled(value);
        stripesSlider.setEnabled(value);
        stripesDownButton.setEnabled(value);
        stripesUpButton.setEnabled(value);
        transitionUpButton.setEnabled(value);
        transitionDownButton.setEnabled(value);
        startDownButton.setEnabled(value);
        startUpButton.setEnabled(value);
        marginEndUpButton.setEnabled(value);
        marginEndDownButton.setEnabled(value);
        marginStartUpButton.setEnabled(value);
        marginStartDownButton.setEnabled(value);
        endUpButton.setEnabled(value);
        endDownButton.setEnabled(value);
        transitionSlider.setEnabled(value);
        startSlider.setEnabled(value);
        endSlider.setEnabled(value);
        marginStartSlider.setEnabled(value);
        marginEndSlider.setEnabled(value);
        horizontalRadio.setEnabled(value);
        verticalRadio.setEnabled(value);
        invertCheckBox.setEnabled(value);
        generateButton.setEnabled(value);
        revealCheckBox.setEnabled(value);
        overwriteCheckBox.setEnabled(value);
        chooseFolderButton.setEnabled(value);
    }

    /**
     * Lowers stripesSlider by 1, 5 with the menu-shortcut key, or 10 with Shift. The slider's
     * minimum of 1 stops it there.
     */
    final void onStripesDown(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        stripesSlider.setValue(stripesSlider.getValue() - amount);
    }

    /**
     * Hands the update to a runnable that holds this dialog and is run later on the Swing event
     * dispatch thread.
     */
    public void scheduleDisplayUpdate() {
        SwingUtilities.invokeLater(new DisplayUpdateRunnable(this));
    }

    /**
     * Recomputes frameCount, marginStartPx and stepPx from the slider percentages and the loaded
     * source, then refreshes every value label and the generate button. Example: 120 files with
     * start 10 and end 60 give frames 12 to 72, so 60 frames. A 4000-pixel-wide horizontal source
     * with margins 5 and 95 spans pixels 200 to 3800, so 3600. With the stripes slider at 50,
     * frameCount is 50 and stepPx is 72.
     */
    public void updateDisplay() {
        boolean horizontal = horizontalRadio.isSelected();
        // Without a file list or a positive source width, the else branch clears sourceFolder,
        // which also keeps generateButton off below.
        if (this.sourceFiles != null && this.sourceSize != null && this.sourceSize.width > 0) {
            // Integer arithmetic on the file count, so small folders round down: 7 files at 30%
            // give index 2.
            final int beginFrame = this.sourceFiles.length * startSlider.getValue() / 100;
            final int endFile = this.sourceFiles.length * endSlider.getValue() / 100;
            final int frames = endFile - beginFrame;
            frameCountLabel.setText("" + frames);
            int width = this.sourceSize.width;
            int height = this.sourceSize.height;
            // Margins are percentages of the width for horizontal stripes and of the height for
            // vertical ones.
            this.marginStartPx = horizontal
                    ? width * marginStartSlider.getValue() / 100
                    : height * marginStartSlider.getValue() / 100;
            final int endPixel = horizontal
                    ? width * marginEndSlider.getValue() / 100
                    : height * marginEndSlider.getValue() / 100;
            final int available = endPixel - this.marginStartPx;
            // When the slider asks for at least as many stripes as there are frames, frameCount
            // takes the frame count and the slider is moved down to match.
            if (stripesSlider.getValue() < frames) {
                this.frameCount = stripesSlider.getValue();
            } else {
                this.frameCount = frames;
                stripesSlider.setValue(frames);
            }
            // Integer division, so 3600 pixels over 50 stripes gives 72. A result under 1 is
            // raised to 1.
            this.stepPx = available / this.frameCount;
            if (this.stepPx < 1) {
                this.stepPx = 1;
            }
            stepLabel.setText(this.stepPx + "");
        } else {
            this.sourceFolder = null;
            // Restores the stripe maximum that loadSourceFolder may have lowered for a small
            // folder.
            this.stripesSlider.setMaximum(200);
        }

        transitionValueLabel.setText(transitionSlider.getValue() + "");
        startValueLabel.setText(startSlider.getValue() + "");
        endValueLabel.setText(endSlider.getValue() + "");
        marginStartValueLabel.setText(marginStartSlider.getValue() + "");
        marginEndValueLabel.setText(marginEndSlider.getValue() + "");

        generateButton.setEnabled(this.sourceFolder != null);
    }

    /**
     * Keeps endSlider above startSlider. When the event's slider value is at or below start,
     * endSlider moves to start+1; with start at 40 and end dragged to 35, end becomes 41. The
     * display is then recomputed.
     */
    void keepEndAboveStart(ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();
        if (slider.getValue() <= startSlider.getValue()) {
            endSlider.setValue(startSlider.getValue() + 1);
        }
        this.updateDisplay();
    }

    /**
     * Builds the composite at imageWidth by imageHeight from frameCount frames picked evenly
     * across the sorted files, or returns null for no files, zero size, a failed first load or an
     * interruption. The first frame loaded becomes the canvas. Each later frame is cropped from
     * its stripe offset to the far edge, optionally faded at its leading edge, and drawn over the
     * canvas at that offset. Preview mode reports progress in the dialog's own bar; otherwise
     * progress goes through app.
     */
    public BufferedImage composeStrip(File[] imageFiles, boolean previewComposition, int imageWidth, int imageHeight) {
        if (imageFiles == null || imageFiles.length == 0) {
            return null;
        }

        // The parent folder's name only appears in the progress text.
        File sourceFolder = imageFiles[0].getParentFile();
        BufferedImage strip = null;
        // Sorts the caller's array in place in File's natural path order, reversed when invert is
        // checked, so frame order follows file names.
        if (this.invertCheckBox.isSelected()) {
            Arrays.sort(imageFiles, Collections.reverseOrder());
        } else {
            Arrays.sort(imageFiles);
        }
        if (imageHeight == 0 || imageWidth == 0) {
            strip = null;
        } else {
            // the first loaded frame becomes the strip, later frames are drawn onto it
            BufferedImage img = null;
            Graphics2D go = null;
            // Refreshes frameCount and the related fields from the current sliders before the loop
            // relies on them.
            this.updateDisplay();
            if (!previewComposition) {
                this.app.setProgress(
                        ActionKeys.decode(""),
                        Messages.translate(ImageEncoder.decode("")) + "" + sourceFolder.getName(),
                        0,
                        this.frameCount);
            }
            for (int i = 0; i < this.frameCount; i++) {
                // cancel(true) on the running task is expected to interrupt this thread. The loop
                // then drops the partial strip and stops.
                if (Thread.currentThread().isInterrupted()) {
                    strip = null;
                    break;
                }
                if (previewComposition) {
                    progressPanel.setVisible(true);
                    progressBar.setMaximum(this.frameCount);
                    progressBar.setValue(i + 1);
                    MainWindow.showProgress(i + 1, this.frameCount);
                } else {
                    this.app.setProgress(
                            ActionKeys.decode(""),
                            Messages.translate(ImageEncoder.decode("")) + "" + sourceFolder.getName(),
                            i + 1,
                            this.frameCount);
                }
                // Index spread: the file count is divided by frameCount-1 before multiplying. With
                // 100 files and 10 stripes the step is 11, so index 99 is reached at i=9. With 100
                // files and 50 stripes the step is 2, so the last index is 98. A single stripe
                // always uses index 0.
                int x = 0;
                if (this.frameCount > 1) {
                    x = imageFiles.length / (this.frameCount - 1) * i;
                }

                // Clamps any overshoot to the last file.
                if (x >= imageFiles.length - 1) {
                    x = imageFiles.length - 1;
                }
                File frameFile = imageFiles[x];
                try {
                    // The first successful load becomes the canvas, resized if the loader returned
                    // another size. go draws onto it for the rest of the loop.
                    if (strip == null) {
                        strip = this.imageLoader.loadScaledImage(frameFile, imageWidth, imageHeight, !previewComposition);
                        if (strip == null) {
                            // A missing first frame ends the whole composition with null.
                            return null;
                        }
                        if (strip.getWidth() != imageWidth || strip.getHeight() != imageHeight) {
                            strip = PhotoAdjustments.resize(
                                    strip, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                        }
                        go = strip.createGraphics();
                    } else {
                        // Later frames are copied to ARGB before resizing, so the fade below has
                        // an alpha channel to work on.
                        img = this.imageLoader.loadScaledImage(frameFile, imageWidth, imageHeight, !previewComposition);
                        img = copyImage(img);
                        if (img != null && (img.getWidth() != imageWidth || img.getHeight() != imageHeight)) {
                            img = PhotoAdjustments.resize(
                                    img, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                        }
                    }
                } catch (IOException e) {
                    Logger.error("" + frameFile.getPath(), e);
                }
                // img is still null on the first pass because the first frame went into strip, so
                // the canvas frame is not drawn twice.
                if (img != null) {
                    final boolean horizontal = this.horizontalRadio.isSelected();
                    // Unlike updateDisplay, endPixel here is the trimmed tail. With width 4000 and
                    // margins 5 and 95, beginPixel is 200, endPixel is 200 and available is 3600.
                    final int beginPixel = horizontal
                            ? imageWidth * marginStartSlider.getValue() / 100
                            : imageHeight * marginStartSlider.getValue() / 100;
                    final int endPixel = horizontal
                            ? imageWidth - imageWidth * marginEndSlider.getValue() / 100
                            : imageHeight - imageHeight * marginEndSlider.getValue() / 100;
                    final int available = (horizontal ? imageWidth : imageHeight) - beginPixel - endPixel;
                    // Integer stripe width: 3600 pixels over 50 stripes gives 72, so stripe i=3
                    // starts at 3*72+200 = 416.
                    int step = available / this.frameCount;
                    int sourcePos = i * step + beginPixel;
                    // The sub-image runs from sourcePos to the far edge and shares pixels with
                    // img. With the figures above, horizontal stripe 3 is 3584 pixels wide.
                    BufferedImage frame = this.horizontalRadio.isSelected()
                            ? img.getSubimage(sourcePos, 0, imageWidth - sourcePos, imageHeight)
                            : img.getSubimage(0, sourcePos, imageWidth, imageHeight - sourcePos);
                    // The fade only applies when the stripe is wider than one pixel and the
                    // transition slider is above 1.
                    if (step > 1 && this.transitionSlider.getValue() > 1) {
                        // Fade width is the given share of a stripe. A 72-pixel step at transition
                        // 50 gives 36 pixels.
                        int alphaDx = (int) ((float) step * this.transitionSlider.getValue() / 100f);
                        Graphics2D g2 = frame.createGraphics();
                        // The gradient goes from fully transparent at the frame's leading edge to
                        // opaque at alphaDx. LinearGradientPaint's default NO_CYCLE keeps the
                        // opaque end colour past that point.
                        float[] dist = {0.0f, 1.0f};
                        Color[] colors = {
                                new Color(0, 0, 0, 0),
                                new Color(0, 0, 0, 255)};
                        LinearGradientPaint p = this.horizontalRadio.isSelected()
                                ? new LinearGradientPaint(0.0f, 0.0f, alphaDx, 0.0f, dist, colors)
                                : new LinearGradientPaint(0.0f, 0.0f, 0.0f, alphaDx, dist, colors);
                        g2.setPaint(p);
                        // DstIn scales the frame's own alpha by the gradient's alpha and ignores
                        // its colour. The leading edge fades out while the rest of the slice stays
                        // as it was.
                        g2.setComposite(AlphaComposite.DstIn);
                        // The rectangle uses the strip's size, which covers the whole sub-image
                        // because the sub-image is never larger than the strip.
                        Rectangle2D r2d = new Rectangle2D.Float(0, 0, strip.getWidth(), strip.getHeight());
                        g2.fill(r2d);
                        g2.dispose();
                    }
                    // SrcOver lets the faded edge blend into the stripes already on the canvas.
                    // The frame lands at the same offset it was cut from, so features stay in
                    // place.
                    go.setComposite(AlphaComposite.SrcOver);
                    if (this.horizontalRadio.isSelected()) {
                        go.drawImage(frame, sourcePos, 0, new Color(0, 0, 0, 0), null);
                    } else {
                        go.drawImage(frame, 0, sourcePos, new Color(0, 0, 0, 0), null);
                    }
                    // For output, app's progress is cleared after the last frame or once the
                    // thread is interrupted.
                    if (!previewComposition) {
                        if (Thread.currentThread().isInterrupted() || i == this.frameCount - 1) {
                            this.app.setProgress(ActionKeys.decode(""), "", 0, 0);
                        }
                    } else if (i == this.frameCount - 1 || !this.cancelRequested) {
                        progressBar.setMaximum(0);
                        progressBar.setValue(0);
                        progressPanel.setVisible(false);
                        MainWindow.showProgress(0, 0);
                        if (!this.cancelRequested) {
                            strip = null;
                            break;
                        }
                    }
                }
            }
            // Releases the canvas graphics once all stripes are drawn.
            go.dispose();
        }

        return strip;
    }

    /**
     * Keeps the event's slider below endSlider. With end at 60, a value of 60 or more is set back
     * to 59. The display is then recomputed.
     */
    void refreshValues(ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();
        if (slider.getValue() >= endSlider.getValue()) {
            slider.setValue(endSlider.getValue() - 1);
        }
        this.updateDisplay();
    }

    /**
     * Raises marginStartSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    final void onMarginStartUp(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        marginStartSlider.setValue(marginStartSlider.getValue() + amount);
    }

    /**
     * Raises transitionSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    final void onTransitionUp(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        transitionSlider.setValue(transitionSlider.getValue() + amount);
    }

    /**
     * Generic slider listener target that only recomputes the derived values and labels.
     */
    void onSliderMoved(ChangeEvent e) {
        this.updateDisplay();
    }

    /**
     * Makes the folder the current source. It lists its photos, reads the first one's size,
     * metadata text and colour profile, and proposes an output path beside the folder. It then
     * starts the background task and enables the controls. A null folder, an empty list or an
     * unreadable size resets the selection. Every path ends with updateDisplay.
     */
    private void loadSourceFolder(File folder) {
        this.sourceFolder = folder;
        Logger.info(ImageEncoder.decode(""));
        // The file list is assigned inside the condition, so sourceFiles holds the new listing
        // even when it is empty.
        if (this.sourceFolder != null
                && (this.sourceFiles = this.sourceFolder.listFiles(PhotoFileFilter.getInstance())).length > 0) {
            // Only the first file's size is read; all other frames are loaded at this size later.
            this.sourceSize = ImageUtils.readDimension(this.sourceFiles[0]);
            if (this.sourceSize == null) {
                this.resetSelection();
                this.updateDisplay();
                return;
            }
            sizeLabel.setText(this.sourceSize.width + "" + this.sourceSize.height + "");
            folderPathField.setText(this.sourceFolder.getPath());
            boolean dngFilesSource = FileUtils.getExtension(sourceFiles[0]).toLowerCase().contains(ActionKeys.decode(""));
            String outputName = this.sourceFolder.getName() + "" + (dngFilesSource ? "" : "");
            // When the output name begins with the decoded prefix, its first four characters are
            // dropped.
            if (outputName.startsWith(ImageEncoder.decode(""))) {
                outputName = outputName.substring(4, outputName.length());
            }
            // The proposed output goes into the source folder's parent, not inside the folder
            // itself.
            outputPathField.setText(
                    folder.getParentFile().getPath() + File.separator + outputName);

            // Caps the stripe maximum at 200 and otherwise uses the file count: 350 files allow
            // 200 stripes, 80 files allow 80.
            if (sourceFiles.length > 200) {
                stripesSlider.setMaximum(200);
            } else {
                stripesSlider.setMaximum(sourceFiles.length);
            }
            // The first file's metadata output has its CRLF line breaks replaced and is trimmed
            // before it is shown in infoLabel.
            String infoText = ExifToolRunner.getInstance()
                    .executeCommand("" + sourceFiles[0].getPath() + "")
                    .replace("\r\n", ActionKeys.decode(""))
                    .trim();
            infoLabel.setText("" + infoText + "");
            try {
                // A missing or unreadable profile only logs a warning. Composition still goes on
                // without it.
                iccProfile = ImageProfiles.readIccProfile(sourceFiles[0]);
                if (iccProfile == null) {
                    Logger.warn(ImageEncoder.decode(""));
                }
            } catch (Exception e) {
                Logger.warn("" + e);
            }
            // The background task starts before the controls are enabled. updateDisplay then runs
            // last and turns on generateButton because sourceFolder is set.
            this.startRendering();
            setControlsEnabled(true);
        } else {
            this.resetSelection();
        }
        this.updateDisplay();
    }

    /**
     * Lowers transitionSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    final void onTransitionDown(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        transitionSlider.setValue(transitionSlider.getValue() - amount);
    }

    /**
     * Cancels a running task whatever cancelRequested is, then hides the dialog without disposing
     * it, so its state stays for the next opening.
     */
    final void closeDialog(ActionEvent e) {
        if (this.renderTask != null && !this.renderTask.isDone() && !this.renderTask.isCancelled()) {
            this.renderTask.cancel(true);
            this.cancelRequested = false;
        }
        this.setVisible(false);
    }

    /**
     * Lowers endSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    void onEndDown(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        endSlider.setValue(endSlider.getValue() - amount);
    }

    /**
     * Composes the given files at the full source size and writes the result to the path in
     * outputPathField. It returns the written file, or null on an empty composition, a failed
     * write or any Throwable, which is logged. sourceSize must be set, which loadSourceFolder
     * ensures before controls are enabled.
     */
    public File renderAndSave(File[] files) {

        BufferedImage strip = null;

        try {
            File file = new File(this.outputPathField.getText());
            strip = this.composeStrip(files, false, this.sourceSize.width, this.sourceSize.height);
            if (strip == null) {
                Logger.info(ActionKeys.decode(""));
                return null;
            }
            // Without overwrite, the name gets a counter until no file exists with it. The name is
            // built from the field's parent, base name and extension, with the counter formatted
            // by the decoded pattern. For example, if the base and the counter-1 name both exist,
            // counter 2 is used.
            if (!this.overwriteCheckBox.isSelected()) {
                int count = 1;
                while (file.exists()) {
                    File srcFile = new File(this.outputPathField.getText());
                    file = new File(
                            srcFile.getParent()
                                    + File.separator
                                    + FileUtils.getBaseName(srcFile)
                                    + ""
                                    + String.format(ImageEncoder.decode(""), count)
                                    + ""
                                    + FileUtils.getExtension(srcFile));
                    ++count;
                }
            }
            // The flag comes from the final output file's extension and decides which colour
            // profile the writer receives.
            boolean isDng = FileUtils.getExtension(file).contains(ActionKeys.decode(""));
            try {
                Logger.info("" + strip.getWidth() + "" + strip.getHeight());
                File tempProfile = null;
                // The stored profile is written to a temporary file, replacing any old one. A
                // write failure only prints the stack trace.
                if (this.iccProfile != null) {
                    tempProfile = new File(SolvaZoMain.getTempDirectory() + File.separator + "");
                    if (tempProfile.exists()) {
                        tempProfile.delete();
                    }
                    try {
                        FileOutputStream fos = new FileOutputStream(tempProfile);
                        fos.write(this.iccProfile.getData());
                        fos.close();
                        Logger.info("" + tempProfile.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Output with the isDng flag gets the temporary profile file, which is null when
                // no profile was read. Other output gets the main window's default profile.
                if (ImageUtils.writeImage(strip, isDng, isDng ? tempProfile : this.app.defaultColorProfile, file)) {
                    Logger.notice("" + file.getPath());
                    return file;
                }

                Logger.warn(ImageEncoder.decode(""));
                return null;
            } catch (IOException e) {
                Logger.error(ActionKeys.decode(""), e);
                return null;
            }
        } catch (Throwable e) {
            Logger.error(ImageEncoder.decode(""), e);
            return null;
        }
    }

    /**
     * Raises stripesSlider by 1, 5 with the menu-shortcut key, or 10 with Shift, up to its current
     * maximum.
     */
    void onStripesUp(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        stripesSlider.setValue(stripesSlider.getValue() + amount);
    }

    /**
     * Raises endSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    void onEndUp(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        endSlider.setValue(endSlider.getValue() + amount);
    }

    /**
     * Queues a CompositeRenderTask for this dialog on the shared task queue and makes it app's
     * current task. It then stores overwrite, direction, invert, transition and stripe count in
     * the settings singleton. Holding the menu-shortcut key or Shift keeps the dialog open;
     * chooseSourceFiles relies on this for batches.
     */
    void onSaveSettings(ActionEvent e) {
        this.app.currentTask =
                new CompositeRenderTask(
                        this,
                        ActionKeys.decode(""),
                        Messages.translate(ImageEncoder.decode("")),
                        true);
        MainWindow.taskQueue.enqueue(this.app.currentTask);
        LRTSettings.getInstance().compositionOverwrite = this.overwriteCheckBox.isSelected();
        // Both branches store a fixed value, and the constructor compares against it to restore
        // the vertical choice.
        LRTSettings.getInstance().compositionDirection =
                this.horizontalRadio.isSelected() ? "" : "";
        LRTSettings.getInstance().compositionInvert = this.invertCheckBox.isSelected();
        LRTSettings.getInstance().compositionTransition = this.transitionSlider.getValue();
        LRTSettings.getInstance().compositionStripes = this.stripesSlider.getValue();

        // A plain click closes the dialog. With either modifier held it stays open for another
        // run.
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) == 0
                && (e.getModifiers() & InputEvent.SHIFT_MASK) == 0) {
            this.setVisible(false);
        }
    }

    /**
     * Recomputes the derived values only; unlike refreshValues it does not clamp against
     * endSlider.
     */
    private void keepStartBelowEnd(ChangeEvent e) {
        this.updateDisplay();
    }

    /**
     * Hands a status refresh to a runnable that holds this dialog and is run later on the Swing
     * event dispatch thread.
     */
    public void scheduleStatusUpdate() {
        SwingUtilities.invokeLater(new StatusUpdateRunnable(this));
    }

    /**
     * Raises startSlider by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    void onStartUp(ActionEvent e) {
        int amount = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            amount = 5;
        } else if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            amount = 10;
        }
        startSlider.setValue(startSlider.getValue() + amount);
    }

    /**
     * Opens the folder chooser, starting at the current folder or the stored last path. One
     * selection is loaded into the dialog. Several selections, after confirmation, are each loaded
     * and queued for rendering in turn, and the dialog then hides.
     */
    void chooseSourceFiles(ActionEvent e) {
        File initialFolder = this.sourceFolder;
        if (initialFolder == null) {
            initialFolder = this.lastCompositionPath;
        }
        if (this.fileChooser == null) {
            this.fileChooser = new FileChooserDialog2(Messages.translate(ActionKeys.decode("")), this, initialFolder);
            this.fileChooser.setLocationRelativeTo(this.chooseFolderButton);
            this.fileChooser.setModal(true);
        }
        // The chooser is modal, so this call returns only after it closes; the selection is read
        // afterwards.
        this.fileChooser.setVisible(true);
        this.fileChooser.resetChooser();
        File selection = this.fileChooser.getSelectedFile();
        if (selection != null) {
            // Remembers the choice for the next session before the result is checked.
            LRTSettings.getInstance().compositionLastPath = selection.getPath();
        }
        this.fileChooser.getSelectedFiles();
        // A result of -1 from the chooser means nothing is loaded.
        if (this.fileChooser.getResult() == -1) {
            return;
        }
        Logger.info("" + this.fileChooser.getSelectedFile());
        if (this.fileChooser.getSelectedFiles().length > 1) {
            int resp = MessageDialogs.showOptionDialog(
                    this,
                    ""
                            + Messages.translate(ImageEncoder.decode(""))
                            + ""
                            + this.fileChooser.getSelectedFiles().length
                            + " "
                            + Messages.translate(ActionKeys.decode(""))
                            + ""
                            + Messages.translate(ImageEncoder.decode(""))
                            + "",
                    Messages.translate(ActionKeys.decode("")),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[] {Messages.translate("YES"), Messages.translate("")},
                    Messages.translate(""));
            // Option 0 is the first button, the yes choice.
            if (resp == 0) {
                for (int i = 0; i < this.fileChooser.getSelectedFiles().length; i++) {
                    this.loadSourceFolder(this.fileChooser.getSelectedFiles()[i]);
                    // The synthetic event carries SHIFT_MASK, so onSaveSettings queues the task
                    // without hiding the dialog. Each folder is therefore loaded and queued before
                    // the next one replaces it.
                    this.onSaveSettings(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "", ActionEvent.SHIFT_MASK));
                }
                // After the batch the path field is cleared and the dialog hides. The last folder
                // loaded stays as the current source.
                this.folderPathField.setText("");
                this.setVisible(false);
            }
        } else if (this.fileChooser.getSelectedFile() != null) {
            this.loadSourceFolder(this.fileChooser.getSelectedFile());
        }
    }
}
