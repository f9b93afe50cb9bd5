/*
 * Collects the options for rendering a sorted sequence of image files, or the current project,
 * into one output file. It previews a chosen frame with a dashed crop rectangle and passes
 * everything to a renderer. Listener methods funnel into refreshPreview, updateOutputPath,
 * updateControlStates and updateButtonStates, which recompute the size label, notices, file name,
 * duration and which choices may be picked. buildRenderPreset reads the controls into a
 * RenderPreset, applyPreset writes one back, and table presets are matched by checksum. State
 * persists in the shared settings singleton and in a per-folder Properties file. Thumbnails are
 * cached by file name and loaded by tasks on the static taskQueue.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeColors;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.PhotoFileFilter;
import solvazo.photo.RawSidecarFilter;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

public class RenderDialog extends JDialog {
    private JPanel optionsPanel;
    private JRadioButton sourceRadio3;
    private JPanel presetNamePanel;
    private JLabel sizeLabel;
    private JRadioButton folderRadio;
    private JCheckBox motionBlurCheck;
    private JButton browseButton;
    private JTextField presetNameField;
    /**
     * Frame currently painted by paintPreview; null makes it draw the application logo instead.
     * Assign it only through setPreviewImage, which also recomputes aspectOk, repaints and reruns
     * updateControlStates, so the crop slider state stays in step with the image.
     */
    private BufferedImage previewImage;
    private JButton cancelButton;
    private JScrollPane optionsScroll;
    /**
     * Folder the source chooser opens in when no source folder is set. It is seeded from the saved
     * last render path in the constructor and overwritten with the current source each time
     * updateOutputPath runs.
     */
    private File lastFolder;
    private JRadioButton blurRadio3;
    /**
     * Owning window, used for message boxes, the directory chooser, the project manager, the
     * renderer and the check-box and button icons. It must be non-null before initComponents runs,
     * because initComponents reads its icons.
     */
    final MainWindow mainWindow;
    private JSlider cropSlider;
    private JLabel durationLabel;
    private JLabel blurCaption4;
    private JCheckBox timeOverlayCheck;
    private JPanel optionsContainer;
    private JLabel outputLabel;
    private JRadioButton qualityRadio2;
    private JCheckBox revealCheck;
    private JPanel videoRangePanel;
    private JRadioButton qualityRadio4;
    private JScrollPane presetScroll;
    private JPanel previewContainer;
    /**
     * Package-visible so listener classes can reach it; its selection state is what onModeChanged
     * compares with projectMode.
     */
    JRadioButton projectRadio;
    private JButton destinationButton;
    private JPanel previewFooter;
    private JPanel frameRatePanel;
    /**
     * Dashed outline used only for the crop rectangle. paintPreview swaps it in and restores the
     * previous stroke afterwards, so later drawing on the same Graphics2D is unaffected.
     */
    private final Stroke cropStroke;
    private JPanel presetPanel;
    /**
     * setSourceFolder enables it only in project mode or when both a source folder and a source
     * size are known; resetForm disables it again.
     */
    JButton renderButton;
    private JLabel durationCaption;
    private JLabel blurCaption20;
    /**
     * Per-folder settings. It stays null until loadProperties first runs, and loadProperties
     * replaces it with a fresh Properties object on every call, so values from a previous folder
     * never carry over.
     */
    private Properties settingsProperties;
    private JLabel blurCaption2;
    private JCheckBox motionLock;
    private JTextField folderField;
    /**
     * Trimmed output of the second metadata command run on the first frame. setSourceFolder cuts
     * it at a marker when that marker is present, and project mode sets it empty.
     */
    String exifSummary;
    private JCheckBox constrainCropCheck;
    private JEditorPane infoPane;
    private JRadioButton blurRadio10;
    /**
     * Eight pixels passed through the shared UiScale, so the inset grows with the interface scale.
     */
    private final int scaledInset = UiScale.getInstance().scaleInt(8);
    private JRadioButton qualityRadio0;
    private JCheckBox copyrightCheck;
    private JPanel gamutPanel;
    private JRadioButton blurRadio5;
    private JButton updatePresetButton;
    private JComboBox<String> aspectCombo;
    private JCheckBox deleteTempCheck;
    private JCheckBox cropLock;
    private JRadioButton resolutionAuto;
    private JRadioButton resolution4320;
    /**
     * Preview area width: 450 passed through UiScale.scaleSize. setVisible pins the preview panel
     * to this size, and paintPreview fits the image into it rather than into the panel's actual
     * size.
     */
    final int canvasWidth;
    private JRadioButton subsampleFirst;
    private ButtonGroup subsampleGroup;
    private JPanel resolutionPanel;
    /**
     * True when there is no preview image or its width-to-height ratio is within 0.01 of
     * 1.7777778. While it is true, updateControlStates keeps the crop slider disabled.
     */
    private boolean aspectOk;
    private JScrollPane optionsOuterScroll;
    private JRadioButton qualityRadio1;
    private JRadioButton blurRadio4;
    /**
     * Metadata text for the first frame with CRLF pairs replaced. Null or empty text adds a notice
     * in updateInfoText, and ListOwner.detectFormat derives sourceFormat from it.
     */
    String exifText;
    private ButtonGroup spareGroup;
    private JRadioButton blurRadio15;
    private JRadioButton sourceRadio4;
    private JRadioButton videoRangeRadio1;
    /**
     * Selects which entry of imageFiles is previewed. setSourceFolder sets its range to
     * 0..length-1 and disables it when there are no files.
     */
    JSlider previewSlider;
    private JCheckBox sharpenLock;
    private JPanel folderModePanel;
    private JRadioButton subsampleNone;
    /**
     * Label suffix chosen in the constructor from the license state and appended to several option
     * captions. It must be assigned before initComponents, which reads it while building the
     * captions.
     */
    private String frameUnit;
    JLabel sourcePathLabel;
    /**
     * Re-entry guard: while it is true, setProjectMode returns immediately. setProjectMode sets it
     * around its own directory chooser, so the radio change made there cannot start a nested mode
     * switch.
     */
    private boolean suppressEvents;
    private JRadioButton resolution2160;
    private JLabel previewStatusLabel;
    private JLabel blurCaption10;
    private JRadioButton sourceRadio2;
    private JRadioButton subsampleSecond;
    private JCheckBox sharpenCheck;
    String orientationLabel;
    private ButtonGroup rangeGroup;
    private JLabel blurCaption5;
    private ButtonGroup resolutionGroup;
    private JLabel presetListLabel;
    private JPanel subsamplePanel;
    /**
     * Thumbnail cache keyed by bare file name, not full path, with each entry carrying the file's
     * lastModified time. A new empty table replaces it on every new source, on resetForm, and on
     * every setVisible call in project mode. It starts null.
     */
    Hashtable<String, ImageFrame> thumbnailCache;
    private ButtonGroup sourceGroup;
    private JTextField copyrightField;
    private ButtonGroup gamutGroup;
    private JRadioButton resolution720;
    private JRadioButton videoRangeRadio0;
    private JRadioButton gamutRadio1;
    /**
     * Size of the source frames. Null means no usable source: refreshPreview then only shows a
     * placeholder label, and the render button stays off in folder mode. In project mode the size
     * comes from the first project entry.
     */
    Dimension sourceDimension;
    JPanel previewPanel;
    private ButtonGroup modeGroup;
    private JLabel blurCaption3;
    /**
     * Result of fileNamer.checkSequence for the listed files, recomputed for each new folder.
     */
    boolean sequenceOk;
    private JTextField outputPathField;
    private JPanel sourcePanel;
    /**
     * ICC profile read from the first frame. If reading throws, the previous value stays.
     */
    ICC_Profile colorProfile;
    private JRadioButton blurRadio2;
    private JComboBox speedCombo;
    private JLabel presetMatchLabel;
    private JRadioButton qualityRadio3;
    private JRadioButton resolution1080;
    /**
     * Modal source chooser, created on first use in onChooseSource and reused afterwards through
     * resetChooser, so its state survives between openings.
     */
    private FileChooserDialog2 importDialog;
    private JCheckBox ratioLock;
    private JLabel folderLabel;
    private JRadioButton sourceRadio1;
    private boolean deferPreview;
    /**
     * Background task queue shared by every dialog instance because it is static. The constructor
     * starts it, closeDialog and setSourceFolder cancel its pending work, and onRender and
     * onChooseSource wait until it is idle.
     */
    static TaskQueue taskQueue = new TaskQueue();
    private JLabel speedCaption;
    /**
     * Mirrors which mode radio is selected. setProjectMode updates it, and onModeChanged compares
     * it with the radios so that it acts only on a real change.
     */
    boolean projectMode;
    private String valueUnit;
    private JPanel projectModePanel;
    private JRadioButton resolution3240;
    private JPanel buttonPanel;
    private JRadioButton resolution1728;
    /**
     * Format detected from exifText; null until a source is loaded. updateControlStates compares
     * it with one fixed value to decide whether the second gamut choice and the top quality choice
     * are offered.
     */
    String sourceFormat;
    private JPanel modePanel;
    private ButtonGroup qualityGroup;
    /**
     * Table model holding the presets. saveRenderSettings writes its list back to the settings,
     * and presets are compared with each other by checksum.
     */
    final RenderPresetTableModel presetModel;
    private JRadioButton blurRadio20;
    /**
     * Helper that supplies aspect ratios and labels, size formatting, sequence checks, file-name
     * tags and the sequence render itself.
     */
    private final ListOwner fileNamer;
    private JLabel frameRateCaption;
    private JComboBox frameRateCombo;
    /**
     * Current source folder. Null means nothing is selected, and saveProperties and
     * updateOutputPath return at once in that case.
     */
    private File sourceFolder = null;
    private JButton savePresetButton;
    JTable presetTable;
    private JRadioButton gamutRadio0;
    private JLabel blurCaption15;
    private JButton deletePresetButton;
    private ButtonGroup blurGroup;
    final int canvasHeight;
    private JRadioButton resolution2304;
    private JButton chooseFolderButton;
    private JPanel qualityPanel;
    /**
     * Frames of the current source. In folder mode they are listed by PhotoFileFilter and sorted
     * by path; in project mode they are the RawSidecarFilter matches in the main window's current
     * folder. It may be null before the first source is set.
     */
    File[] imageFiles;
    private JScrollPane previewScroll;
    private JPanel titlePanel;

    /**
     * Copies the option boxes, aspect ratio, blur level, a fresh preset snapshot and the full
     * preset list into the shared settings. onRender reads several of these values straight back
     * from the settings, so it must call this before starting a render.
     */
    private void saveRenderSettings() {
        LRTSettings.getInstance().renderDeleteTemp = this.deleteTempCheck.isSelected();
        LRTSettings.getInstance().renderConstrainCrop = this.constrainCropCheck.isSelected();
        LRTSettings.getInstance().renderAR = getSelectedAspectRatio();
        LRTSettings.getInstance().renderMotionBlur = this.motionBlurCheck.isSelected();
        LRTSettings.getInstance().renderMotionBlurLevel = getMotionBlurLevel();
        LRTSettings.getInstance().renderCopyrightEnabled = this.copyrightCheck.isSelected();
        LRTSettings.getInstance().renderCopyrightText = this.copyrightField.getText();
        LRTSettings.getInstance().renderTimeOverlay = this.timeOverlayCheck.isSelected();
        LRTSettings.getInstance().renderSharpen = this.sharpenCheck.isSelected();
        LRTSettings.getInstance().renderReveal = this.revealCheck.isSelected();
        LRTSettings.getInstance().lastRenderSettings = buildRenderPreset();
        LRTSettings.getInstance().renderPresets = this.presetModel.getPresets();
    }

    /**
     * Maps the speed combo index to a power of two: index 0 gives 0.0625, each step doubles it,
     * index 4 gives 1.0 and index 8 gives 16.0. Any other index, such as -1 when nothing is
     * selected, falls through to 1.0. applyPreset reverses this by multiplying the stored value by
     * 10000, so 0.25 becomes 2500 and selects index 2.
     */
    private float getScaleFactor() {
        float scaleFactor = 1.0F;
        switch (speedCombo.getSelectedIndex()) {
            case 0:
                scaleFactor = 0.0625F;
                break;
            case 1:
                scaleFactor = 0.125F;
                break;
            case 2:
                scaleFactor = 0.25F;
                break;
            case 3:
                scaleFactor = 0.5F;
                break;
            case 4:
                scaleFactor = 1.0F;
                break;
            case 5:
                scaleFactor = 2.0F;
                break;
            case 6:
                scaleFactor = 4.0F;
                break;
            case 7:
                scaleFactor = 8.0F;
                break;
            case 8:
                scaleFactor = 16.0F;
                break;
            default:
                break;
        }

        return scaleFactor;
    }

    /**
     * Enables or disables the format-dependent choices from the selected source radio and whether
     * top quality is chosen, then moves any selection that is no longer allowed.
     * updateControlsEnabled applies license limits; this method applies compatibility rules
     * between choices. The two are usually called together, this one first. It also gates the blur
     * levels and the crop slider.
     */
    public void updateControlStates() {
        boolean source2 = this.sourceRadio2.isSelected();
        boolean source1 = this.sourceRadio1.isSelected();
        boolean source3 = this.sourceRadio3.isSelected();
        boolean source4 = this.sourceRadio4.isSelected();
        boolean quality4 = this.qualityRadio4.isSelected();
        // True when no folder is shown yet. Otherwise it is true only when a format was detected
        // and it equals the one value compared here; with a folder loaded but sourceFormat still
        // null, it is false.
        boolean formatAllowed = this.folderField.getText().isEmpty() ? true
                : this.sourceFormat != null && this.sourceFormat.equals(ControlKeys.K(""));
        // The three highest resolution choices are offered only for the first and third source
        // types here; the pro tier in updateControlsEnabled widens this to the fourth.
        this.resolution3240.setEnabled(source1 || source3);
        this.resolution4320.setEnabled(source1 || source3);
        this.resolutionAuto.setEnabled(source1 || source3);
        // Subsampling follows source and quality. For sources 1 and 4 the second choice needs top
        // quality and the first needs any other quality. Source 3 allows both, source 2 allows
        // only the first, and the no-subsampling choice is allowed only when neither source 1 nor
        // source 4 is selected.
        this.subsampleSecond.setEnabled(source1 && quality4 || source3 || source4 && quality4);
        this.subsampleFirst.setEnabled(source1 && !quality4 || source2 || source3 || source4 && !quality4);
        this.subsampleNone.setEnabled(!source1 && !source4);
        // The first gamut choice is refused for source 4 with top quality and when no source radio
        // is selected. The second needs a source radio and formatAllowed.
        this.gamutRadio0.setEnabled(source2 || source3 || source1 || source4 && !quality4);
        this.gamutRadio1.setEnabled((source2 || source3 || source1 || source4) && formatAllowed);
        // After the enabling changes, a selection resting on a disabled gamut choice is moved to
        // the other one.
        if (!this.gamutRadio1.isEnabled() && this.gamutRadio1.isSelected()) {
            this.gamutRadio0.setSelected(true);
        }
        if (!this.gamutRadio0.isEnabled() && this.gamutRadio0.isSelected()) {
            this.gamutRadio1.setSelected(true);
        }
        // Top quality stays available except for source 4 with a disallowed format.
        this.qualityRadio4.setEnabled(!source4 || formatAllowed);
        // For source 1 the subsampling choice is forced to match quality. A selection on no
        // subsampling becomes the first choice, top quality then selects the second, and any other
        // quality moves the second back to the first.
        if (source1) {
            if (this.subsampleNone.isSelected() && !this.subsampleFirst.isSelected()) {
                this.subsampleFirst.setSelected(true);
            }
            if (quality4 && !this.subsampleSecond.isSelected()) {
                this.subsampleSecond.setSelected(true);
            }
            if (!quality4 && this.subsampleSecond.isSelected()) {
                this.subsampleFirst.setSelected(true);
            }
        } else if (!source3) {
            // Reached for source 4 or source 2, or with no source radio; source 3 needs no
            // corrections because it enables every subsampling and resolution choice touched here.
            // For source 4 the quality drops from top to the next level when the format is
            // disallowed, and the resolution is capped at 2160 lines.
            if (source4) {
                if (!formatAllowed && this.qualityRadio4.isSelected()) {
                    this.qualityRadio3.setSelected(true);
                }
                if (this.resolutionAuto.isSelected() || this.resolution4320.isSelected() || this.resolution3240.isSelected()) {
                    this.resolution2160.setSelected(true);
                }
                // Subsampling follows quality as it does for source 1, and top quality forces the
                // second gamut choice, matching the enabling rules above.
                if (quality4 && !this.subsampleSecond.isSelected()) {
                    this.subsampleSecond.setSelected(true);
                }
                if (!quality4 && this.subsampleSecond.isSelected()) {
                    this.subsampleFirst.setSelected(true);
                }
                if (quality4 && this.gamutRadio0.isSelected()) {
                    this.gamutRadio1.setSelected(true);
                }
            } else {
                // Source 2, or no source radio: resolutions above 2304 lines are not offered, so a
                // selection on one of them or on Auto moves to 2304, and the second subsampling
                // choice moves to the first.
                if ((this.resolutionAuto.isSelected() || this.resolution3240.isSelected() || this.resolution4320.isSelected())
                        && !this.resolution2304.isSelected()) {
                    this.resolution2304.setSelected(true);
                }
                if (this.subsampleSecond.isSelected() && !this.subsampleFirst.isSelected()) {
                    this.subsampleFirst.setSelected(true);
                }
            }
        }
        // Once a format is known but disallowed, the first gamut choice is forced whatever the
        // source.
        if (this.sourceFormat != null && !formatAllowed && !this.gamutRadio0.isSelected()) {
            this.gamutRadio0.setSelected(true);
        }
        // Blur levels follow the motion blur box, and levels 5 to 20 also require a pro license.
        this.blurRadio2.setEnabled(this.motionBlurCheck.isSelected());
        this.blurRadio3.setEnabled(this.motionBlurCheck.isSelected());
        this.blurRadio4.setEnabled(this.motionBlurCheck.isSelected());
        this.blurRadio5.setEnabled(this.motionBlurCheck.isSelected() && SolvaZoMain.licenseChecker.isProLicense());
        this.blurRadio10.setEnabled(this.motionBlurCheck.isSelected() && SolvaZoMain.licenseChecker.isProLicense());
        this.blurRadio15.setEnabled(this.motionBlurCheck.isSelected() && SolvaZoMain.licenseChecker.isProLicense());
        this.blurRadio20.setEnabled(this.motionBlurCheck.isSelected() && SolvaZoMain.licenseChecker.isProLicense());
        this.copyrightField.setEnabled(this.copyrightCheck.isSelected());
        // The crop slider works only when a preview image is loaded, its ratio is not within
        // aspectOk's tolerance of 1.7777778, and the crop constraint box is both ticked and
        // enabled.
        if (this.previewImage != null && !this.aspectOk) {
            this.cropSlider.setEnabled(this.constrainCropCheck.isSelected() && this.constrainCropCheck.isEnabled());
        } else {
            this.cropSlider.setEnabled(false);
        }
    }

    /**
     * Common item listener. Check boxes react to both select and deselect. Combo boxes and radio
     * buttons react only to non-deselect events, because Swing reports a change in a button group
     * or combo as a DESELECTED event for the old item plus a SELECTED event for the new one, and
     * one refresh per change is enough. Button states are refreshed on every event.
     */
    void onItemStateChanged(ItemEvent e) {
        boolean fromListener = false;
        if (e.getSource() instanceof JCheckBox) {
            fromListener = true;
        }
        if (e.getSource() instanceof JComboBox && e.getStateChange() != ItemEvent.DESELECTED) {
            fromListener = true;
        }
        if (e.getSource() instanceof JRadioButton && e.getStateChange() != ItemEvent.DESELECTED) {
            fromListener = true;
        }
        // refreshPreview updates size and notices and updateOutputPath rebuilds the file name from
        // the new choices. updateControlStates then runs last, and any setSelected call inside it
        // raises further item events.
        if (fromListener) {
            refreshPreview();
            updateOutputPath();
            updateControlStates();
        }
        updateButtonStates();
    }

    /**
     * Draws the preview: a dark background over the whole canvas, the frame scaled to fit and
     * centred, a darker one-pixel outline, and, when cropping applies, a translucent red dashed
     * rectangle for the region that will be kept. It always works in canvasWidth by canvasHeight,
     * not in the panel's actual size.
     */
    public void paintPreview(Graphics2D graphics2D, JPanel targetPanel) {
        int drawWidth = this.canvasWidth;
        int drawHeight = this.canvasHeight;
        graphics2D.setColor(new Color(60, 60, 60));
        graphics2D.fillRect(0, 0, drawWidth, drawHeight);
        // Without a preview the logo is drawn with scaleRatio 0.1, which keeps a 10 percent margin
        // inside the canvas; a real frame uses the full canvas.
        BufferedImage image = this.previewImage;
        float scaleRatio = 0.0F;
        if (image == null) {
            image = SolvaZoMain.getLogoImage();
            scaleRatio = 0.1F;
        }
        // Fit rule: shrink to the width limit, then, if the image is still too tall, to the height
        // limit, keeping the height-to-width ratio. A 900x600 frame on a 450x300 canvas becomes
        // 450x300 at the width step, and the height step does nothing. A 600x900 frame becomes
        // 450x675 first, then 200x300.
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        float aspectRatio = (float) image.getHeight() / image.getWidth();
        if (imageWidth > drawWidth - drawWidth * scaleRatio) {
            imageWidth = drawWidth - (int) (drawWidth * scaleRatio);
            imageHeight = (int) (imageWidth * aspectRatio);
        }
        if (imageHeight > drawHeight - drawHeight * scaleRatio) {
            imageHeight = drawHeight - (int) (drawHeight * scaleRatio);
            imageWidth = (int) (imageHeight / aspectRatio);
        }
        if (image != null) {
            // Centres the image with a one-pixel inset so the outline drawn next stays visible; a
            // 450x300 image on a 450x300 canvas is drawn at (1,1) sized 449x299.
            graphics2D.drawImage(image, drawWidth / 2 - imageWidth / 2 + 1, drawHeight / 2 - imageHeight / 2 + 1,
                    imageWidth - 1, imageHeight - 1, this);
        }
        graphics2D.setColor(new Color(30, 30, 30));
        graphics2D.drawRect(0, 0, drawWidth - 1, drawHeight - 1);
        int videoWidth = imageWidth;
        int videoHeight = imageHeight;
        int verticalOffset = 0;
        // Crop offsets stay zero unless the crop rectangle is drawn below, and the rectangle
        // starts out as the fitted image size.
        int horizontalOffset = 0;
        // 0.555 acceleration priority marks a placeholder image that is still loading
        if (this.constrainCropCheck.isSelected() && this.constrainCropCheck.isEnabled() && getSelectedAspectRatio() != null
                && this.previewImage != null && this.previewImage.getAccelerationPriority() != 0.555F) {
            // The crop keeps the full width for ratios above 1 and shortens the height; otherwise
            // it keeps the full height and narrows the width. The slider moves the rectangle along
            // the shortened axis: 50 centres it, and 0 or 100 push it by half the spare space.
            // With a 450x300 image and ratio 2.0 the rectangle is 450x225 with 75 spare lines, and
            // slider 100 gives an offset of 37 minus 1.
            int fullHeight = videoHeight;
            int fullWidth = videoWidth;
            float selectedAspectRatio = getSelectedAspectRatio();
            if (selectedAspectRatio > 1.0F) {
                videoHeight = (int) (videoWidth / selectedAspectRatio);
            } else {
                videoWidth = (int) (videoHeight * selectedAspectRatio);
            }
            int heightDifference = fullHeight - videoHeight;
            int widthDifference = fullWidth - videoWidth;
            // The trailing minus one, with the +2 and -3 in drawRect, keeps the dashed line on the
            // image. With slider 50 and a 450-wide rectangle, the left edge lands at 1 with width
            // 447, inside the image drawn from 1 to 449. The axis with no spare space gets only
            // the -1 shift.
            verticalOffset = (int) (heightDifference * (this.cropSlider.getValue() - 50.0F) / 100.0F) - 1;
            horizontalOffset = (int) (widthDifference * (this.cropSlider.getValue() - 50.0F) / 100.0F) - 1;
            graphics2D.setColor(new Color(250, 100, 100, 150));
            Stroke oldStroke = graphics2D.getStroke();
            graphics2D.setStroke(this.cropStroke);
            graphics2D.drawRect(drawWidth / 2 - videoWidth / 2 + 2 + horizontalOffset,
                    drawHeight / 2 - videoHeight / 2 + 2 + verticalOffset, videoWidth - 3, videoHeight - 3);
            graphics2D.setStroke(oldStroke);
        }
    }

    /**
     * Hides the dialog and drops pending thumbnail work on the shared queue; settings are not
     * saved on this path.
     */
    final void closeDialog(ActionEvent e) {
        setVisible(false);
        taskQueue.cancelAll();
    }

    final void onWatermarkToggle(ActionEvent e) {
        this.copyrightField.setEnabled(this.copyrightCheck.isSelected());
        updateOutputPath();
    }

    /**
     * Saves settings and the folder's properties. The dialog stays open while the menu shortcut
     * key (Ctrl, or Command on macOS) or Shift is held, so settings can be stored without closing.
     */
    final void saveAndClose(ActionEvent e) {
        saveRenderSettings();
        saveProperties();
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) == 0
                && (e.getModifiers() & InputEvent.SHIFT_MASK) == 0) {
            setVisible(false);
        }
    }

    /**
     * Snapshot of the current choices as a RenderPreset. The height is read with useSourceHeight
     * false, so Auto is stored as -1 rather than the current source height and the preset does not
     * depend on the loaded folder. applyPreset turns any unknown height, -1 included, back into
     * Auto.
     */
    private RenderPreset buildRenderPreset() {
        RenderPreset preset = new RenderPreset();
        preset.setName(this.presetNameField.getText());
        preset.setEncoder(getCodecSelection());
        preset.setOutputQuality(getQualityIndex());
        preset.setFrameRate(frameRateLabel(this.frameRateCombo.getSelectedIndex()));
        preset.setSubSampling(getFormatCode());
        preset.setGamut(this.gamutRadio1.isSelected() ? 1 : 0);
        preset.setVideoRange(this.videoRangeRadio1.isSelected() ? 1 : 0);
        preset.setOutputResV(getHeightForResolution(false));
        preset.setSpeed(getScaleFactor());
        return preset;
    }

    /**
     * Adds the current choices as a new preset. presetNameExists shows its own message on a
     * case-insensitive name clash, and a blank or all-space name is refused with a message. After
     * adding, the lead selection moves to the new last row.
     */
    final void onSavePreset(ActionEvent e) {
        if (presetNameExists()) {
            return;
        }
        if (this.presetNameField.getText().trim().isEmpty()) {
            this.mainWindow.showMessage(ControlKeys.K(""), PixelWriter.K(""));
            return;
        }
        RenderPreset preset = buildRenderPreset();
        this.presetModel.addPreset(preset);
        this.presetTable.getSelectionModel().setLeadSelectionIndex(this.presetModel.getRowCount() - 1);
    }

    /**
     * Lets the user pick a directory, starting in the main window's current folder. A cancelled
     * chooser returns null and nothing changes.
     */
    final void onChooseFolder(ActionEvent e) {
        File folder = this.mainWindow.chooseDirectory(new File(this.mainWindow.getCurrentFolder()));
        if (folder != null) {
            setSourceFolder(folder);
        }
    }

    /**
     * Hiding the delete-temporary box also unticks it, so a hidden option cannot stay on and be
     * saved by saveRenderSettings.
     */
    public void setDeleteTempVisible(boolean deleteTempVisible) {
        if (!deleteTempVisible && this.deleteTempCheck.isSelected()) {
            this.deleteTempCheck.setSelected(false);
        }
        this.deleteTempCheck.setVisible(deleteTempVisible);
    }

    public boolean isProjectMode() {
        return this.projectMode;
    }

    /**
     * Starts a render from the current choices. It first waits for queued thumbnail tasks,
     * reapplies license limits, then saves settings and folder properties before the renderer
     * reads them. Unless a modifier key is held, it hides the dialog afterwards.
     */
    final void onRender(ActionEvent e) {
        taskQueue.waitIdle();
        // License limits may change selections here, so they must run before the settings are
        // saved and read back below.
        updateControlsEnabled();
        String outputPath = this.outputPathField.getText();
        saveRenderSettings();
        saveProperties();
        String referencedPath = null;
        // An optional referenced path from the folder properties is passed on only if that file
        // still exists; otherwise null is passed.
        if (this.settingsProperties != null) {
            referencedPath = this.settingsProperties.getProperty(ControlKeys.K(""));
            if (referencedPath != null && !new File(referencedPath).exists()) {
                referencedPath = null;
            }
        }
        // Project mode renders through the main window's renderer using a path property of the
        // project. Folder mode renders the sequence through fileNamer with values just written to
        // the settings. Both pass the output height with Auto resolved to the source height, and
        // both pass the current crop slider value.
        if (this.projectRadio.isSelected()) {
            this.mainWindow.getRenderer().renderProject(this.fileNamer,
                    new File(this.mainWindow.getProjectManager().getProperties().getProperty(PixelWriter.K(""))),
                    outputPath, this.sourceFormat, getHeightForResolution(true), this.cropSlider.getValue(),
                    this.sourceFolder.getPath());
        } else {
            // lastRenderSettings was rebuilt by saveRenderSettings a few lines above, so it
            // matches the dialog exactly.
            RenderPreset lastPreset = LRTSettings.getInstance().lastRenderSettings;
            this.fileNamer.renderSequence(this.sourceFolder, outputPath, lastPreset, this.sourceFormat,
                    LRTSettings.getInstance().renderDeleteTemp, getHeightForResolution(true),
                    LRTSettings.getInstance().renderConstrainCrop, LRTSettings.getInstance().renderAR,
                    this.cropSlider.getValue(), LRTSettings.getInstance().renderMotionBlur,
                    LRTSettings.getInstance().renderCopyrightEnabled, LRTSettings.getInstance().renderCopyrightText,
                    LRTSettings.getInstance().renderSharpen, LRTSettings.getInstance().renderMotionBlurLevel,
                    LRTSettings.getInstance().renderTimeOverlay, false, referencedPath);
        }
        // As in saveAndClose, the dialog stays open while the menu shortcut key or Shift is held.
        // onChooseSource relies on this when it renders several folders in a row.
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) == 0
                && (e.getModifiers() & InputEvent.SHIFT_MASK) == 0) {
            setVisible(false);
        }
    }

    /**
     * Clears everything tied to a source folder and disables rendering. setPreviewImage(null) also
     * repaints and reruns updateControlStates.
     */
    private void resetForm() {
        this.folderField.setText("");
        this.orientationLabel = "";
        this.sourceFolder = null;
        this.sourceDimension = null;
        this.outputPathField.setText("");
        this.renderButton.setEnabled(false);
        this.thumbnailCache = new Hashtable<>();
        setPreviewImage((BufferedImage) null);
        this.infoPane.setVisible(false);
        this.infoPane.setText("");
    }

    /**
     * Recomputes the output size label and the notice text. Without a source size only the
     * placeholder label is set, and the notices and preview are left untouched.
     */
    public void refreshPreview() {
        if (this.sourceDimension == null) {
            this.sizeLabel.setText(ControlKeys.K(""));
            return;
        }
        // Auto resolution is resolved to the source height here, so the label shows real pixel
        // sizes.
        int outputHeight = getHeightForResolution(true);
        RenderFrame sourceFrame = new RenderFrame(this.sourceDimension.width, this.sourceDimension.height, outputHeight, 0);
        RenderFrame outputFrame = sourceFrame.withScale(outputHeight);
        // With cropping on and an aspect item chosen, the output frame comes from withAspect using
        // the chosen ratio instead of plain scaling.
        if (this.constrainCropCheck.isSelected() && this.aspectCombo.getSelectedItem() != null) {
            outputFrame = sourceFrame.withAspect(outputHeight, getSelectedAspectRatio());
        }
        String sizeText = this.fileNamer.formatSize(outputFrame.getLabel());
        this.sizeLabel.setText(outputFrame.getWidth() + "" + outputFrame.getHeight() + "" + sizeText + "");
        updateInfoText(outputFrame.getWidth(), outputFrame.getHeight());
        // Repaints so the crop rectangle follows the new settings.
        this.previewPanel.repaint();
    }

    /**
     * Classifies the source by file extension. Files matching either of the first two comparisons
     * count toward the first group; other files count toward the second group only if they match
     * the third comparison. One label comes back when only the first group occurs, another when
     * only the second does, and an empty string otherwise. setSourceFolder loads no first
     * thumbnail for the empty string. imageFiles must be non-null.
     */
    public String getOrientationLabel() {
        int firstTypeCount = 0;
        int secondTypeCount = 0;
        for (File imageFile : this.imageFiles) {
            if (!FileUtils.getExtension(imageFile).equals(PixelWriter.K(""))
                    && !FileUtils.getExtension(imageFile).equals(ControlKeys.K(""))) {
                if (FileUtils.getExtension(imageFile).equals(PixelWriter.K(""))) {
                    secondTypeCount++;
                }
            } else {
                firstTypeCount++;
            }
        }
        if (firstTypeCount > 0 && secondTypeCount == 0) {
            return ControlKeys.K("");
        }
        if (secondTypeCount > 0 && firstTypeCount == 0) {
            return PixelWriter.K("");
        }
        return "";
    }

    /**
     * Switches between project and folder mode and reloads the source to match; it returns at once
     * while suppressEvents is set. Project mode needs a project source whose parent directory
     * exists; without one it asks for a directory and re-reads a path property. If that is null,
     * it returns before the render button and title are relabelled. Folder mode restores the last
     * render path or clears the form.
     */
    public void setProjectMode(boolean projectMode) {
        if (this.suppressEvents) {
            return;
        }
        // Brings the radio in line when this is called from code rather than from the radio
        // itself.
        if (projectMode) {
            if (!this.projectRadio.isSelected()) {
                this.projectRadio.setSelected(true);
            }
        } else if (!this.folderRadio.isSelected()) {
            this.folderRadio.setSelected(true);
        }
        // The field is updated before the source is reloaded, so setSourceFolder below already
        // sees the new mode.
        this.projectMode = projectMode;
        this.chooseFolderButton.setVisible(!isProjectMode());
        this.chooseFolderButton.setEnabled(!isProjectMode());
        if (projectMode) {
            this.projectModePanel.setOpaque(true);
            this.folderModePanel.setOpaque(false);
            String projectSource = null;
            if (this.mainWindow.getProjectManager() != null && this.mainWindow.getProjectManager().getProperties() != null) {
                projectSource = this.mainWindow.getProjectManager().getProperties().getProperty(ControlKeys.K(""));
            }
            if (projectSource == null || projectSource.isEmpty() || new File(projectSource).getParentFile() == null
                    || !new File(projectSource).getParentFile().exists()) {
                // If the chooser is cancelled, the folder radio is reselected while the guard is
                // set, so any setProjectMode call caused by that reselection returns at once. The
                // method then carries on with the project path property.
                this.suppressEvents = true;
                if (this.mainWindow.chooseDirectory(new File(this.mainWindow.getCurrentFolder())) == null) {
                    this.folderRadio.setSelected(true);
                    this.previewSlider.setValue(0);
                }
                this.suppressEvents = false;
                projectSource = this.mainWindow.getProjectManager().getProperties().getProperty(PixelWriter.K(""));
            }
            if (projectSource == null) {
                return;
            }
            setSourceFolder(new File(projectSource));
            this.previewSlider.setValue(0);
            this.renderButton.setText(Messages.translate(ControlKeys.K("")));
            ((TitledBorder) this.titlePanel.getBorder()).setTitle(Messages.translate(PixelWriter.K("")));
            this.destinationButton.setVisible(true);
            this.chooseFolderButton.setVisible(false);
        } else {
            this.projectModePanel.setOpaque(false);
            this.folderModePanel.setOpaque(true);
            // Folder mode falls back to the saved last render path; if that path no longer exists,
            // the form is cleared instead.
            File lastFolderPath = new File(LRTSettings.getInstance().renderLastPath);
            if (lastFolderPath.exists()) {
                setSourceFolder(lastFolderPath);
            } else {
                resetForm();
            }
            this.renderButton.setText(Messages.translate(ControlKeys.K("")));
            ((TitledBorder) this.titlePanel.getBorder()).setTitle(Messages.translate(PixelWriter.K("")));
            this.destinationButton.setVisible(false);
            this.chooseFolderButton.setVisible(true);
        }
    }

    /**
     * Looks up the ratio for the selected label in fileNamer's map. It returns null when nothing
     * is selected or the label is not in the map, and paintPreview checks for that before drawing
     * a crop.
     */
    private Float getSelectedAspectRatio() {
        String aspectKey = (String) this.aspectCombo.getSelectedItem();
        return this.fileNamer.aspectRatios.get(aspectKey);
    }

    /**
     * Acts only when the selected radio disagrees with projectMode, so the deselect and select
     * events of one switch cause a single change. The old folder's properties are saved before the
     * switch replaces the source.
     */
    void onModeChanged(ItemEvent e) {
        if (this.projectRadio.isSelected() && !isProjectMode()) {
            saveProperties();
            setProjectMode(true);
            Logger.info(ControlKeys.K(""));
        }
        if (this.folderRadio.isSelected() && isProjectMode()) {
            saveProperties();
            setProjectMode(false);
            Logger.info(PixelWriter.K(""));
        }
    }

    /**
     * Returns the string for the first or second subsampling choice, or an empty string when the
     * no-subsampling choice is selected.
     */
    public String getFormatCode() {
        String subsamplingFormat = "";
        if (this.subsampleFirst.isSelected()) {
            subsamplingFormat = PixelWriter.K("");
        } else if (this.subsampleSecond.isSelected()) {
            subsamplingFormat = ControlKeys.K("");
        }
        return subsamplingFormat;
    }

    /**
     * Overwrites the single selected preset with the current choices. A blank name, or a selection
     * of anything other than exactly one row, shows a message and changes nothing. The name is not
     * checked for duplicates here.
     */
    final void onUpdatePreset(ActionEvent e) {
        if (this.presetNameField.getText().trim().isEmpty()) {
            this.mainWindow.showMessage(ControlKeys.K(""), PixelWriter.K(""));
            return;
        }
        if (this.presetTable.getSelectedRowCount() != 1) {
            this.mainWindow.showMessage(ControlKeys.K(""), PixelWriter.K(""));
            return;
        }
        RenderPreset preset = buildRenderPreset();
        this.presetModel.setPreset(this.presetTable.getSelectedRow(), preset);
        updateButtonStates();
    }

    /**
     * Same index-to-factor table as getScaleFactor, written as a chain of comparisons; index 4 and
     * any unlisted index give 1.0. updateOutputPath uses this one for the speed tag in the file
     * name.
     */
    public float getScaleFactorFromIndex() {
        float scaleFactorFromIndex = 1.0F;
        if (this.speedCombo.getSelectedIndex() == 0) {
            scaleFactorFromIndex = 0.0625F;
        } else if (this.speedCombo.getSelectedIndex() == 1) {
            scaleFactorFromIndex = 0.125F;
        } else if (this.speedCombo.getSelectedIndex() == 2) {
            scaleFactorFromIndex = 0.25F;
        } else if (this.speedCombo.getSelectedIndex() == 3) {
            scaleFactorFromIndex = 0.5F;
        } else if (this.speedCombo.getSelectedIndex() == 5) {
            scaleFactorFromIndex = 2.0F;
        } else if (this.speedCombo.getSelectedIndex() == 6) {
            scaleFactorFromIndex = 4.0F;
        } else if (this.speedCombo.getSelectedIndex() == 7) {
            scaleFactorFromIndex = 8.0F;
        } else if (this.speedCombo.getSelectedIndex() == 8) {
            scaleFactorFromIndex = 16.0F;
        }
        return scaleFactorFromIndex;
    }

    /**
     * Case-insensitive match of the typed name against every preset. It shows the message itself
     * and returns on the first hit. Surrounding spaces are not trimmed, so a name with an extra
     * space counts as new.
     */
    private boolean presetNameExists() {
        for (RenderPreset preset : this.presetModel.getPresets()) {
            if (preset.getName().toLowerCase().equals(this.presetNameField.getText().toLowerCase())) {
                this.mainWindow.showMessage(ControlKeys.K(""), PixelWriter.K(""));
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the cached image for a file and starts a background load on a miss. An entry whose
     * stored time differs from the file's lastModified is thrown away first. On a miss, the splash
     * image is cached as a placeholder, marked by its acceleration priority and shown at once, and
     * a PreviewLoadTask is queued. The caller then gets the placeholder.
     */
    public BufferedImage getThumbnail(File file) {
        // Only the bare name is used. The cache is replaced whenever a new source folder is set,
        // so names need only be unique within one folder.
        String cacheKey = file.getName();
        if (this.thumbnailCache.get(cacheKey) != null && file.lastModified() != this.thumbnailCache.get(cacheKey).timestamp) {
            this.thumbnailCache.remove(cacheKey);
        }
        // An entry that exists but holds no image is treated as a miss and reloaded.
        if (this.thumbnailCache.get(cacheKey) == null || this.thumbnailCache.get(cacheKey).getImage() == null) {
            BufferedImage placeholderImage = SolvaZoMain.getSplashImage();
            ImageFrame cachedEntry = new ImageFrame(this, placeholderImage);
            cachedEntry.setTimestamp(file.lastModified());
            // marks the placeholder until the real thumbnail has been loaded
            placeholderImage.setAccelerationPriority(0.555F);
            this.thumbnailCache.put(file.getName(), cachedEntry);
            setPreviewImage(cachedEntry.getImage());
            BackgroundTask thumbnailTask = new PreviewLoadTask(this, ControlKeys.K(""), null, false, file, cacheKey);
            taskQueue.enqueue(thumbnailTask);
        }
        return this.thumbnailCache.get(file.getName()).getImage();
    }

    /**
     * Crop slider handler. The tooltip shows the offset from the centre, so 50 reads 0 and 80
     * reads 30; then the preview is refreshed.
     */
    void onSliderChanged(ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();
        slider.setToolTipText("" + (slider.getValue() - 50));
        refreshPreview();
    }

    /**
     * Index-to-label table for the frame rate combo, following the order of its items; any other
     * index gives an empty string. buildRenderPreset stores the label, and updateOutputPath parses
     * it as frames per second for the duration.
     */
    public static String frameRateLabel(int selectedIndex) {
        String frameRateLabel;
        switch (selectedIndex) {
            case 0:
                frameRateLabel = PixelWriter.K("");
                break;
            case 1:
                frameRateLabel = ControlKeys.K("");
                break;
            case 2:
                frameRateLabel = PixelWriter.K("");
                break;
            case 3:
                frameRateLabel = "";
                break;
            case 4:
                frameRateLabel = ControlKeys.K("");
                break;
            case 5:
                frameRateLabel = PixelWriter.K("");
                break;
            case 6:
                frameRateLabel = ControlKeys.K("");
                break;
            case 7:
                frameRateLabel = PixelWriter.K("");
                break;
            case 8:
                frameRateLabel = ControlKeys.K("");
                break;
            default:
                frameRateLabel = "";
                break;
        }
        return frameRateLabel;
    }

    /**
     * Refreshes the preview only; unlike onItemStateChanged, it leaves the file name, enabling and
     * buttons untouched.
     */
    void onAnyItemChanged(ItemEvent e) {
        refreshPreview();
    }

    /**
     * Selects the radio for a stored blur level. Any other value, including the 0 that
     * getMotionBlurLevel returns when nothing is chosen, selects level 3.
     */
    private void selectMotionBlurLevel(int samples) {
        switch (samples) {
            case 2:
                this.blurRadio2.setSelected(true);
                break;
            case 3:
                this.blurRadio3.setSelected(true);
                break;
            case 4:
                this.blurRadio4.setSelected(true);
                break;
            case 5:
                this.blurRadio5.setSelected(true);
                break;
            case 10:
                this.blurRadio10.setSelected(true);
                break;
            case 15:
                this.blurRadio15.setSelected(true);
                break;
            case 20:
                this.blurRadio20.setSelected(true);
                break;
            default:
                this.blurRadio3.setSelected(true);
                break;
        }
    }

    /**
     * Builds the notice text under the preview from several independent checks and shows the pane
     * only when at least one notice applies. Each notice starts with warningLabel, which embeds
     * the folder label's font size and 70 percent of it truncated; for size 13 that is 13 and 9.
     */
    private void updateInfoText(int width, int height) {
        // The frame rate is the selected combo item parsed as a float, and pixelRate is width
        // times height times that rate; 1920x1080 at a rate of 30 gives 62208000.
        float frameRate = Float.parseFloat((String) this.frameRateCombo.getSelectedItem());
        int pixelRate = (int) (width * height * frameRate);
        String infoText = "";
        String warningLabel = "" + this.folderLabel.getFont().getSize() + ""
                + (int) (this.folderLabel.getFont().getSize() * 0.7F) + "";
        if (this.exifText == null || this.exifText.isEmpty()) {
            infoText = infoText + "" + warningLabel + "" + Messages.translate(PixelWriter.K("")) + "";
        }
        // Project mode always adds one notice; folder mode adds a different one when sourceFormat
        // does not contain the compared string. sourceFormat must be non-null on that path.
        if (this.projectRadio.isSelected()) {
            infoText = infoText + "" + warningLabel + "" + Messages.translate(ControlKeys.K(""))
                    + "" + Messages.translate(PixelWriter.K("")) + ""
                    + Messages.translate(ControlKeys.K(""))
                    + "";
        } else if (!this.sourceFormat.contains(PixelWriter.K(""))) {
            infoText = infoText + "" + warningLabel + "" + Messages.translate(ControlKeys.K(""))
                    + "";
        }
        // Only the second source type checks the pixel rate, against the fixed threshold written
        // here, and the rate is also logged.
        if (this.sourceRadio2.isSelected() && width * height * frameRate > 2.48832E08F) {
            Logger.debug(""
                    + pixelRate + "");
            infoText = infoText + "" + warningLabel + "" + Messages.translate(PixelWriter.K("")) + "";
        }
        // Auto resolution adds a notice for sources wider than 5760 pixels; sourceDimension is
        // non-null here because refreshPreview returns before calling this without it.
        if (this.resolutionAuto.isSelected() && this.sourceDimension.width > 5760) {
            infoText = infoText + "" + warningLabel + ""
                    + Messages.translate(ControlKeys.K(""))
                    + "";
        }
        // videoRangeRadio1 together with sourceRadio1 adds its own notice.
        if (this.videoRangeRadio1.isSelected() && this.sourceRadio1.isSelected()) {
            infoText = infoText + "" + warningLabel + "" + Messages.translate(PixelWriter.K(""))
                    + "";
        }
        if (!infoText.isEmpty()) {
            this.infoPane.setVisible(true);
            this.infoPane.setText("" + infoText + "");
        } else {
            this.infoPane.setVisible(false);
            this.infoPane.setText("");
        }
        // Resets the caret and scroll position so newly set text is shown from its top.
        this.infoPane.setCaretPosition(0);
        this.previewScroll.scrollRectToVisible(new Rectangle(0, 0));
    }

    /**
     * Writes the folder's settings file; nothing happens without a source folder. A missing source
     * folder is created with mkdir, which makes one level only, and then a subfolder for the file;
     * either failure is logged and stops the save. Each group of values is written only while its
     * lock box is unticked, so a ticked lock keeps that folder's stored value. Store failures are
     * logged, and the stream is closed in finally.
     */
    public void saveProperties() {
        if (this.sourceFolder == null) {
            return;
        }
        if (!this.sourceFolder.exists()) {
            Logger.info("" + this.sourceFolder.getPath());
            if (!this.sourceFolder.mkdir()) {
                Logger.warn(ControlKeys.K(""));
                return;
            }
        }
        File propFolder = new File(this.sourceFolder + File.separator + "");
        if (!propFolder.exists() && !propFolder.mkdir()) {
            Logger.warn("" + propFolder);
            return;
        }
        String exportPath = this.sourceFolder + File.separator + "" + File.separator + "";
        // The lock checks run only when properties were loaded for this folder by loadProperties.
        if (this.settingsProperties != null) {
            if (!this.ratioLock.isSelected()) {
                this.settingsProperties.setProperty(PixelWriter.K(""),
                        this.constrainCropCheck.isSelected() && this.constrainCropCheck.isEnabled() ? ControlKeys.K("") : PixelWriter.K(""));
                this.settingsProperties.setProperty(ControlKeys.K(""), "" + getSelectedAspectRatio());
            }
            if (!this.cropLock.isSelected()) {
                this.settingsProperties.setProperty(PixelWriter.K(""), "" + this.cropSlider.getValue());
            }
            // Writing the blur state also pushes it into the shared settings through
            // syncMotionBlurSettings, and the level written is read back from there, so file and
            // settings agree.
            if (!this.motionLock.isSelected()) {
                this.settingsProperties.setProperty(ControlKeys.K(""),
                        this.motionBlurCheck.isSelected() ? PixelWriter.K("") : ControlKeys.K(""));
                syncMotionBlurSettings();
                this.settingsProperties.setProperty(PixelWriter.K(""), "" + LRTSettings.getInstance().renderMotionBlurLevel);
            }
            if (!this.sharpenLock.isSelected()) {
                this.settingsProperties.setProperty(ControlKeys.K(""),
                        this.sharpenCheck.isSelected() ? PixelWriter.K("") : ControlKeys.K(""));
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(exportPath);
            this.settingsProperties.store(out, PixelWriter.K(""));
        } catch (FileNotFoundException exception) {
            Logger.error("" + exportPath, exception);
        } catch (IOException exception) {
            Logger.error("" + exportPath, exception);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException exception) {
                    // closing failure is ignored
                }
            }
        }
    }

    /**
     * Creates every control, button group, listener and layout, then packs the dialog. It reads
     * frameUnit, valueUnit and mainWindow's icons, so those must be set first. It leaves defaults
     * that the constructor may later overwrite from saved settings: folder mode, 1080 lines, speed
     * index 4, videoRangeRadio1, cropping on, and the frame slider and render button disabled.
     */
    private void initComponents() {
        this.resolutionGroup = new ButtonGroup();
        this.sourceGroup = new ButtonGroup();
        this.qualityGroup = new ButtonGroup();
        this.subsampleGroup = new ButtonGroup();
        this.spareGroup = new ButtonGroup();
        this.blurGroup = new ButtonGroup();
        this.gamutGroup = new ButtonGroup();
        this.modeGroup = new ButtonGroup();
        this.rangeGroup = new ButtonGroup();
        this.titlePanel = new JPanel();
        this.chooseFolderButton = new JButton();
        this.outputPathField = new JTextField();
        this.folderField = new JTextField();
        this.folderLabel = new JLabel();
        this.sourcePathLabel = new JLabel();
        this.outputLabel = new JLabel();
        this.destinationButton = new JButton();
        this.modePanel = new JPanel();
        this.projectModePanel = new RoundedPanel(10);
        this.projectRadio = new JRadioButton();
        this.folderModePanel = new RoundedPanel(10);
        this.folderRadio = new JRadioButton();
        this.presetPanel = new JPanel();
        this.presetListLabel = new JLabel();
        this.updatePresetButton = new IconButton();
        this.savePresetButton = new IconButton();
        this.deletePresetButton = new IconButton();
        this.presetScroll = new JScrollPane();
        this.presetTable = new JTable();
        this.presetNamePanel = new JPanel();
        this.presetNameField = new JTextField();
        this.presetMatchLabel = new JLabel();
        this.optionsScroll = new JScrollPane();
        this.optionsContainer = new JPanel();
        this.sourcePanel = new JPanel();
        this.sourceRadio1 = new JRadioButton();
        this.sourceRadio2 = new JRadioButton();
        this.sourceRadio3 = new JRadioButton();
        this.sourceRadio4 = new JRadioButton();
        this.resolutionPanel = new JPanel();
        this.resolution720 = new JRadioButton();
        this.resolution1080 = new JRadioButton();
        this.resolution2304 = new JRadioButton();
        this.resolution1728 = new JRadioButton();
        this.resolution3240 = new JRadioButton();
        this.resolution2160 = new JRadioButton();
        this.resolution4320 = new JRadioButton();
        this.resolutionAuto = new JRadioButton();
        this.qualityPanel = new JPanel();
        this.qualityRadio4 = new JRadioButton();
        this.qualityRadio2 = new JRadioButton();
        this.qualityRadio3 = new JRadioButton();
        this.qualityRadio1 = new JRadioButton();
        this.qualityRadio0 = new JRadioButton();
        this.frameRatePanel = new JPanel();
        this.frameRateCaption = new JLabel();
        this.frameRateCombo = new JComboBox<>();
        this.speedCombo = new JComboBox<>();
        this.speedCaption = new JLabel();
        this.durationLabel = new JLabel();
        this.durationCaption = new JLabel();
        this.subsamplePanel = new JPanel();
        this.subsampleFirst = new JRadioButton();
        this.subsampleNone = new JRadioButton();
        this.subsampleSecond = new JRadioButton();
        this.videoRangePanel = new JPanel();
        this.videoRangeRadio1 = new JRadioButton();
        this.videoRangeRadio0 = new JRadioButton();
        this.gamutPanel = new JPanel();
        this.gamutRadio0 = new JRadioButton();
        this.gamutRadio1 = new JRadioButton();
        this.previewContainer = new JPanel();
        this.previewPanel = new PreviewPanel(this);
        this.previewSlider = new JSlider();
        this.previewScroll = new JScrollPane();
        this.infoPane = new JEditorPane();
        this.previewFooter = new JPanel();
        this.previewStatusLabel = new JLabel();
        this.buttonPanel = new JPanel();
        this.browseButton = new JButton();
        this.cancelButton = new JButton();
        this.renderButton = new JButton();
        this.optionsOuterScroll = new JScrollPane();
        this.optionsPanel = new JPanel();
        this.ratioLock = new JCheckBox();
        this.constrainCropCheck = new JCheckBox();
        this.aspectCombo = new JComboBox<>();
        this.sizeLabel = new JLabel();
        this.cropSlider = new JSlider();
        this.cropLock = new JCheckBox();
        this.motionBlurCheck = new JCheckBox();
        this.motionLock = new JCheckBox();
        this.blurRadio2 = new JRadioButton();
        this.blurRadio3 = new JRadioButton();
        this.blurCaption3 = new JLabel();
        this.blurRadio4 = new JRadioButton();
        this.blurCaption4 = new JLabel();
        this.blurRadio5 = new JRadioButton();
        this.blurCaption5 = new JLabel();
        this.blurRadio10 = new JRadioButton();
        this.blurCaption10 = new JLabel();
        this.blurRadio15 = new JRadioButton();
        this.blurCaption15 = new JLabel();
        this.blurRadio20 = new JRadioButton();
        this.blurCaption20 = new JLabel();
        this.blurCaption2 = new JLabel();
        this.sharpenCheck = new JCheckBox();
        this.sharpenLock = new JCheckBox();
        this.copyrightCheck = new JCheckBox();
        this.copyrightField = new JTextField();
        this.timeOverlayCheck = new JCheckBox();
        this.revealCheck = new JCheckBox();
        this.deleteTempCheck = new JCheckBox();
        setTitle(Messages.translate(ControlKeys.K("")));
        this.titlePanel.setBackground(new Color(60, 60, 60));
        // Titled borders are drawn over an empty border. In createTitledBorder the 0 and 2
        // arguments are DEFAULT_JUSTIFICATION and TOP, and the same pattern repeats for the panels
        // below.
        this.titlePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(PixelWriter.K("")), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.titlePanel.setName("");
        this.chooseFolderButton.setText(Messages.translate(ControlKeys.K("")));
        this.chooseFolderButton.setToolTipText(Messages.translate(PixelWriter.K("")));
        this.chooseFolderButton.addActionListener(new ChooseSourceListener(this));
        this.folderField.setEditable(false);
        this.folderLabel.setText(Messages.translate(ControlKeys.K("")));
        this.sourcePathLabel.setFont(this.folderLabel.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
        this.sourcePathLabel.setForeground(new Color(153, 153, 153));
        this.sourcePathLabel.setText(Messages.translate(PixelWriter.K("")));
        this.outputLabel.setText(Messages.translate(ControlKeys.K("")));
        this.destinationButton.setText(Messages.translate(PixelWriter.K("")));
        this.destinationButton.addActionListener(new ChooseFolderListener(this));
        GroupLayout titlePanelLayout = new GroupLayout(this.titlePanel);
        this.titlePanel.setLayout(titlePanelLayout);
        // In these GroupLayout calls -1 stands for DEFAULT_SIZE, -2 for PREFERRED_SIZE and 32767
        // for Short.MAX_VALUE. So (-2, -1, -2) fixes a component at its preferred size, and (-1,
        // -1, 32767) lets it grow.
        titlePanelLayout.setHorizontalGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(titlePanelLayout.createSequentialGroup().addGap(16, 16, 16)
                .addGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.folderLabel).addComponent(this.outputLabel))
                .addGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(titlePanelLayout.createSequentialGroup().addGap(30, 30, 30).addComponent(this.sourcePathLabel, -1, -1, 32767))
                .addGroup(titlePanelLayout.createSequentialGroup().addGap(18, 18, 18)
                .addGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(titlePanelLayout.createSequentialGroup().addComponent(this.outputPathField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.destinationButton))
                .addGroup(GroupLayout.Alignment.TRAILING,
                titlePanelLayout.createSequentialGroup().addComponent(this.folderField).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.chooseFolderButton))))).addGap(16, 16, 16)));
        titlePanelLayout.setVerticalGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(titlePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.folderLabel)
                .addComponent(this.folderField, -2, -1, -2).addComponent(this.chooseFolderButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.sourcePathLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputPathField, -2, -1, -2)
                .addComponent(this.outputLabel).addComponent(this.destinationButton)).addContainerGap(-1, 32767)));
        this.modeGroup.add(this.projectRadio);
        this.projectRadio.setFont(new Font(ControlKeys.K(""), Font.BOLD, 14));
        this.projectRadio.setText(Messages.translate(PixelWriter.K("")));
        this.projectRadio.setRolloverIcon(ThemeDefaults.tableFont16);
        this.projectRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.projectRadio.addItemListener(new ProjectModeListener(this));
        GroupLayout projectModePanelLayout = new GroupLayout(this.projectModePanel);
        this.projectModePanel.setLayout(projectModePanelLayout);
        projectModePanelLayout.setHorizontalGroup(projectModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(projectModePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.projectRadio).addContainerGap()));
        projectModePanelLayout.setVerticalGroup(projectModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(projectModePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.projectRadio).addContainerGap()));
        this.modeGroup.add(this.folderRadio);
        this.folderRadio.setFont(new Font(ControlKeys.K(""), Font.BOLD, 14));
        // Folder mode is the starting mode. setVisible enables projectRadio only when the project
        // manager has entries, and selects the folder radio otherwise.
        this.folderRadio.setSelected(true);
        this.folderRadio.setText(Messages.translate(PixelWriter.K("")));
        this.folderRadio.setRolloverIcon(ThemeDefaults.tableFont16);
        this.folderRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.folderRadio.addItemListener(new FolderModeListener(this));
        GroupLayout folderModePanelLayout = new GroupLayout(this.folderModePanel);
        this.folderModePanel.setLayout(folderModePanelLayout);
        folderModePanelLayout.setHorizontalGroup(folderModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(folderModePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.folderRadio).addContainerGap()));
        folderModePanelLayout.setVerticalGroup(folderModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(folderModePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.folderRadio).addContainerGap()));
        GroupLayout modePanelLayout = new GroupLayout(this.modePanel);
        this.modePanel.setLayout(modePanelLayout);
        modePanelLayout.setHorizontalGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(modePanelLayout.createSequentialGroup().addGap(15, 15, 15).addComponent(this.projectModePanel, -2, -1, -2).addGap(18, 18, 18)
                .addComponent(this.folderModePanel, -2, -1, -2).addContainerGap(12, 32767)));
        modePanelLayout.setVerticalGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(modePanelLayout.createSequentialGroup().addGap(15, 15, 15)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.folderModePanel, -2, -1, -2)
                .addComponent(this.projectModePanel, -2, -1, -2)).addContainerGap()));
        this.presetPanel.setBackground(new Color(60, 60, 60));
        this.presetListLabel.setFont(this.folderLabel.getFont());
        this.presetListLabel.setForeground(ThemeColors.colorOrange);
        this.presetListLabel.setText(ControlKeys.K(""));
        this.updatePresetButton.setText("");
        this.updatePresetButton.addActionListener(new ActionDelegate(this));
        this.savePresetButton.setText("");
        this.savePresetButton.addActionListener(new ActionAdapter(this));
        this.deletePresetButton.setText(PixelWriter.K(""));
        this.deletePresetButton.addActionListener(new DeletePresetListener(this));
        this.presetScroll.setBackground(new Color(60, 60, 60));
        this.presetScroll.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.presetScroll.setViewportBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.presetScroll.setOpaque(false);
        this.presetTable.setBackground(new Color(60, 60, 60));
        this.presetTable.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // An empty placeholder model; the constructor installs presetModel after loading the saved
        // presets.
        this.presetTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        this.presetTable.setOpaque(false);
        // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one preset row is selected at a
        // time.
        this.presetTable.setSelectionMode(0);
        this.presetTable.setSelectionMode(0);
        this.presetTable.getTableHeader().setResizingAllowed(false);
        this.presetTable.getTableHeader().setReorderingAllowed(false);
        this.presetScroll.setViewportView(this.presetTable);
        GroupLayout presetPanelLayout = new GroupLayout(this.presetPanel);
        this.presetPanel.setLayout(presetPanelLayout);
        presetPanelLayout.setHorizontalGroup(presetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(presetPanelLayout.createSequentialGroup().addGap(14, 14, 14)
                .addGroup(presetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.presetScroll, -2, 0, 32767)
                .addGroup(presetPanelLayout.createSequentialGroup().addComponent(this.presetListLabel, -2, 97, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 123, 32767).addComponent(this.deletePresetButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.savePresetButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.updatePresetButton))).addContainerGap()));
        presetPanelLayout.setVerticalGroup(presetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(presetPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(presetPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.presetListLabel).addComponent(this.updatePresetButton)
                .addComponent(this.savePresetButton).addComponent(this.deletePresetButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.presetScroll, -2, 0, 32767).addContainerGap()));
        this.presetNamePanel.setBackground(new Color(60, 60, 60));
        this.presetNamePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                ControlKeys.K(""), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.presetNamePanel.setMaximumSize(new Dimension(350, 61));
        this.presetNamePanel.setPreferredSize(new Dimension(350, 61));
        this.presetNameField.setPreferredSize(new Dimension(32, 22));
        this.presetNameField.addKeyListener(new PresetNameKeyListener(this));
        this.presetMatchLabel.setFont(new Font(PixelWriter.K(""), Font.ITALIC, 14));
        this.presetMatchLabel.setForeground(ThemeColors.colorAmber);
        this.presetMatchLabel.setText(Messages.translate(ControlKeys.K("")));
        GroupLayout presetNamePanelLayout = new GroupLayout(this.presetNamePanel);
        this.presetNamePanel.setLayout(presetNamePanelLayout);
        presetNamePanelLayout.setHorizontalGroup(presetNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                presetNamePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.presetNameField, -1, 271, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.presetMatchLabel).addContainerGap()));
        presetNamePanelLayout.setVerticalGroup(presetNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                presetNamePanelLayout.createSequentialGroup().addContainerGap(-1, 32767)
                .addGroup(presetNamePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.presetMatchLabel)
                .addComponent(this.presetNameField, -2, -1, -2)).addContainerGap()));
        // linkSize with 1 (SwingConstants.VERTICAL) gives the linked components equal heights;
        // with 0 (HORIZONTAL), as used elsewhere below, it gives equal widths.
        presetNamePanelLayout.linkSize(1, new Component[]{this.presetMatchLabel, this.presetNameField});
        this.optionsScroll.setBackground(new Color(60, 60, 60));
        this.optionsScroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.optionsScroll.setPreferredSize(new Dimension(100, 100));
        this.optionsContainer.setBackground(new Color(60, 60, 60));
        this.optionsContainer.setPreferredSize(new Dimension(340, 600));
        this.optionsContainer.setRequestFocusEnabled(false);
        this.sourcePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(PixelWriter.K("")), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.sourcePanel.setOpaque(false);
        this.sourceGroup.add(this.sourceRadio1);
        this.sourceRadio1.setText("" + this.valueUnit);
        this.sourceRadio1.setRolloverIcon(ThemeDefaults.tableFont16);
        this.sourceRadio1.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.sourceRadio1.addItemListener(new SourceRadio1Listener(this));
        this.sourceGroup.add(this.sourceRadio2);
        this.sourceRadio2.setText(ControlKeys.K(""));
        this.sourceRadio2.setRolloverIcon(ThemeDefaults.tableFont16);
        this.sourceRadio2.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.sourceRadio2.addItemListener(new SourceRadio2Listener(this));
        this.sourceGroup.add(this.sourceRadio3);
        this.sourceRadio3.setText("" + this.valueUnit);
        this.sourceRadio3.setRolloverIcon(ThemeDefaults.tableFont16);
        this.sourceRadio3.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.sourceRadio3.addItemListener(new SourceRadio3Listener(this));
        this.sourceGroup.add(this.sourceRadio4);
        this.sourceRadio4.setText("" + this.valueUnit);
        this.sourceRadio4.setRolloverIcon(ThemeDefaults.tableFont16);
        this.sourceRadio4.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.sourceRadio4.addItemListener(new SourceRadio4Listener(this));
        GroupLayout sourcePanelLayout = new GroupLayout(this.sourcePanel);
        this.sourcePanel.setLayout(sourcePanelLayout);
        sourcePanelLayout.setHorizontalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourcePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourcePanelLayout.createSequentialGroup().addComponent(this.sourceRadio2, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.sourceRadio3, -2, 90, -2))
                .addGroup(sourcePanelLayout.createSequentialGroup().addComponent(this.sourceRadio1, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.sourceRadio4, -2, 90, -2)))
                .addContainerGap(-1, 32767)));
        sourcePanelLayout.linkSize(0, new Component[]{this.sourceRadio4, this.sourceRadio3, this.sourceRadio2, this.sourceRadio1});
        sourcePanelLayout.setVerticalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourcePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.sourceRadio2).addComponent(this.sourceRadio3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sourceRadio1).addComponent(this.sourceRadio4))
                .addContainerGap()));
        sourcePanelLayout.linkSize(1, new Component[]{this.sourceRadio4, this.sourceRadio3, this.sourceRadio2, this.sourceRadio1});
        this.resolutionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(PixelWriter.K("")), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.resolutionPanel.setOpaque(false);
        this.resolutionPanel.setPreferredSize(new Dimension(255, 116));
        this.resolutionGroup.add(this.resolution720);
        this.resolution720.setText(ControlKeys.K(""));
        this.resolution720.setActionCommand(PixelWriter.K(""));
        this.resolution720.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolution720.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolution720.addItemListener(new Resolution720Listener(this));
        this.resolutionGroup.add(this.resolution1080);
        this.resolution1080.setSelected(true);
        this.resolution1080.setText(ControlKeys.K(""));
        this.resolution1080.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolution1080.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolution1080.addItemListener(new Resolution1080Listener(this));
        this.resolutionGroup.add(this.resolution2304);
        this.resolution2304.setText("" + this.frameUnit + "");
        this.resolution2304.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolution2304.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolution2304.addItemListener(new Resolution2304Listener(this));
        this.resolutionGroup.add(this.resolution1728);
        this.resolution1728.setText("" + this.frameUnit + "");
        this.resolution1728.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolution1728.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolution1728.addItemListener(new Resolution1728Listener(this));
        this.resolutionGroup.add(this.resolution3240);
        this.resolution3240.setText("" + this.valueUnit + "");
        this.resolution3240.setActionCommand(PixelWriter.K(""));
        this.resolution3240.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolution3240.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolution3240.addItemListener(new Resolution3240Listener(this));
        this.resolutionGroup.add(this.resolution2160);
        this.resolution2160.setText("" + this.frameUnit + "");
        this.resolution2160.setActionCommand("");
        this.resolution2160.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolution2160.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolution2160.addItemListener(new Resolution2160Listener(this));
        this.resolutionGroup.add(this.resolution4320);
        this.resolution4320.setText("" + this.valueUnit + "");
        this.resolution4320.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolution4320.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolution4320.addItemListener(new Resolution4320Listener(this));
        this.resolutionGroup.add(this.resolutionAuto);
        this.resolutionAuto.setText("" + this.valueUnit + "");
        this.resolutionAuto.setRolloverIcon(ThemeDefaults.tableFont16);
        this.resolutionAuto.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.resolutionAuto.addItemListener(new ResolutionAutoListener(this));
        GroupLayout resolutionPanelLayout = new GroupLayout(this.resolutionPanel);
        this.resolutionPanel.setLayout(resolutionPanelLayout);
        resolutionPanelLayout.setHorizontalGroup(resolutionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                resolutionPanelLayout.createSequentialGroup().addGap(6, 6, 6)
                .addGroup(resolutionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.resolution2304, -2, 70, -2)
                .addComponent(this.resolution720, -2, 70, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(resolutionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.resolution3240, -2, 70, 32767)
                .addComponent(this.resolution1080, -1, 70, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(resolutionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.resolution1728, -2, 70, -2)
                .addComponent(this.resolution4320, -2, 70, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(resolutionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.resolution2160, -2, 70, -2)
                .addComponent(this.resolutionAuto, -2, 70, -2)).addContainerGap()));
        resolutionPanelLayout.linkSize(0, new Component[]{this.resolution1080, this.resolution1728, this.resolution2304, this.resolution2160,
                this.resolution3240, this.resolution720, this.resolution4320, this.resolutionAuto});
        resolutionPanelLayout.setVerticalGroup(resolutionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(resolutionPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(resolutionPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(resolutionPanelLayout.createSequentialGroup().addComponent(this.resolution720, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.resolution2304))
                .addGroup(resolutionPanelLayout.createSequentialGroup().addComponent(this.resolution1728)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.resolution4320))
                .addGroup(resolutionPanelLayout.createSequentialGroup().addComponent(this.resolution2160)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.resolutionAuto))
                .addGroup(resolutionPanelLayout.createSequentialGroup().addComponent(this.resolution1080, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.resolution3240))).addContainerGap(-1, 32767)));
        resolutionPanelLayout.linkSize(1, new Component[]{this.resolution1080, this.resolution1728, this.resolution2304, this.resolution2160,
                this.resolution3240, this.resolution720, this.resolution4320, this.resolutionAuto});
        this.qualityPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(ControlKeys.K("")), 0, 2, this.folderLabel.getFont(),
                solvazo.Palette.green));
        this.qualityPanel.setOpaque(false);
        this.qualityGroup.add(this.qualityRadio4);
        this.qualityRadio4.setText(Messages.translate(PixelWriter.K("")) + this.frameUnit);
        this.qualityRadio4.setRolloverIcon(ThemeDefaults.tableFont16);
        this.qualityRadio4.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.qualityRadio4.addItemListener(new QualityRadio4Listener(this));
        this.qualityGroup.add(this.qualityRadio2);
        this.qualityRadio2.setText(Messages.translate(ControlKeys.K("")));
        this.qualityRadio2.setRolloverIcon(ThemeDefaults.tableFont16);
        this.qualityRadio2.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.qualityRadio2.addItemListener(new QualityRadio2Listener(this));
        this.qualityGroup.add(this.qualityRadio3);
        this.qualityRadio3.setText(Messages.translate(PixelWriter.K("")) + this.frameUnit);
        this.qualityRadio3.setRolloverIcon(ThemeDefaults.tableFont16);
        this.qualityRadio3.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.qualityRadio3.addItemListener(new QualityRadio3Listener(this));
        this.qualityGroup.add(this.qualityRadio1);
        this.qualityRadio1.setText(Messages.translate(ControlKeys.K("")));
        this.qualityRadio1.setRolloverIcon(ThemeDefaults.tableFont16);
        this.qualityRadio1.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.qualityRadio1.addItemListener(new QualityRadio1Listener(this));
        this.qualityGroup.add(this.qualityRadio0);
        this.qualityRadio0.setText(Messages.translate(PixelWriter.K("")));
        this.qualityRadio0.setRolloverIcon(ThemeDefaults.tableFont16);
        this.qualityRadio0.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.qualityRadio0.addItemListener(new QualityRadio0Listener(this));
        GroupLayout qualityPanelLayout = new GroupLayout(this.qualityPanel);
        this.qualityPanel.setLayout(qualityPanelLayout);
        qualityPanelLayout.setHorizontalGroup(qualityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(qualityPanelLayout.createSequentialGroup().addContainerGap(-1, 32767)
                .addGroup(qualityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(qualityPanelLayout.createSequentialGroup().addComponent(this.qualityRadio0, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.qualityRadio1, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.qualityRadio2, -2, 90, -2))
                .addGroup(qualityPanelLayout.createSequentialGroup().addComponent(this.qualityRadio3, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.qualityRadio4, -2, 90, -2)))));
        qualityPanelLayout.linkSize(0, new Component[]{this.qualityRadio2, this.qualityRadio0, this.qualityRadio1, this.qualityRadio4, this.qualityRadio3});
        qualityPanelLayout.setVerticalGroup(qualityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(qualityPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(qualityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.qualityRadio0).addComponent(this.qualityRadio1)
                .addComponent(this.qualityRadio2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(qualityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.qualityRadio3).addComponent(this.qualityRadio4))
                .addContainerGap(-1, 32767)));
        qualityPanelLayout.linkSize(1, new Component[]{this.qualityRadio2, this.qualityRadio0, this.qualityRadio1, this.qualityRadio4, this.qualityRadio3});
        this.frameRatePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(ControlKeys.K("")), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.frameRatePanel.setOpaque(false);
        this.frameRateCaption.setText(Messages.translate(PixelWriter.K("")));
        // Frame rate items. Their order must match frameRateLabel and the index mapping in
        // applyPreset, since both work by position.
        this.frameRateCombo.setModel(new DefaultComboBoxModel<>(new String[]{ControlKeys.K(""), PixelWriter.K(""), ControlKeys.K(""), "",
                PixelWriter.K(""), ControlKeys.K(""), PixelWriter.K(""), ControlKeys.K(""), PixelWriter.K("")}));
        this.frameRateCombo.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(68), UiScale.getInstance().scaleInt(26)));
        this.frameRateCombo.addItemListener(new FrameRateComboListener(this));
        // Speed items. Their positions must match getScaleFactor, getScaleFactorFromIndex,
        // blurFactorFor and applyPreset, which all work by index.
        this.speedCombo.setModel(new DefaultComboBoxModel<>(new String[]{ControlKeys.K(""), PixelWriter.K(""), ControlKeys.K(""),
                PixelWriter.K(""), ControlKeys.K(""), PixelWriter.K(""), ControlKeys.K(""), PixelWriter.K(""),
                ControlKeys.K("")}));
        // Index 4 is the neutral speed, factor 1.0; setVisible resets to it on every show and
        // hide.
        this.speedCombo.setSelectedIndex(4);
        this.speedCombo.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(100), UiScale.getInstance().scaleInt(26)));
        this.speedCombo.setPreferredSize(new Dimension(120, 26));
        this.speedCombo.addItemListener(new SpeedComboListener(this));
        this.speedCaption.setText(PixelWriter.K(""));
        this.durationLabel.setFont(this.folderLabel.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
        this.durationLabel.setForeground(new Color(153, 153, 153));
        this.durationCaption.setFont(this.folderLabel.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
        this.durationCaption.setForeground(new Color(153, 153, 153));
        this.durationCaption.setText(Messages.translate(ControlKeys.K("")));
        GroupLayout frameRatePanelLayout = new GroupLayout(this.frameRatePanel);
        this.frameRatePanel.setLayout(frameRatePanelLayout);
        frameRatePanelLayout.setHorizontalGroup(frameRatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(frameRatePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(frameRatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.durationCaption, -1, 90, 32767)
                .addComponent(this.frameRateCaption, -1, 90, 32767).addComponent(this.speedCaption, -1, 90, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(frameRatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.speedCombo, 0, 140, 32767)
                .addComponent(this.frameRateCombo, 0, 140, 32767).addComponent(this.durationLabel, -1, 140, 32767)).addContainerGap(-1, 32767)));
        frameRatePanelLayout.linkSize(0, new Component[]{this.frameRateCaption, this.durationCaption, this.speedCaption});
        frameRatePanelLayout.linkSize(0, new Component[]{this.frameRateCombo, this.speedCombo, this.durationLabel});
        frameRatePanelLayout.setVerticalGroup(frameRatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(frameRatePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(frameRatePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.frameRateCaption)
                .addComponent(this.frameRateCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(frameRatePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.speedCaption)
                .addComponent(this.speedCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(frameRatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.durationLabel)
                .addComponent(this.durationCaption, -2, 22, -2)).addContainerGap()));
        frameRatePanelLayout.linkSize(1, new Component[]{this.frameRateCaption, this.frameRateCombo, this.speedCombo, this.durationLabel,
                this.durationCaption, this.speedCaption});
        this.subsamplePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(40, 40, 40)),
                Messages.translate(PixelWriter.K("")), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.subsamplePanel.setOpaque(false);
        this.subsampleGroup.add(this.subsampleFirst);
        this.subsampleFirst.setText("" + this.valueUnit);
        this.subsampleFirst.setRolloverIcon(ThemeDefaults.tableFont16);
        this.subsampleFirst.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.subsampleFirst.addItemListener(new SubsampleFirstListener(this));
        this.subsampleGroup.add(this.subsampleNone);
        this.subsampleNone.setText("");
        this.subsampleNone.setRolloverIcon(ThemeDefaults.tableFont16);
        this.subsampleNone.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.subsampleNone.addItemListener(new SubsampleNoneListener(this));
        this.subsampleGroup.add(this.subsampleSecond);
        this.subsampleSecond.setText("" + this.valueUnit);
        this.subsampleSecond.setRolloverIcon(ThemeDefaults.tableFont16);
        this.subsampleSecond.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.subsampleSecond.addItemListener(new SubsampleSecondListener(this));
        GroupLayout subsamplePanelLayout = new GroupLayout(this.subsamplePanel);
        this.subsamplePanel.setLayout(subsamplePanelLayout);
        subsamplePanelLayout.setHorizontalGroup(subsamplePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(subsamplePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.subsampleNone, -2, 51, -2)
                .addGap(18, 18, 18).addComponent(this.subsampleFirst, -2, 51, -2).addGap(18, 18, 18).addComponent(this.subsampleSecond, -2, 51, -2)
                .addContainerGap()));
        subsamplePanelLayout.setVerticalGroup(subsamplePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                subsamplePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(subsamplePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.subsampleNone).addComponent(this.subsampleFirst)
                .addComponent(this.subsampleSecond)).addContainerGap(-1, 32767)));
        subsamplePanelLayout.linkSize(1, new Component[]{this.subsampleNone, this.subsampleFirst, this.subsampleSecond});
        this.videoRangePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(50, 50, 50)),
                Messages.translate(ControlKeys.K("")), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.videoRangePanel.setOpaque(false);
        this.rangeGroup.add(this.videoRangeRadio1);
        this.videoRangeRadio1.setSelected(true);
        this.videoRangeRadio1.setText(PixelWriter.K(""));
        this.videoRangeRadio1.setToolTipText(null);
        this.videoRangeRadio1.setRolloverIcon(ThemeDefaults.tableFont16);
        this.videoRangeRadio1.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.videoRangeRadio1.addItemListener(new VideoRangeRadio1Listener(this));
        this.rangeGroup.add(this.videoRangeRadio0);
        this.videoRangeRadio0.setText(ControlKeys.K(""));
        this.videoRangeRadio0.setToolTipText(null);
        this.videoRangeRadio0.setRolloverIcon(ThemeDefaults.tableFont16);
        this.videoRangeRadio0.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.videoRangeRadio0.addItemListener(new VideoRangeRadio0Listener(this));
        GroupLayout videoRangePanelLayout = new GroupLayout(this.videoRangePanel);
        this.videoRangePanel.setLayout(videoRangePanelLayout);
        videoRangePanelLayout.setHorizontalGroup(videoRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(videoRangePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.videoRangeRadio0, -2, 120, -2).addGap(18, 18, 18)
                .addComponent(this.videoRangeRadio1, -2, 120, -2).addGap(11, 11, 11)));
        videoRangePanelLayout.setVerticalGroup(videoRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(videoRangePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(videoRangePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.videoRangeRadio0).addComponent(this.videoRangeRadio1))
                .addContainerGap(-1, 32767)));
        videoRangePanelLayout.linkSize(1, new Component[]{this.videoRangeRadio1, this.videoRangeRadio0});
        this.gamutPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(50, 50, 50)),
                Messages.translate(PixelWriter.K("")), 0, 2, this.folderLabel.getFont(), solvazo.Palette.green));
        this.gamutPanel.setOpaque(false);
        this.gamutGroup.add(this.gamutRadio0);
        this.gamutRadio0.setText(ControlKeys.K(""));
        this.gamutRadio0.setRolloverIcon(ThemeDefaults.tableFont16);
        this.gamutRadio0.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.gamutRadio0.addItemListener(new GamutRadio0Listener(this));
        this.gamutGroup.add(this.gamutRadio1);
        this.gamutRadio1.setText(PixelWriter.K(""));
        this.gamutRadio1.setRolloverIcon(ThemeDefaults.tableFont16);
        this.gamutRadio1.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.gamutRadio1.addItemListener(new GamutRadio1Listener(this));
        GroupLayout gamutPanelLayout = new GroupLayout(this.gamutPanel);
        this.gamutPanel.setLayout(gamutPanelLayout);
        gamutPanelLayout.setHorizontalGroup(gamutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(gamutPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.gamutRadio0, -2, 120, -2).addGap(18, 18, 18)
                .addComponent(this.gamutRadio1, -2, 120, -2).addContainerGap(-1, 32767)));
        gamutPanelLayout.setVerticalGroup(gamutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(gamutPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(gamutPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.gamutRadio1).addComponent(this.gamutRadio0))
                .addContainerGap(-1, 32767)));
        GroupLayout optionsContainerLayout = new GroupLayout(this.optionsContainer);
        this.optionsContainer.setLayout(optionsContainerLayout);
        optionsContainerLayout.setHorizontalGroup(optionsContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsContainerLayout.createSequentialGroup().addContainerGap()
                .addGroup(optionsContainerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.subsamplePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(this.videoRangePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(this.gamutPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(this.resolutionPanel, GroupLayout.Alignment.LEADING, -1, 346, 32767)
                .addGroup(GroupLayout.Alignment.LEADING,
                optionsContainerLayout.createSequentialGroup()
                .addGroup(optionsContainerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(this.frameRatePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(this.qualityPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addGap(0, 0, 32767))
                .addComponent(this.sourcePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addContainerGap()));
        optionsContainerLayout.setVerticalGroup(optionsContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsContainerLayout.createSequentialGroup().addContainerGap().addComponent(this.sourcePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.resolutionPanel, -2, 101, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.qualityPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.frameRatePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.subsamplePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.videoRangePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.gamutPanel, -2, -1, -2)
                .addContainerGap(-1, 32767)));
        this.optionsScroll.setViewportView(this.optionsContainer);
        this.previewContainer.setPreferredSize(new Dimension(400, 400));
        // BoxLayout axis 1 is Y_AXIS, so preview, frame slider, notice pane and footer stack
        // vertically.
        this.previewContainer.setLayout(new BoxLayout(this.previewContainer, 1));
        this.previewPanel.setMinimumSize(new Dimension(300, 200));
        this.previewPanel.setPreferredSize(new Dimension(300, 200));
        GroupLayout previewPanelLayout = new GroupLayout(this.previewPanel);
        this.previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 450, 32767));
        previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 200, 32767));
        this.previewContainer.add(this.previewPanel);
        this.previewSlider.setValue(0);
        this.previewSlider.setEnabled(false);
        this.previewSlider.addChangeListener(new PreviewSliderListener(this));
        this.previewContainer.add(this.previewSlider);
        this.previewScroll.setBorder(null);
        this.previewScroll.setPreferredSize(new Dimension(10, 1000));
        this.previewScroll.setRequestFocusEnabled(false);
        this.infoPane.setEditable(false);
        this.infoPane.setBorder(null);
        this.infoPane.setContentType(ControlKeys.K(""));
        this.infoPane.setOpaque(false);
        this.previewScroll.setViewportView(this.infoPane);
        this.previewContainer.add(this.previewScroll);
        this.previewFooter.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        this.previewFooter.setLayout(new BorderLayout());
        // 2 is SwingConstants.LEFT, used for both the text alignment and the text position.
        this.previewStatusLabel.setHorizontalAlignment(2);
        this.previewStatusLabel.setText(Messages.translate(PixelWriter.K("")));
        this.previewStatusLabel.setHorizontalTextPosition(2);
        this.previewFooter.add(this.previewStatusLabel, ControlKeys.K(""));
        this.previewContainer.add(this.previewFooter);
        this.buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.browseButton.setText(Messages.translate(PixelWriter.K("")));
        this.browseButton.setToolTipText(Messages.translate(ControlKeys.K("")));
        this.browseButton.addActionListener(new SaveAndCloseListener(this));
        this.cancelButton.setText(Messages.translate(PixelWriter.K("")));
        this.cancelButton.addActionListener(new ForwardingActionListener3(this));
        this.renderButton.setText(Messages.translate(ControlKeys.K("")));
        this.renderButton.setToolTipText(Messages.translate(PixelWriter.K("")));
        this.renderButton.setEnabled(false);
        this.renderButton.addActionListener(new TzEventBridge(this));
        GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
        this.buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.browseButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.renderButton).addGap(18, 18, 18)
                .addComponent(this.cancelButton).addContainerGap()));
        buttonPanelLayout.linkSize(0, new Component[]{this.renderButton, this.cancelButton});
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap(-1, 32767)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.browseButton).addComponent(this.renderButton)
                .addComponent(this.cancelButton)).addContainerGap()));
        this.optionsOuterScroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.optionsOuterScroll.setPreferredSize(new Dimension(300, 370));
        this.optionsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(50, 50, 50)),
                Messages.translate(ControlKeys.K("")), 0, 2, this.folderLabel.getFont(),
                solvazo.Palette.green));
        this.optionsPanel.setPreferredSize(new Dimension(300, 370));
        this.optionsPanel.setVerifyInputWhenFocusTarget(false);
        this.ratioLock.setIcon(this.mainWindow.icons.checkIcon);
        this.ratioLock.setRolloverIcon(this.mainWindow.icons.checkRollover);
        this.ratioLock.setRolloverSelectedIcon(this.mainWindow.icons.checkRolloverSelected);
        this.ratioLock.setSelectedIcon(this.mainWindow.icons.checkSelected);
        this.ratioLock.setVerifyInputWhenFocusTarget(false);
        this.constrainCropCheck.setSelected(true);
        this.constrainCropCheck.setLabel(Messages.translate(PixelWriter.K("")));
        this.constrainCropCheck.setMaximumSize(new Dimension(600, 60));
        this.constrainCropCheck.setRolloverIcon(ThemeDefaults.menuFont16);
        this.constrainCropCheck.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        this.constrainCropCheck.addItemListener(new ConstrainCropListener(this));
        // Aspect labels. getSelectedAspectRatio looks each one up in fileNamer's ratio map, and
        // the constructor and loadProperties select one through fileNamer.aspectLabel, so the
        // labels must match that map.
        this.aspectCombo.setModel(new DefaultComboBoxModel<>(new String[]{ControlKeys.K(""), PixelWriter.K(""), ControlKeys.K(""),
                PixelWriter.K(""), ControlKeys.K(""), PixelWriter.K(""), ControlKeys.K(""), PixelWriter.K(""), ControlKeys.K(""),
                PixelWriter.K("")}));
        this.aspectCombo.setMaximumSize(new Dimension(60, 30));
        this.aspectCombo.addItemListener(new AspectComboListener(this));
        this.sizeLabel.setFont(this.folderLabel.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
        this.sizeLabel.setForeground(new Color(153, 153, 153));
        this.sizeLabel.setText(ControlKeys.K(""));
        this.sizeLabel.setBorder(BorderFactory.createEmptyBorder(0, UiScale.getInstance().scaleInt(8), 0, UiScale.getInstance().scaleInt(8)));
        this.cropSlider.addChangeListener(new CropSliderListener(this));
        this.cropLock.setIcon(this.mainWindow.icons.checkIcon);
        this.cropLock.setRolloverIcon(this.mainWindow.icons.checkRollover);
        this.cropLock.setRolloverSelectedIcon(this.mainWindow.icons.checkRolloverSelected);
        this.cropLock.setSelectedIcon(this.mainWindow.icons.checkSelected);
        this.motionBlurCheck.setText(Messages.translate(PixelWriter.K("")) + this.frameUnit);
        this.motionBlurCheck.setToolTipText(Messages.translate(ControlKeys.K("")));
        this.motionBlurCheck.setRolloverIcon(ThemeDefaults.menuFont16);
        this.motionBlurCheck.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        this.motionBlurCheck.addChangeListener(new MotionBlurChangeListener(this));
        this.motionBlurCheck.addActionListener(new MotionBlurActionListener(this));
        this.motionLock.setIcon(this.mainWindow.icons.checkIcon);
        this.motionLock.setRolloverIcon(this.mainWindow.icons.checkRollover);
        this.motionLock.setRolloverSelectedIcon(this.mainWindow.icons.checkRolloverSelected);
        this.motionLock.setSelectedIcon(this.mainWindow.icons.checkSelected);
        this.blurGroup.add(this.blurRadio2);
        this.blurRadio2.setText("");
        // 0 is SwingConstants.CENTER, and vertical text position 3 is BOTTOM, placing each blur
        // level's caption under its centred button.
        this.blurRadio2.setHorizontalAlignment(0);
        this.blurRadio2.setHorizontalTextPosition(0);
        this.blurRadio2.setRolloverIcon(ThemeDefaults.tableFont16);
        this.blurRadio2.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.blurRadio2.setVerticalTextPosition(3);
        this.blurRadio2.addItemListener(new BlurRadio2Listener(this));
        this.blurGroup.add(this.blurRadio3);
        this.blurRadio3.setText("");
        this.blurRadio3.setHorizontalAlignment(0);
        this.blurRadio3.setHorizontalTextPosition(0);
        this.blurRadio3.setRolloverIcon(ThemeDefaults.tableFont16);
        this.blurRadio3.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.blurRadio3.setVerticalTextPosition(3);
        this.blurRadio3.addItemListener(new BlurRadio3Listener(this));
        this.blurCaption3.setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
        this.blurCaption3.setForeground(new Color(153, 153, 153));
        this.blurCaption3.setHorizontalAlignment(0);
        this.blurCaption3.setText(PixelWriter.K(""));
        this.blurCaption3.setVerticalAlignment(1);
        this.blurCaption3.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(73), UiScale.getInstance().scaleInt(16)));
        this.blurGroup.add(this.blurRadio4);
        this.blurRadio4.setText(ControlKeys.K(""));
        this.blurRadio4.setHorizontalAlignment(0);
        this.blurRadio4.setHorizontalTextPosition(0);
        this.blurRadio4.setRolloverIcon(ThemeDefaults.tableFont16);
        this.blurRadio4.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.blurRadio4.setVerticalTextPosition(3);
        this.blurRadio4.addItemListener(new BlurRadio4Listener(this));
        this.blurCaption4.setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
        this.blurCaption4.setForeground(new Color(153, 153, 153));
        this.blurCaption4.setHorizontalAlignment(0);
        this.blurCaption4.setVerticalAlignment(1);
        this.blurCaption4.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(73), UiScale.getInstance().scaleInt(16)));
        this.blurGroup.add(this.blurRadio5);
        this.blurRadio5.setText(PixelWriter.K(""));
        this.blurRadio5.setHorizontalAlignment(0);
        this.blurRadio5.setHorizontalTextPosition(0);
        this.blurRadio5.setRolloverIcon(ThemeDefaults.tableFont16);
        this.blurRadio5.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.blurRadio5.setVerticalTextPosition(3);
        this.blurRadio5.addItemListener(new BlurRadio5Listener(this));
        this.blurCaption5.setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
        this.blurCaption5.setForeground(new Color(153, 153, 153));
        this.blurCaption5.setHorizontalAlignment(0);
        this.blurCaption5.setText("" + this.valueUnit);
        this.blurCaption5.setVerticalAlignment(1);
        this.blurCaption5.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(73), UiScale.getInstance().scaleInt(16)));
        this.blurGroup.add(this.blurRadio10);
        this.blurRadio10.setText(ControlKeys.K(""));
        this.blurRadio10.setHorizontalAlignment(0);
        this.blurRadio10.setHorizontalTextPosition(0);
        this.blurRadio10.setRolloverIcon(ThemeDefaults.tableFont16);
        this.blurRadio10.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.blurRadio10.setVerticalTextPosition(3);
        this.blurRadio10.addItemListener(new BlurRadio10Listener(this));
        this.blurCaption10.setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
        this.blurCaption10.setForeground(new Color(153, 153, 153));
        this.blurCaption10.setHorizontalAlignment(0);
        this.blurCaption10.setText("" + this.valueUnit);
        this.blurCaption10.setVerticalAlignment(1);
        this.blurCaption10.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(73), UiScale.getInstance().scaleInt(16)));
        this.blurGroup.add(this.blurRadio15);
        this.blurRadio15.setText(PixelWriter.K(""));
        this.blurRadio15.setHorizontalAlignment(0);
        this.blurRadio15.setHorizontalTextPosition(0);
        this.blurRadio15.setRolloverIcon(ThemeDefaults.tableFont16);
        this.blurRadio15.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.blurRadio15.setVerticalTextPosition(3);
        this.blurRadio15.addItemListener(new BlurRadio15Listener(this));
        this.blurCaption15.setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
        this.blurCaption15.setForeground(new Color(153, 153, 153));
        this.blurCaption15.setHorizontalAlignment(0);
        this.blurCaption15.setText(this.valueUnit);
        this.blurCaption15.setVerticalAlignment(1);
        this.blurCaption15.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(73), UiScale.getInstance().scaleInt(16)));
        this.blurGroup.add(this.blurRadio20);
        this.blurRadio20.setText(ControlKeys.K(""));
        this.blurRadio20.setHorizontalAlignment(0);
        this.blurRadio20.setHorizontalTextPosition(0);
        this.blurRadio20.setRolloverIcon(ThemeDefaults.tableFont16);
        this.blurRadio20.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
        this.blurRadio20.setVerticalTextPosition(3);
        this.blurRadio20.addItemListener(new BlurRadio20Listener(this));
        this.blurCaption20.setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
        this.blurCaption20.setForeground(new Color(153, 153, 153));
        this.blurCaption20.setHorizontalAlignment(0);
        this.blurCaption20.setText("" + this.valueUnit);
        this.blurCaption20.setVerticalAlignment(1);
        this.blurCaption20.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(73), UiScale.getInstance().scaleInt(16)));
        this.blurCaption2.setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
        this.blurCaption2.setForeground(new Color(153, 153, 153));
        this.blurCaption2.setHorizontalAlignment(0);
        this.sharpenCheck.setText(Messages.translate(PixelWriter.K("")) + this.frameUnit);
        this.sharpenCheck.setToolTipText(Messages.translate(ControlKeys.K("")));
        this.sharpenCheck.setRolloverIcon(ThemeDefaults.menuFont16);
        this.sharpenCheck.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        this.sharpenLock.setIcon(this.mainWindow.icons.checkIcon);
        this.sharpenLock.setRolloverIcon(this.mainWindow.icons.checkRollover);
        this.sharpenLock.setRolloverSelectedIcon(this.mainWindow.icons.checkRolloverSelected);
        this.sharpenLock.setSelectedIcon(this.mainWindow.icons.checkSelected);
        this.copyrightCheck.setText(Messages.translate(PixelWriter.K("")) + this.valueUnit);
        this.copyrightCheck.setToolTipText(Messages.translate(ControlKeys.K("")));
        this.copyrightCheck.setRolloverIcon(ThemeDefaults.menuFont16);
        this.copyrightCheck.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        this.copyrightCheck.addActionListener(new TzActionBridge(this));
        this.timeOverlayCheck.setText(Messages.translate(PixelWriter.K("")) + this.valueUnit);
        this.timeOverlayCheck.setToolTipText(Messages.translate(ControlKeys.K("")));
        this.timeOverlayCheck.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(50), UiScale.getInstance().scaleSize(36, 0.5F)));
        this.timeOverlayCheck.setRolloverIcon(ThemeDefaults.menuFont16);
        this.timeOverlayCheck.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        this.revealCheck.setText(Messages.translate(PixelWriter.K("")));
        this.revealCheck.setRolloverIcon(ThemeDefaults.menuFont16);
        this.revealCheck.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        this.deleteTempCheck.setText(Messages.translate(ControlKeys.K("")));
        this.deleteTempCheck.setToolTipText(Messages.translate(PixelWriter.K("")));
        this.deleteTempCheck.setRolloverIcon(ThemeDefaults.menuFont16);
        this.deleteTempCheck.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        GroupLayout optionsPanelLayout = new GroupLayout(this.optionsPanel);
        this.optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsPanelLayout.createSequentialGroup().addGap(24, 24, 24)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.blurRadio2, -1, 27, 32767)
                .addComponent(this.blurCaption2, -1, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.blurCaption3, -1, 27, 32767)
                .addComponent(this.blurRadio3, -1, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.blurRadio4, -1, 27, 32767)
                .addComponent(this.blurCaption4, -1, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.blurRadio5, -1, 27, 32767)
                .addComponent(this.blurCaption5, -2, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.blurRadio10, -1, 27, 32767)
                .addComponent(this.blurCaption10, -2, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.blurRadio15, -1, 27, 32767)
                .addComponent(this.blurCaption15, -2, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.blurRadio20, -1, 27, 32767)
                .addComponent(this.blurCaption20, -2, 27, 32767)).addGap(0, 0, 32767))
                .addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsPanelLayout.createSequentialGroup().addComponent(this.constrainCropCheck, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.aspectCombo, -2, 60, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.ratioLock))
                .addGroup(optionsPanelLayout.createSequentialGroup()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsPanelLayout.createSequentialGroup().addGap(16, 16, 16)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.sizeLabel, -1, -1, 32767)
                .addComponent(this.cropSlider, -1, 206, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, -1, 32767))
                .addGroup(GroupLayout.Alignment.TRAILING,
                optionsPanelLayout.createSequentialGroup()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(optionsPanelLayout.createSequentialGroup().addGap(24, 24, 24).addComponent(this.copyrightField))
                .addComponent(this.copyrightCheck, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(this.motionBlurCheck, -1, -1, 32767)
                .addComponent(this.sharpenCheck, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addGap(10, 10, 10)))
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.motionLock, GroupLayout.Alignment.TRAILING).addComponent(this.sharpenLock, GroupLayout.Alignment.TRAILING)
                .addComponent(this.cropLock, GroupLayout.Alignment.TRAILING))).addComponent(this.timeOverlayCheck, -1, -1, 32767)))
                .addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.revealCheck, -1, -1, 32767)
                .addComponent(this.deleteTempCheck, -2, 291, -2))));
        optionsPanelLayout.linkSize(0, new Component[]{this.blurCaption10, this.blurCaption15, this.blurCaption20, this.blurCaption3,
                this.blurCaption4, this.blurCaption5, this.blurCaption2, this.blurRadio10, this.blurRadio15, this.blurRadio2,
                this.blurRadio20, this.blurRadio3, this.blurRadio4, this.blurRadio5});
        optionsPanelLayout.setVerticalGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                optionsPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.constrainCropCheck, -2, 30, -2)
                .addComponent(this.aspectCombo, -2, -1, -2).addComponent(this.ratioLock, -2, 30, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.sizeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.cropLock)
                .addComponent(this.cropSlider, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.motionBlurCheck).addComponent(this.motionLock))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.blurRadio20, -1, -1, 32767)
                .addComponent(this.blurRadio15, -1, -1, 32767).addComponent(this.blurRadio5, -1, -1, 32767).addComponent(this.blurRadio3, -1, -1, 32767)
                .addComponent(this.blurRadio10, -1, -1, 32767).addComponent(this.blurRadio4, -1, -1, 32767).addComponent(this.blurRadio2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.blurCaption20, -2, 10, -2)
                .addComponent(this.blurCaption2, -2, 10, -2).addComponent(this.blurCaption3, -2, 10, -2).addComponent(this.blurCaption4, -2, 10, -2)
                .addComponent(this.blurCaption5, -2, 10, -2).addComponent(this.blurCaption10, -2, 10, -2).addComponent(this.blurCaption15, -2, 10, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.sharpenCheck).addComponent(this.sharpenLock))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.copyrightCheck)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.copyrightField, -2, 22, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.timeOverlayCheck, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.revealCheck)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.deleteTempCheck).addContainerGap(-1, 32767)));
        optionsPanelLayout.linkSize(1, new Component[]{this.blurRadio10, this.blurRadio15, this.blurRadio20, this.blurRadio3, this.blurRadio4, this.blurRadio5});
        optionsPanelLayout.linkSize(1, new Component[]{this.blurCaption10, this.blurCaption15, this.blurCaption20, this.blurCaption3,
                this.blurCaption4, this.blurCaption5, this.blurCaption2});
        this.optionsOuterScroll.setViewportView(this.optionsPanel);
        // The content pane layout puts the preset list, preset name and format panels in the left
        // column. The mode panel and source paths sit above the preview, with the effect options
        // beside it, and the button row runs along the bottom.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.buttonPanel, -1, -1, 32767)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.optionsScroll, -2, 350, -2)
                .addComponent(this.presetPanel, -2, -1, -2).addComponent(this.presetNamePanel, -2, 368, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.modePanel, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(layout.createSequentialGroup().addComponent(this.previewContainer, -2, 450, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.optionsOuterScroll, -1, -1, 32767)
                .addContainerGap()).addComponent(this.titlePanel, -1, -1, 32767))));
        layout.linkSize(0, new Component[]{this.presetNamePanel, this.presetPanel, this.optionsScroll});
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup().addComponent(this.modePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.titlePanel, -1, -1, 32767))
                .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.presetPanel, -1, -1, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.optionsOuterScroll, -1, 251, 32767)
                .addComponent(this.previewContainer, GroupLayout.Alignment.TRAILING, -1, 251, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addComponent(this.presetNamePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.optionsScroll, -1, -1, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.buttonPanel, -2, -1, -2)));
        // pack sizes the dialog from the preferred sizes above, so it must come last.
        pack();
    }

    /**
     * Writes a preset into the controls. Strings are matched by hash code and then confirmed with
     * equals, so only an exact match selects a branch. Unmatched values fall back to defaults: the
     * second source type, frame rate index 4, Auto resolution, quality 1, no subsampling and speed
     * index 4. Gamut and video range treat 0 as the first radio and any other value as the second.
     */
    void applyPreset(RenderPreset renderPreset) {
        this.presetNameField.setText(renderPreset.getName());
        String encoder = renderPreset.getEncoder();
        int encoderIndex = -1;
        switch (encoder.hashCode()) {
            case -1895964973:
                if (encoder.equals(PixelWriter.K(""))) {
                    encoderIndex = 0;
                }
                break;
            case 2194729:
                if (encoder.equals(ControlKeys.K(""))) {
                    encoderIndex = 1;
                }
                break;
            case 65240760:
                if (encoder.equals(PixelWriter.K(""))) {
                    encoderIndex = 2;
                }
                break;
            default:
                break;
        }
        switch (encoderIndex) {
            case 0:
                this.sourceRadio1.setSelected(true);
                break;
            case 1:
                this.sourceRadio3.setSelected(true);
                break;
            case 2:
                this.sourceRadio4.setSelected(true);
                break;
            default:
                this.sourceRadio2.setSelected(true);
                break;
        }
        String frameRate = renderPreset.getFrameRate();
        int frameRateIndex = -1;
        switch (frameRate.hashCode()) {
            case 1602:
                if (frameRate.equals(PixelWriter.K(""))) {
                    frameRateIndex = 1;
                }
                break;
            case 1603:
                if (frameRate.equals(ControlKeys.K(""))) {
                    frameRateIndex = 2;
                }
                break;
            case 1629:
                if (frameRate.equals(PixelWriter.K(""))) {
                    frameRateIndex = 4;
                }
                break;
            case 1668:
                if (frameRate.equals(ControlKeys.K(""))) {
                    frameRateIndex = 5;
                }
                break;
            case 1691:
                if (frameRate.equals(PixelWriter.K(""))) {
                    frameRateIndex = 6;
                }
                break;
            case 1722:
                if (frameRate.equals(PixelWriter.K(""))) {
                    frameRateIndex = 8;
                }
                break;
            case 47920165:
                if (frameRate.equals("")) {
                    frameRateIndex = 3;
                }
                break;
            case 50690725:
                if (frameRate.equals(ControlKeys.K(""))) {
                    frameRateIndex = 7;
                }
                break;
            case 1479984043:
                if (frameRate.equals(ControlKeys.K(""))) {
                    frameRateIndex = 0;
                }
                break;
            default:
                break;
        }
        // Each matched frame rate selects the combo item with the same index. For an unmatched
        // string, frameRateIndex stays -1 and index 4 is used.
        switch (frameRateIndex) {
            case 0:
                this.frameRateCombo.setSelectedIndex(0);
                break;
            case 1:
                this.frameRateCombo.setSelectedIndex(1);
                break;
            case 2:
                this.frameRateCombo.setSelectedIndex(2);
                break;
            case 3:
                this.frameRateCombo.setSelectedIndex(3);
                break;
            case 4:
                this.frameRateCombo.setSelectedIndex(4);
                break;
            case 5:
                this.frameRateCombo.setSelectedIndex(5);
                break;
            case 6:
                this.frameRateCombo.setSelectedIndex(6);
                break;
            case 7:
                this.frameRateCombo.setSelectedIndex(7);
                break;
            case 8:
                this.frameRateCombo.setSelectedIndex(8);
                break;
            default:
                this.frameRateCombo.setSelectedIndex(4);
                break;
        }
        // Any height other than the seven fixed ones, such as the -1 that buildRenderPreset stores
        // for Auto, selects Auto.
        switch (renderPreset.getOutputResV()) {
            case 720:
                this.resolution720.setSelected(true);
                break;
            case 1080:
                this.resolution1080.setSelected(true);
                break;
            case 1728:
                this.resolution1728.setSelected(true);
                break;
            case 2160:
                this.resolution2160.setSelected(true);
                break;
            case 2304:
                this.resolution2304.setSelected(true);
                break;
            case 3240:
                this.resolution3240.setSelected(true);
                break;
            case 4320:
                this.resolution4320.setSelected(true);
                break;
            default:
                this.resolutionAuto.setSelected(true);
                break;
        }
        // Quality 1 has no case of its own; it and any out-of-range value land on qualityRadio1
        // through the default.
        switch (renderPreset.getOutputQuality()) {
            case 0:
                this.qualityRadio0.setSelected(true);
                break;
            case 2:
                this.qualityRadio2.setSelected(true);
                break;
            case 3:
                this.qualityRadio3.setSelected(true);
                break;
            case 4:
                this.qualityRadio4.setSelected(true);
                break;
            default:
                this.qualityRadio1.setSelected(true);
                break;
        }
        String subSampling = renderPreset.getSubSampling();
        int subSamplingIndex = -1;
        switch (subSampling.hashCode()) {
            case 51572:
                if (subSampling.equals(ControlKeys.K(""))) {
                    subSamplingIndex = 0;
                }
                break;
            case 51636:
                if (subSampling.equals(PixelWriter.K(""))) {
                    subSamplingIndex = 1;
                }
                break;
            default:
                break;
        }
        switch (subSamplingIndex) {
            case 0:
                this.subsampleFirst.setSelected(true);
                break;
            case 1:
                this.subsampleSecond.setSelected(true);
                break;
            default:
                this.subsampleNone.setSelected(true);
                break;
        }
        if (renderPreset.getGamut() == 0) {
            this.gamutRadio0.setSelected(true);
        } else {
            this.gamutRadio1.setSelected(true);
        }
        if (renderPreset.getVideoRange() == 0) {
            this.videoRangeRadio0.setSelected(true);
        } else {
            this.videoRangeRadio1.setSelected(true);
        }
        // The speed is scaled by 10000 and truncated to an int so the float factors can be matched
        // by value. 0.0625 gives 625, 16.0 gives 160000, and 1.0 gives 10000, which falls to the
        // default index 4.
        switch ((int) (10000.0F * renderPreset.getSpeed())) {
            case 625:
                this.speedCombo.setSelectedIndex(0);
                break;
            case 1250:
                this.speedCombo.setSelectedIndex(1);
                break;
            case 2500:
                this.speedCombo.setSelectedIndex(2);
                break;
            case 5000:
                this.speedCombo.setSelectedIndex(3);
                break;
            case 20000:
                this.speedCombo.setSelectedIndex(5);
                break;
            case 40000:
                this.speedCombo.setSelectedIndex(6);
                break;
            case 80000:
                this.speedCombo.setSelectedIndex(7);
                break;
            case 160000:
                this.speedCombo.setSelectedIndex(8);
                break;
            default:
                this.speedCombo.setSelectedIndex(4);
                break;
        }
        // Hides the match label and reapplies license limits last, so a preset cannot leave a
        // choice the license forbids selected.
        this.presetMatchLabel.setVisible(false);
        updateControlsEnabled();
    }

    /**
     * Output height for the selected resolution, 1080 when none of the others matches. Auto gives
     * the source height when useSourceHeight is true and a source is known, otherwise -1; for a
     * 6000x4000 source that is 4000 or -1.
     */
    private int getHeightForResolution(boolean useSourceHeight) {
        int outputHeight = 1080;
        if (this.resolution720.isSelected()) {
            outputHeight = 720;
        } else if (this.resolution1728.isSelected()) {
            outputHeight = 1728;
        } else if (this.resolution2160.isSelected()) {
            outputHeight = 2160;
        } else if (this.resolution2304.isSelected()) {
            outputHeight = 2304;
        } else if (this.resolution3240.isSelected()) {
            outputHeight = 3240;
        } else if (this.resolution4320.isSelected()) {
            outputHeight = 4320;
        } else if (this.resolutionAuto.isSelected() && useSourceHeight && this.sourceDimension != null) {
            outputHeight = this.sourceDimension.height;
        } else if (this.resolutionAuto.isSelected()) {
            outputHeight = -1;
        }
        return outputHeight;
    }

    /**
     * Frame slider handler; setSourceFolder also calls it with a null event, which is harmless
     * because the event is not read. The tooltip shows value and maximum. Negative values and
     * drags in progress are skipped, so a thumbnail is requested only when the knob is released.
     * The image is then handed to the event thread through a RenderTask.
     */
    void onPreviewSliderChanged(ChangeEvent changeEvent) {
        this.previewSlider.setToolTipText("" + this.previewSlider.getValue() + "" + this.previewSlider.getMaximum() + "");
        if (this.previewSlider.getValue() < 0) {
            return;
        }
        if (!this.previewSlider.getValueIsAdjusting() && this.imageFiles.length != 0) {
            BufferedImage frameImage = getThumbnail(this.imageFiles[this.previewSlider.getValue()]);
            SwingUtilities.invokeLater(new RenderTask(this, frameImage));
        }
    }

    /**
     * Besides showing or hiding, resets state tied to each showing. In project mode the thumbnail
     * cache and preview are cleared on every call. If the previewed file changed on disk since it
     * was cached, its entry is dropped and reloaded on showing. Speed returns to index 4 on every
     * call. On showing, the control rules and license limits run again and the preview panel is
     * fixed to canvas size.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (isProjectMode()) {
            this.thumbnailCache = new Hashtable<>();
            setPreviewImage((BufferedImage) null);
        }
        // The staleness check indexes imageFiles with the slider value, so it needs at least one
        // file and a non-negative value.
        if (this.imageFiles != null && this.imageFiles.length > 0 && this.previewSlider.getValue() >= 0) {
            File selectedFile = this.imageFiles[this.previewSlider.getValue()];
            String selectedName = selectedFile.getName();
            if (visible && this.thumbnailCache.get(selectedName) != null
                    && selectedFile.lastModified() != this.thumbnailCache.get(selectedName).getTimestamp()) {
                this.thumbnailCache.remove(selectedName);
                BufferedImage selectedImage = getThumbnail(selectedFile);
                SwingUtilities.invokeLater(new RenderTask(this, selectedImage));
            }
        }
        this.speedCombo.setSelectedIndex(4);
        if (visible) {
            updateControlStates();
            updateControlsEnabled();
            this.previewPanel.setPreferredSize(new Dimension(this.canvasWidth, this.canvasHeight));
            this.previewPanel.setMinimumSize(new Dimension(this.canvasWidth, this.canvasHeight));
            this.previewPanel.setMaximumSize(new Dimension(this.canvasWidth, this.canvasHeight));
            this.previewPanel.setSize(new Dimension(this.canvasWidth, this.canvasHeight));
            // Project mode is offered only when the project manager exists and holds at least one
            // entry; otherwise folder mode is forced.
            this.projectRadio.setEnabled(this.mainWindow.getProjectManager() != null && this.mainWindow.getProjectManager().size() > 0);
            if (!this.projectRadio.isEnabled()) {
                this.folderRadio.setSelected(true);
            }
        }
    }

    /**
     * Level of the selected blur radio, or 0 when none is selected; selectMotionBlurLevel turns
     * that 0 into level 3.
     */
    public int getMotionBlurLevel() {
        if (this.blurRadio2.isSelected()) {
            return 2;
        }
        if (this.blurRadio3.isSelected()) {
            return 3;
        }
        if (this.blurRadio4.isSelected()) {
            return 4;
        }
        if (this.blurRadio5.isSelected()) {
            return 5;
        }
        if (this.blurRadio10.isSelected()) {
            return 10;
        }
        if (this.blurRadio15.isSelected()) {
            return 15;
        }
        if (this.blurRadio20.isSelected()) {
            return 20;
        }
        return 0;
    }

    /**
     * Main constructor. Plain fields and the license-dependent label suffixes are set before
     * initComponents builds the controls. Saved presets are loaded next, with three defaults added
     * if none exist, and the shared task queue is started. Then the last settings are applied, a
     * matching preset is selected and individual options restored. Finally the control rules and
     * license limits run once more.
     */
    public RenderDialog(MainWindow mainWindow, ListOwner fileNamer, boolean deferPreview, File unusedFolder, boolean unusedFlag) {
        super(mainWindow);
        this.lastFolder = new File(LRTSettings.getInstance().renderLastPath);
        this.sourceDimension = null;
        this.deferPreview = false;
        this.orientationLabel = "";
        this.importDialog = null;
        this.previewImage = null;
        this.aspectOk = true;
        this.settingsProperties = null;
        this.exifSummary = null;
        this.sourceFormat = null;
        this.exifText = null;
        this.colorProfile = null;
        this.sequenceOk = false;
        this.frameUnit = "";
        this.valueUnit = "";
        this.imageFiles = null;
        this.thumbnailCache = null;
        // Stroke of width 2 with CAP_SQUARE, JOIN_MITER, miter limit 4, and a dash pattern of 4 on
        // and 4 off with phase 4.
        this.cropStroke = new BasicStroke(2.0F, 2, 0, 4.0F, new float[]{4.0F, 4.0F}, 4.0F);
        this.canvasWidth = UiScale.getInstance().scaleSize(450, 0.5F);
        this.canvasHeight = UiScale.getInstance().scaleSize(300, 0.5F);
        this.presetModel = new RenderPresetTableModel();
        this.projectMode = false;
        this.suppressEvents = false;
        this.mainWindow = mainWindow;
        this.fileNamer = fileNamer;
        this.deferPreview = deferPreview;
        // Each license branch assigns both suffixes before initComponents reads them.
        if (SolvaZoMain.licenseChecker.isValidLicense()) {
            if (SolvaZoMain.licenseChecker.isProLicense()) {
                this.frameUnit = "";
                this.valueUnit = "";
            } else {
                this.frameUnit = "";
                this.valueUnit = "";
            }
        } else {
            this.frameUnit = "";
            this.valueUnit = "";
        }
        Logger.info(PixelWriter.K(""));
        initComponents();
        ((JPanel) getContentPane())
                .setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH,
                MainWindow.BORDER_WIDTH));
        this.presetScroll.getViewport().setOpaque(false);
        this.presetScroll.getColumnHeader().setOpaque(false);
        this.presetTable.getTableHeader().setOpaque(false);
        LabelCellRenderer cellRenderer = new LabelCellRenderer();
        this.presetTable.setDefaultRenderer(Object.class, cellRenderer);
        this.presetTable.getTableHeader().setDefaultRenderer(cellRenderer);
        Color buttonBackground = new Color(50, 50, 50);
        this.savePresetButton.setText("");
        this.savePresetButton.setToolTipText(Messages.translate(ControlKeys.K("")));
        this.savePresetButton.setIcon(mainWindow.icons.save);
        this.savePresetButton.setDisabledIcon(mainWindow.icons.saveDisabled);
        this.savePresetButton.setBackground(buttonBackground);
        this.updatePresetButton.setText("");
        this.updatePresetButton.setToolTipText(Messages.translate(PixelWriter.K("")));
        this.updatePresetButton.setIcon(mainWindow.icons.update);
        this.updatePresetButton.setDisabledIcon(mainWindow.icons.updateDisabled);
        this.updatePresetButton.setBackground(buttonBackground);
        this.deletePresetButton.setText("");
        this.deletePresetButton.setToolTipText(Messages.translate(ControlKeys.K("")));
        this.deletePresetButton.setIcon(mainWindow.icons.delete);
        this.deletePresetButton.setDisabledIcon(mainWindow.icons.deleteDisabled);
        this.deletePresetButton.setBackground(buttonBackground);
        Logger.info(PixelWriter.K(""));
        // A broken stored preset list is logged and skipped, so the dialog still opens, keeping
        // any presets added before the failure.
        try {
            if (LRTSettings.getInstance().renderPresets != null) {
                for (RenderPreset preset : LRTSettings.getInstance().renderPresets) {
                    if (preset != null) {
                        this.presetModel.addPreset(preset);
                    }
                }
            }
        } catch (Throwable t) {
            Logger.error(ControlKeys.K(""),
                    t);
        }
        this.presetTable.setModel(this.presetModel);
        TableColumnSizer.setColumnWidths(this.presetTable, 300, 30.0, 10.0, 10.0, 10.0, 10.0, 10.0);
        // With no stored presets, three defaults are added. One uses RenderPreset's defaults, one
        // uses 2160 lines, and one uses 2160 lines with a set encoder, subsampling, quality 2 and
        // the second gamut.
        if (this.presetModel.getRowCount() == 0) {
            Logger.info(PixelWriter.K(""));
            RenderPreset defaultPreset = new RenderPreset();
            this.presetModel.addPreset(defaultPreset);
            RenderPreset uhdPreset = new RenderPreset();
            uhdPreset.setName(ControlKeys.K(""));
            uhdPreset.setOutputResV(2160);
            this.presetModel.addPreset(uhdPreset);
            RenderPreset thirdPreset = new RenderPreset();
            thirdPreset.setName(PixelWriter.K(""));
            thirdPreset.setEncoder(ControlKeys.K(""));
            thirdPreset.setSubSampling(PixelWriter.K(""));
            thirdPreset.setOutputQuality(2);
            thirdPreset.setGamut(1);
            thirdPreset.setOutputResV(2160);
            this.presetModel.addPreset(thirdPreset);
        }
        ListSelectionModel selectionModel = this.presetTable.getSelectionModel();
        selectionModel.addListSelectionListener(new PresetSelectionListener(this));
        // Started once per dialog construction, on the queue that all dialogs share.
        taskQueue.start();
        this.revealCheck.setText(Messages.translate(ControlKeys.K("")) + " "
                + (SolvaZoMain.isMac() ? PixelWriter.K("") : ControlKeys.K("")));
        // applyPreset runs before selectMatchingPreset, so the match is made against the restored
        // choices.
        RenderPreset lastPreset = LRTSettings.getInstance().lastRenderSettings;
        Logger.info(PixelWriter.K(""));
        if (lastPreset != null) {
            applyPreset(lastPreset);
        } else {
            Logger.warn(ControlKeys.K(""));
        }
        try {
            Logger.info(PixelWriter.K(""));
            selectMatchingPreset();
        } catch (Throwable t) {
            Logger.error(ControlKeys.K(""),
                    t);
        }
        // Restores single options from the settings. Any failure is only logged, and the options
        // not yet restored keep their defaults.
        try {
            this.deleteTempCheck.setSelected(LRTSettings.getInstance().renderDeleteTemp);
            this.motionBlurCheck.setSelected(LRTSettings.getInstance().renderMotionBlur);
            this.constrainCropCheck.setSelected(LRTSettings.getInstance().renderConstrainCrop);
            this.aspectCombo.setSelectedItem(fileNamer.aspectLabel(LRTSettings.getInstance().renderAR));
            this.copyrightCheck.setSelected(LRTSettings.getInstance().renderCopyrightEnabled);
            this.copyrightField.setText(LRTSettings.getInstance().renderCopyrightText);
            this.copyrightField.setEnabled(this.copyrightCheck.isEnabled());
            this.timeOverlayCheck.setSelected(LRTSettings.getInstance().renderTimeOverlay);
            if (LRTSettings.getInstance().renderMotionBlur) {
                this.motionBlurCheck.setSelected(true);
            }
            selectMotionBlurLevel(LRTSettings.getInstance().renderMotionBlurLevel);
            this.sharpenCheck.setSelected(LRTSettings.getInstance().renderSharpen);
            this.revealCheck.setSelected(LRTSettings.getInstance().renderReveal);
        } catch (Throwable t) {
            Logger.warn(PixelWriter.K(""));
        }
        // The notice pane's style sheet comes from the theme; if setting it fails, the failure is
        // logged and the kit's existing style stays.
        try {
            ((HTMLEditorKit) this.infoPane.getEditorKit()).setStyleSheet(ThemeDefaults.getStyleSheet2());
        } catch (Exception exception) {
            Logger.error(ControlKeys.K(""), exception);
        }
        this.infoPane.setVisible(false);
        this.renderButton.setMnemonic(82);
        this.chooseFolderButton.setMnemonic(67);
        this.browseButton.setMnemonic(68);
        this.folderModePanel.setBackground(ThemeColors.folderModeBackground);
        this.projectModePanel.setBackground(ThemeColors.projectModeBackground);
        // Mode panel opacity and the visibility of the two folder buttons mirror whichever mode
        // radio is selected.
        this.projectModePanel.setOpaque(this.projectRadio.isSelected());
        this.folderModePanel.setOpaque(this.folderRadio.isSelected());
        this.destinationButton.setVisible(this.projectRadio.isSelected());
        this.chooseFolderButton.setVisible(this.folderRadio.isSelected());
        updateControlStates();
        updateControlsEnabled();
        Logger.info(PixelWriter.K(""));
    }

    /**
     * Inverse of the speed factor table: index 0 gives 16, index 4 gives 1, index 8 gives 0.0625,
     * and any other index gives 1. updateOutputPath multiplies the frame count by it before
     * dividing by the frame rate; 300 frames at index 2 with a rate parsing as 25 give 300 * 4 /
     * 25 = 48 seconds.
     */
    public static float blurFactorFor(int index) {
        switch (index) {
            case 0:
                return 16.0F;
            case 1:
                return 8.0F;
            case 2:
                return 4.0F;
            case 3:
                return 2.0F;
            case 4:
                return 1.0F;
            case 5:
                return 0.5F;
            case 6:
                return 0.25F;
            case 7:
                return 0.125F;
            case 8:
                return 0.0625F;
            default:
                return 1.0F;
        }
    }

    public File getSourceFolder() {
        return this.sourceFolder;
    }

    /**
     * Copies only the blur state into the shared settings. saveProperties calls it so that the
     * level it stores and the settings agree.
     */
    private void syncMotionBlurSettings() {
        LRTSettings.getInstance().renderMotionBlur = this.motionBlurCheck.isSelected();
        LRTSettings.getInstance().renderMotionBlurLevel = getMotionBlurLevel();
    }

    /**
     * Encoder string for the selected source radio; the second source type, or no source selected,
     * gives an empty string.
     */
    public String getCodecSelection() {
        String codec = "";
        if (this.sourceRadio1.isSelected()) {
            codec = PixelWriter.K("");
        } else if (this.sourceRadio3.isSelected()) {
            codec = ControlKeys.K("");
        } else if (this.sourceRadio4.isSelected()) {
            codec = PixelWriter.K("");
        }
        return codec;
    }

    /**
     * Width for the selected resolution, or -1 for Auto even when a source width is known;
     * updateOutputPath turns it into the file-name tag.
     */
    public int getResolutionCode() {
        int resolutionWidth = getResolutionWidth();
        if (this.resolutionAuto.isSelected()) {
            return -1;
        }
        return resolutionWidth;
    }

    /**
     * Reads the folder's settings file into a new Properties object. A missing or unreadable file
     * is only logged, which leaves the properties empty so that none of the checks below apply.
     * Each group is applied only when its key is present and its lock box is unticked. Unparsable
     * numbers keep the current control value, and an unparsable ratio falls back to 1.7777778.
     */
    public void loadProperties() {
        this.settingsProperties = new Properties();
        FileInputStream in = null;
        try {
            in = new FileInputStream(this.sourceFolder + File.separator + "" + File.separator + "");
            this.settingsProperties.load(in);
        } catch (IOException exception) {
            Logger.info("" + this.sourceFolder + File.separator + "" + File.separator
                    + "");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException exception) {
                    // closing failure is ignored
                }
            }
        }
        if (this.settingsProperties.getProperty(ControlKeys.K("")) != null && !this.ratioLock.isSelected()) {
            float aspectRatio = 1.7777778F;
            if (this.settingsProperties.getProperty(PixelWriter.K("")) != null) {
                try {
                    float parsedRatio = Float.parseFloat(this.settingsProperties.getProperty(ControlKeys.K("")));
                    aspectRatio = parsedRatio;
                } catch (Exception exception) {
                    Logger.error(PixelWriter.K(""), exception);
                }
                this.aspectCombo.setSelectedItem(this.fileNamer.aspectLabel(aspectRatio));
            }
            // Reached only when the guarding key exists; the comparison ignores case.
            boolean constrainCrop = this.settingsProperties.getProperty(ControlKeys.K(""))
                    .equalsIgnoreCase(PixelWriter.K(""));
            this.constrainCropCheck.setSelected(constrainCrop);
        }
        if (this.settingsProperties.getProperty(ControlKeys.K("")) != null && !this.cropLock.isSelected()) {
            try {
                int cropValue = Integer.parseInt(this.settingsProperties.getProperty(PixelWriter.K("")));
                this.cropSlider.setValue(cropValue);
            } catch (NumberFormatException exception) {
                // an unreadable value keeps the current crop position
            }
        }
        if (this.settingsProperties.getProperty(ControlKeys.K("")) != null && !this.motionLock.isSelected()) {
            boolean motionBlur = this.settingsProperties.getProperty(PixelWriter.K("")).equalsIgnoreCase(ControlKeys.K(""));
            this.motionBlurCheck.setSelected(motionBlur);
        }
        if (this.settingsProperties.getProperty(PixelWriter.K("")) != null && !this.motionLock.isSelected()) {
            try {
                int blurLevel = Integer.parseInt(this.settingsProperties.getProperty(ControlKeys.K("")));
                selectMotionBlurLevel(blurLevel);
            } catch (NumberFormatException exception) {
                // an unreadable value keeps the current blur level
            }
        }
        if (this.settingsProperties.getProperty(PixelWriter.K("")) != null && !this.sharpenLock.isSelected()) {
            boolean sharpen = this.settingsProperties.getProperty(ControlKeys.K("")).equalsIgnoreCase(PixelWriter.K(""));
            this.sharpenCheck.setSelected(sharpen);
        }
    }

    /**
     * Convenience constructor passing null and false for the two trailing parameters.
     */
    public RenderDialog(MainWindow owner, ListOwner fileNamer, boolean deferPreview) {
        this(owner, fileNamer, deferPreview, null, false);
    }

    public Dimension getPreviewDimension() {
        return this.sourceDimension;
    }

    /**
     * Every key typed in the preset name field re-checks the preset buttons.
     */
    void onPresetNameKey(KeyEvent e) {
        updateButtonStates();
    }

    /**
     * onChooseSource calls this right after its modal chooser closes, deferring the refresh to the
     * event thread.
     */
    public void refreshListLater() {
        SwingUtilities.invokeLater(new DeferredListRefresh(this));
    }

    /**
     * Removes the selected rows from the highest index down, so earlier removals do not shift the
     * rows still to be removed; for rows 1 and 3, row 3 goes first.
     */
    void onDeleteSelectedPresets(ActionEvent e) {
        int[] removedRows = this.presetTable.getSelectedRows();
        for (int i = removedRows.length - 1; i >= 0; i--) {
            this.presetModel.removePreset(removedRows[i]);
        }
        updateButtonStates();
    }

    /**
     * Width paired with each fixed height: 720 to 1280, 1728 to 3072, 2160 to 3840, 2304 to 4096,
     * 3240 to 5760, 4320 to 7680, and 1920 otherwise. Auto uses the source width when it is known,
     * else 1920.
     */
    private int getResolutionWidth() {
        int resolutionWidth = 1920;
        if (this.resolution720.isSelected()) {
            resolutionWidth = 1280;
        } else if (this.resolution1728.isSelected()) {
            resolutionWidth = 3072;
        } else if (this.resolution2160.isSelected()) {
            resolutionWidth = 3840;
        } else if (this.resolution2304.isSelected()) {
            resolutionWidth = 4096;
        } else if (this.resolution3240.isSelected()) {
            resolutionWidth = 5760;
        } else if (this.resolution4320.isSelected()) {
            resolutionWidth = 7680;
        } else if (this.resolutionAuto.isSelected() && this.sourceDimension != null) {
            resolutionWidth = this.sourceDimension.width;
        }
        return resolutionWidth;
    }

    public void updateControlsEnabled() {
        if (SolvaZoMain.licenseChecker.isValidLicense()) {
            // Captured before any change, so the checks in the non-pro branch see the selection as
            // it was on entry.
            boolean source1 = this.sourceRadio1.isSelected();
            boolean source3 = this.sourceRadio3.isSelected();
            boolean source4 = this.sourceRadio4.isSelected();
            if (SolvaZoMain.licenseChecker.isProLicense()) {
                this.sourceRadio1.setEnabled(true);
                this.sourceRadio3.setEnabled(true);
                this.resolution1728.setEnabled(true);
                this.resolution2160.setEnabled(true);
                this.resolution2304.setEnabled(true);
                // The pro tier offers the three highest resolutions for source 4 as well, widening
                // what updateControlStates allows, so the last of the two to run decides.
                this.resolution3240.setEnabled(source1 || source3 || source4);
                this.resolution4320.setEnabled(source1 || source3 || source4);
                this.resolutionAuto.setEnabled(source1 || source3 || source4);
                this.qualityRadio3.setEnabled(true);
                this.qualityRadio4.setEnabled(true);
                this.motionBlurCheck.setEnabled(true);
                this.blurRadio2.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio3.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio4.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio5.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio10.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio15.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio20.setEnabled(this.motionBlurCheck.isSelected());
                this.sharpenCheck.setEnabled(true);
                this.copyrightCheck.setEnabled(true);
                this.previewStatusLabel.setText(PixelWriter.K(""));
                this.timeOverlayCheck.setEnabled(true);
            } else {
                this.sourceRadio1.setEnabled(false);
                if (source1) {
                    this.sourceRadio2.setSelected(true);
                }
                this.sourceRadio3.setEnabled(false);
                if (source3) {
                    this.sourceRadio2.setSelected(true);
                }
                this.sourceRadio4.setEnabled(false);
                if (source4) {
                    this.sourceRadio2.setSelected(true);
                }
                this.resolution1728.setEnabled(true);
                this.resolution2160.setEnabled(true);
                this.resolution2304.setEnabled(true);
                this.resolution3240.setEnabled(false);
                if (this.resolution3240.isSelected()) {
                    this.resolution2304.setSelected(true);
                }
                this.resolution4320.setEnabled(false);
                if (this.resolution4320.isSelected()) {
                    this.resolution2304.setSelected(true);
                }
                this.resolutionAuto.setEnabled(false);
                if (this.resolutionAuto.isSelected()) {
                    this.resolution2304.setSelected(true);
                }
                this.qualityRadio3.setEnabled(true);
                this.qualityRadio4.setEnabled(true);
                this.subsampleFirst.setEnabled(false);
                if (this.subsampleFirst.isSelected()) {
                    this.subsampleNone.setSelected(true);
                }
                this.subsampleSecond.setEnabled(false);
                if (this.subsampleSecond.isSelected()) {
                    this.subsampleNone.setSelected(true);
                }
                this.motionBlurCheck.setEnabled(true);
                this.blurRadio2.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio3.setEnabled(this.motionBlurCheck.isSelected());
                this.blurRadio4.setEnabled(this.motionBlurCheck.isSelected());
                // Non-pro allows blur levels 2 to 4 only, so any other selection, including none,
                // becomes level 3.
                if (!this.blurRadio2.isSelected() && !this.blurRadio3.isSelected() && !this.blurRadio4.isSelected()) {
                    this.blurRadio3.setSelected(true);
                }
                this.blurRadio5.setEnabled(false);
                this.blurRadio10.setEnabled(false);
                this.blurRadio15.setEnabled(false);
                this.blurRadio20.setEnabled(false);
                this.sharpenCheck.setEnabled(true);
                this.copyrightCheck.setEnabled(false);
                this.copyrightCheck.setSelected(false);
                this.copyrightField.setEnabled(false);
                this.timeOverlayCheck.setEnabled(false);
                this.previewStatusLabel.setText("" + Messages.translate(ControlKeys.K("")));
            }
        } else {
            this.sourceRadio1.setEnabled(false);
            if (this.sourceRadio1.isSelected()) {
                this.sourceRadio2.setSelected(true);
            }
            this.sourceRadio3.setEnabled(false);
            if (this.sourceRadio3.isSelected()) {
                this.sourceRadio2.setSelected(true);
            }
            this.sourceRadio4.setEnabled(false);
            if (this.sourceRadio4.isSelected()) {
                this.sourceRadio2.setSelected(true);
            }
            this.resolution1728.setEnabled(false);
            if (this.resolution1728.isSelected()) {
                this.resolution1080.setSelected(true);
            }
            this.resolution2160.setEnabled(false);
            if (this.resolution2160.isSelected()) {
                this.resolution1080.setSelected(true);
            }
            this.resolution2304.setEnabled(false);
            if (this.resolution2304.isSelected()) {
                this.resolution1080.setSelected(true);
            }
            this.resolution3240.setEnabled(false);
            if (this.resolution3240.isSelected()) {
                this.resolution1080.setSelected(true);
            }
            this.resolution4320.setEnabled(false);
            if (this.resolution4320.isSelected()) {
                this.resolution1080.setSelected(true);
            }
            this.resolutionAuto.setEnabled(false);
            if (this.resolutionAuto.isSelected()) {
                this.resolution1080.setSelected(true);
            }
            this.qualityRadio3.setEnabled(false);
            if (this.qualityRadio3.isSelected()) {
                this.qualityRadio2.setSelected(true);
            }
            this.qualityRadio4.setEnabled(false);
            if (this.qualityRadio4.isSelected()) {
                this.qualityRadio2.setSelected(true);
            }
            this.subsampleFirst.setEnabled(false);
            if (this.subsampleFirst.isSelected()) {
                this.subsampleNone.setSelected(true);
            }
            this.subsampleSecond.setEnabled(false);
            if (this.subsampleSecond.isSelected()) {
                this.subsampleNone.setSelected(true);
            }
            this.videoRangeRadio1.setEnabled(false);
            if (this.videoRangeRadio1.isSelected()) {
                this.videoRangeRadio0.setSelected(true);
            }
            this.motionBlurCheck.setEnabled(false);
            this.motionBlurCheck.setSelected(false);
            this.blurRadio2.setEnabled(false);
            this.blurRadio3.setEnabled(false);
            this.blurRadio4.setEnabled(false);
            this.blurRadio5.setEnabled(false);
            this.blurRadio10.setEnabled(false);
            this.blurRadio15.setEnabled(false);
            this.blurRadio20.setEnabled(false);
            this.sharpenCheck.setEnabled(false);
            this.sharpenCheck.setSelected(false);
            this.copyrightCheck.setEnabled(false);
            this.copyrightCheck.setSelected(false);
            this.copyrightField.setEnabled(false);
            this.timeOverlayCheck.setEnabled(false);
            this.previewStatusLabel.setText("" + Messages.translate(PixelWriter.K("")) + ""
                    + Messages.translate(ControlKeys.K("")));
        }
    }

    public void refreshPresetsLater() {
        SwingUtilities.invokeLater(new DeferredPresetRefresh(this));
    }

    /**
     * Sets the preview and recomputes aspectOk. A 1920x1080 image gives about 1.7778 and counts as
     * matching. A 6000x4000 image gives 1.5, which lets updateControlStates enable the crop
     * slider.
     */
    public void setPreviewImage(BufferedImage bufferedImage) {
        this.previewImage = bufferedImage;
        this.aspectOk = this.previewImage != null
                ? Math.abs((float) this.previewImage.getWidth() / this.previewImage.getHeight() - 1.7777778F) < 0.01 : true;
        this.previewPanel.repaint();
        updateControlStates();
    }

    /**
     * Selects the first preset whose checksum equals that of the current choices, and shows the
     * match label when one is found. With no match, the table selection is left as it was.
     */
    void selectMatchingPreset() {
        RenderPreset currentPreset = buildRenderPreset();
        Logger.info(ControlKeys.K(""));
        boolean foundMatch = false;
        if (this.presetModel != null) {
            for (int i = 0; i < this.presetModel.getPresets().size(); i++) {
                RenderPreset preset = (RenderPreset) this.presetModel.getPresets().get(i);
                if (preset.computeChecksum().equals(currentPreset.computeChecksum())) {
                    this.presetTable.getSelectionModel().setSelectionInterval(i, i);
                    foundMatch = true;
                    break;
                }
            }
            this.presetMatchLabel.setVisible(foundMatch);
            return;
        }
    }

    public void updateOutputPath() {
        if (this.sourceFolder == null) {
            return;
        }
        String quality = RenderPreset.qualityName(getQualityIndex());
        String encoder = getCodecSelection();
        String subsampling = getFormatCode();
        String resolution = ListOwner.resolutionTag(getResolutionCode());
        String speed = RenderPreset.speedLabel(getScaleFactorFromIndex());
        String motionBlur = ListOwner.motionBlurTag(this.motionBlurCheck.isSelected(), getMotionBlurLevel());
        String copyright = ListOwner.copyrightTag(this.copyrightCheck.isSelected());
        String frameRate = (String) this.frameRateCombo.getSelectedItem();
        String gamut = RenderPreset.gamutTitle(this.gamutRadio1.isSelected() ? 1 : 0);
        String range = RenderPreset.videoRangeLabel(this.videoRangeRadio1.isSelected() ? 1 : 0);
        String fileName = ListOwner.buildFileName(this.sourceFolder.getName(), encoder, subsampling, gamut, range, resolution,
                frameRate, quality, motionBlur, speed, copyright);
        if (this.sourceFolder != null) {
            String parentPath = this.sourceFolder.getParentFile().getPath();
            // A separator is added only when the parent path does not already end with one, as a
            // root path does.
            this.outputPathField.setText(parentPath + (parentPath.endsWith(File.separator) ? "" : File.separator) + fileName);
        }
        this.lastFolder = this.sourceFolder;
        // Duration in whole seconds: the frame count times blurFactorFor of the speed index,
        // divided by the parsed frame rate label and truncated, or 0 without files. 90 seconds is
        // shown as minutes 1 and seconds 30.
        int durationSeconds = this.imageFiles != null
                ? (int) (this.imageFiles.length * blurFactorFor(this.speedCombo.getSelectedIndex())
                / Float.parseFloat(frameRateLabel(this.frameRateCombo.getSelectedIndex())))
                : 0;
        String sec = TimeFormat.format(durationSeconds % 60);
        String min = TimeFormat.format(durationSeconds / 60);
        this.durationLabel.setText(min + "" + sec + "");
    }

    /**
     * Updates the preset buttons and the match label. Both buttons stay off unless the dialog is
     * visible and presets exist. With no row selected, the label is shown. With a row selected,
     * update is offered only when the current choices' checksum differs from that row's, and the
     * label is shown for that difference.
     */
    public void updateButtonStates() {
        if (isVisible() && this.presetModel != null && this.presetModel.getRowCount() > 0 && this.presetTable != null) {
            if (this.presetTable.getSelectedRow() < 0) {
                this.presetMatchLabel.setVisible(true);
                this.deletePresetButton.setEnabled(false);
                this.updatePresetButton.setEnabled(false);
            } else {
                RenderPreset currentPreset = buildRenderPreset();
                RenderPreset selectedPreset = this.presetModel.getPreset(this.presetTable.getSelectedRow());
                boolean presetChanged = !currentPreset.computeChecksum().equals(selectedPreset.computeChecksum());
                this.presetMatchLabel.setVisible(presetChanged);
                this.deletePresetButton.setEnabled(this.presetModel.getRowCount() > 0);
                this.updatePresetButton.setEnabled(presetChanged);
            }
        } else {
            this.updatePresetButton.setEnabled(false);
            this.deletePresetButton.setEnabled(false);
        }
    }

    /**
     * Source chooser flow. It queues a preset refresh, waits for queued thumbnail work, saves the
     * current folder's properties, then shows a modal chooser starting at the current or last
     * folder. A result of -1 ends the flow. With several folders chosen it asks for confirmation
     * and renders each one in turn; with one folder, that folder becomes the source.
     */
    void onChooseSource(ActionEvent e) {
        refreshPresetsLater();
        taskQueue.waitIdle();
        if (this.settingsProperties != null) {
            saveProperties();
        }
        File startFolder = this.sourceFolder;
        if (startFolder == null) {
            startFolder = this.lastFolder;
        }
        if (this.importDialog == null) {
            this.importDialog = new FileChooserDialog2(Messages.translate(PixelWriter.K("")), this, startFolder);
            this.importDialog.setLocationRelativeTo(this.chooseFolderButton);
            this.importDialog.setModal(true);
        } else {
            this.importDialog.resetChooser();
        }
        this.importDialog.setVisible(true);
        refreshListLater();
        if (this.importDialog.getResult() == -1) {
            return;
        }
        // Choosing a source always switches to folder mode first.
        this.folderRadio.setSelected(true);
        Logger.info("" + this.importDialog.getSelectedFile());
        if (this.importDialog.getSelectedFiles().length > 1) {
            int result = MessageDialogs.showOptionDialog(this,
                    ""
                    + Messages.translate(ControlKeys.K(""))
                    + "" + this.importDialog.getSelectedFiles().length + " " + Messages.translate(PixelWriter.K(""))
                    + "" + Messages.translate(ControlKeys.K(""))
                    + "", Messages.translate(PixelWriter.K("")), 0, 3, null,
                    new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
            // Any answer other than the first option stops before rendering anything.
            if (result != 0) {
                return;
            }
            for (int i = 0; i < this.importDialog.getSelectedFiles().length; i++) {
                setSourceFolder(this.importDialog.getSelectedFiles()[i]);
                // 1001 is ActionEvent.ACTION_PERFORMED and modifier 1 is SHIFT_MASK, so onRender
                // keeps the dialog open between folders; the dialog is hidden once after the loop.
                onRender(new ActionEvent(this, 1001, "", 1));
            }
            this.folderField.setText("");
            setVisible(false);
        } else if (this.importDialog.getSelectedFile() != null) {
            setSourceFolder(this.importDialog.getSelectedFile());
        }
    }

    /**
     * Index of the selected quality radio, or 2 when none is selected.
     */
    public int getQualityIndex() {
        if (this.qualityRadio0.isSelected()) {
            return 0;
        }
        if (this.qualityRadio1.isSelected()) {
            return 1;
        }
        if (this.qualityRadio2.isSelected()) {
            return 2;
        }
        if (this.qualityRadio3.isSelected()) {
            return 3;
        }
        if (this.qualityRadio4.isSelected()) {
            return 4;
        }
        return 2;
    }

    /**
     * Makes a folder the render source and reloads everything derived from it. Setting the same
     * path again does nothing, which keeps the cache and preview. Otherwise it cancels queued
     * loads, clears cache and preview and centres the crop slider. Folder mode lists, sorts and
     * checks the images and reads metadata and colour profile. With files found, paths, labels,
     * output path and folder properties are updated; without, the form is reset and a message
     * shown.
     */
    public void setSourceFolder(File folder) {
        if (this.sourceFolder != null && folder != null && this.sourceFolder.getPath().equals(folder.getPath())) {
            return;
        }
        this.sourceFolder = folder;
        taskQueue.cancelAll();
        this.thumbnailCache = new Hashtable<>();
        setPreviewImage((BufferedImage) null);
        this.orientationLabel = "";
        this.sourcePathLabel.setText(Messages.translate(ControlKeys.K("")));
        // 50 is the centre position, matching the zero offset in paintPreview and the tooltip's
        // offset display.
        this.cropSlider.setValue(50);
        this.cropSlider.setToolTipText("" + (this.cropSlider.getValue() - 50));
        if (!isProjectMode()) {
            if (folder != null && folder.exists()) {
                this.imageFiles = folder.listFiles(PhotoFileFilter.getInstance());
                // Arrays.sort on File compares path names as strings, so frame10 sorts before
                // frame2 unless the names are zero-padded.
                Arrays.sort(this.imageFiles);
                this.orientationLabel = "";
                if (this.imageFiles.length > 0) {
                    this.orientationLabel = getOrientationLabel();
                    // The first thumbnail is requested only when getOrientationLabel reports a
                    // single extension group.
                    if (!this.orientationLabel.isEmpty()) {
                        try {
                            BufferedImage firstImage = getThumbnail(this.imageFiles[0]);
                            SwingUtilities.invokeLater(new RenderTask(this, firstImage));
                        } catch (Exception exception) {
                            Logger.warn(exception.getMessage());
                        }
                    }
                    this.sequenceOk = this.fileNamer.checkSequence(this.imageFiles);
                    // Metadata comes from two commands on the first file only, with CRLF pairs
                    // replaced and the result trimmed.
                    this.exifText = ExifToolRunner.getInstance().executeCommand("" + this.imageFiles[0].getPath() + "")
                            .replace("\r\n", PixelWriter.K("")).trim();
                    try {
                        this.colorProfile = ImageProfiles.readProfile(this.imageFiles[0]);
                    } catch (IOException | CodecException exception) {
                        Logger.warn("" + exception);
                    }
                    this.sourceFormat = ListOwner.detectFormat(this.exifText);
                    this.exifSummary = ExifToolRunner.getInstance().executeCommand("" + this.imageFiles[0].getPath() + "")
                            .replace("\r\n", ControlKeys.K(""))
                            .trim();
                }
            }
        } else {
            // Project mode reads the main window's current folder, not the folder argument, for
            // its file list.
            this.imageFiles = new File(this.mainWindow.getCurrentFolder()).listFiles(new RawSidecarFilter());
            this.exifText = "";
            this.exifSummary = "";
            this.sourceDimension = new Dimension(this.mainWindow.getProjectManager().get(0).getWidth(),
                    this.mainWindow.getProjectManager().get(0).getHeight());
            // Requests a preview through the slider handler, which ignores its event argument.
            onPreviewSliderChanged((ChangeEvent) null);
        }
        this.previewSlider.setEnabled(this.imageFiles != null && this.imageFiles.length > 0);
        // setValue(0) comes before setMinimum and setMaximum. The maximum is the last file index,
        // or 0 with no files.
        this.previewSlider.setValue(0);
        this.previewSlider.setMinimum(0);
        this.previewSlider.setMaximum(this.imageFiles != null && this.imageFiles.length > 0 ? this.imageFiles.length - 1 : 0);
        if (folder != null && this.imageFiles != null && this.imageFiles.length > 0) {
            Logger.info(PixelWriter.K(""));
            Logger.info("" + folder + "" + this.imageFiles.length + "");
            Logger.info((isProjectMode() ? ControlKeys.K("")
                    : PixelWriter.K("")) + "" + folder.getPath());
            if (isProjectMode()) {
                this.folderField.setText(Messages.translate(ControlKeys.K("")));
            } else {
                this.folderField.setText(folder.getPath());
            }
            // Detected again here, which also covers project mode, where exifText was set empty
            // above.
            this.sourceFormat = ListOwner.detectFormat(this.exifText);
            if (this.exifSummary.contains(PixelWriter.K(""))) {
                this.exifSummary = this.exifSummary.substring(0, this.exifSummary.indexOf(ControlKeys.K(""))).trim();
            }
            if (isProjectMode()) {
                this.sourcePathLabel.setText("" + Messages.translate(PixelWriter.K(""))
                        + "");
            } else {
                this.sourcePathLabel.setText("" + Messages.translate(ControlKeys.K("")) + "");
                // Only folder mode records the folder as the last render path that
                // setProjectMode(false) restores.
                LRTSettings.getInstance().renderLastPath = folder.getPath();
            }
            // This call builds the name from the choices held before loadProperties applies the
            // folder's stored values.
            updateOutputPath();
            loadProperties();
        } else {
            resetForm();
            this.sourcePathLabel.setText(Messages.translate(PixelWriter.K("")));
            this.mainWindow.showMessage(Messages.translate(ControlKeys.K("")),
                    "" + Messages.translate(PixelWriter.K("")) + "" + folder + ""
                    + Messages.translate(ControlKeys.K("")));
            // resetForm has already cleared sourceFolder; this assignment affects only the local
            // parameter.
            folder = null;
        }
        // Project mode enables rendering unconditionally; folder mode also needs a known source
        // size.
        this.renderButton.setEnabled(isProjectMode() || this.sourceFolder != null && this.sourceDimension != null);
        refreshPreview();
    }

    public void setDeferPreview(boolean deferPreview) {
        this.deferPreview = deferPreview;
    }

    void onChangeNoop(ChangeEvent e) {
    }

    /**
     * Refreshes the output path, then the control rules, then the license limits, so the license
     * tier has the last word on selections.
     */
    void onRefreshAll(ActionEvent e) {
        updateOutputPath();
        updateControlStates();
        updateControlsEnabled();
    }
}
