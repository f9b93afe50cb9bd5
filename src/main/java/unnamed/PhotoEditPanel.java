/*
 * Builds a Swing side panel for editing the adjustment settings of the photo selected in the main
 * window's table. The panel holds a histogram preview, a toolbar of five icon buttons, a
 * two-option mode selector and a scrollable stack of slider groups. selectRow loads a photo into
 * currentPhoto, refreshes every registered ToggleControl from it and picks the mode button;
 * applyControlsToPhoto then writes the mode-specific settings back and chooses which white-balance
 * sliders are visible. Slider edits arrive through applyValue, which stores the value, marks the
 * photo with status 4 and passes it to pushUndoState. currentPhoto and currentRow are shared by
 * most methods, so a row must be selected before adjustments can be written.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

public class PhotoEditPanel
        extends JPanel {
    /**
     * Photo being edited; null until selectRow finds one, and the methods that write settings
     * return early while it is null.
     */
    PhotoAdjustments currentPhoto = null;
    /**
     * Source of the photo list, table, icons and ready/locked/busy state; it must be set before
     * setupButtons runs, because that method reads its icons.
     */
    public MainWindow mainWindow;

    private final HistogramPanel histogramPanel;
    private SliderTextControl tintSlider;
    private SliderTextControl exposureSlider;
    private JRadioButton customModeButton;
    private SliderTextControl previewSlider;
    private ButtonGroup modeGroup;
    private SliderTextControl whitesSlider;
    private SliderTextControl sharpnessSlider;
    private SliderTextControl noiseSlider;
    private IconButton undoButton;
    private IconButton pasteButton;
    private SliderTextControl hueSlider;
    private JPanel groupPanelFive;
    private SliderTextControl primaryValueSlider;
    private IconButton markButton;
    private TemperatureSliderControl temperatureSlider;
    private SliderTextControl highlightsSlider;
    private JPanel toolbarPanel;
    private JPanel modePanel;
    private SliderTextControl contrastSlider;
    private SliderTextControl dehazeSlider;
    private JPanel groupPanelThree;
    private SliderTextControl sharpenSlider;
    private SliderTextControl blacksSlider;
    private JPanel previewPanel;
    private SliderTextControl colorSlider;
    private JPanel groupPanelOne;
    private JPanel groupPanelTwo;
    private SliderTextControl vignetteSlider;
    private JRadioButton defaultModeButton;
    private JPanel groupPanelFour;
    private IconButton resetButton;
    private SliderTextControl clarityValueSlider;
    private SliderTextControl shadowsSlider;
    private SliderTextControl luminanceSlider;
    private IconButton redoButton;
    private SliderTextControl secondaryValueSlider;
    private SliderTextControl saturationSlider;
    /**
     * Row index last passed to selectRow; applyValue repaints exactly this table row.
     */
    private int currentRow = 0;
    /**
     * Fallback tint written by applyControlsToPhoto when the photo has neither a stored tint nor a
     * tint setting; also the primary slider's initial value.
     */
    public int defaultTint = 8;
    /**
     * Fallback temperature, used the same way as defaultTint and given to the temperature slider
     * as its initial value.
     */
    public int defaultTemperature = 5850;
    // all registered adjustment controls
    private final ArrayList<ToggleControl> subControls = new ArrayList<ToggleControl>();

    // with shift held the settings are applied to the following photos
    final void onApplyClicked(ActionEvent evt) {
        // getModifiers is a bitmask, so shift is detected even when other keys are held too.
        if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            onRedoClicked(evt);
        } else {
            PhotoAdjustments photo = currentPhoto;
            mainWindow.setUndoSuppressed(false);
            mainWindow.recordChange(currentPhoto, photo, false);
            // Reselecting the current table row reloads currentPhoto and every control from the
            // photo list after the change was recorded.
            selectRow(mainWindow.getTable().getSelectedRow());
            pushUndoState();
            mainWindow.refreshView();
            mainWindow.updateStatus();
            updateButtonStates();
        }
    }

    /**
     * Delegates to updateSelection without a callback; passing true refreshes the histogram even
     * while the main window is locked or busy.
     */
    public void updateState(boolean forceUpdate){
        updateSelection(null,forceUpdate);
    }

    /**
     * Every component is created before layoutPanels, which only adds them to containers.
     * setEnabled(false) at the end must follow addSubControl so that it also reaches every
     * registered control.
     */
    public PhotoEditPanel(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        // histogram
        histogramPanel = new HistogramPanel();
        // toolbar
        undoButton = new IconButton();
        redoButton = new IconButton();
        pasteButton = new IconButton();
        resetButton = new IconButton();
        markButton = new IconButton();
        // slider group panels
        toolbarPanel = new javax.swing.JPanel();
        previewPanel = new JPanel();
        // Each group panel takes a translated title.
        groupPanelOne = new GroupPanel(Messages.translate(com.drew.imaging.cOn.K("")));
        groupPanelTwo = new GroupPanel(Messages.translate(StringCodec.xorChars("")));
        groupPanelThree = new GroupPanel(Messages.translate(com.drew.imaging.cOn.K("")));
        groupPanelFour = new GroupPanel(Messages.translate(StringCodec.xorChars("")));
        groupPanelFive = new GroupPanel(Messages.translate(com.drew.imaging.cOn.K("")));
        // slider groups
        temperatureSlider=new TemperatureSliderControl();
        primaryValueSlider = new SliderTextControl();
        secondaryValueSlider  = new SliderTextControl();
        tintSlider = new SliderTextControl();
        dehazeSlider = new SliderTextControl();
        clarityValueSlider = new SliderTextControl();
        colorSlider = new SliderTextControl();
        hueSlider = new SliderTextControl();
        exposureSlider = new SliderTextControl();
        luminanceSlider = new SliderTextControl();
        noiseSlider = new SliderTextControl();
        vignetteSlider = new SliderTextControl();
        shadowsSlider = new SliderTextControl();
        contrastSlider = new SliderTextControl();
        saturationSlider = new SliderTextControl();
        sharpnessSlider = new SliderTextControl();
        whitesSlider = new SliderTextControl();
        blacksSlider = new SliderTextControl();
        highlightsSlider = new SliderTextControl();
        previewSlider = new SliderTextControl();
        sharpenSlider  = new SliderTextControl();

        // color mode selection
        customModeButton = new JRadioButton(Messages.translate(StringCodec.xorChars("")));
        defaultModeButton = new JRadioButton(Messages.translate(com.drew.imaging.cOn.K("")));
        // The button group makes the two radio buttons mutually exclusive, so isCustomMode only
        // has to read the custom button.
        modeGroup = new ButtonGroup();
        modePanel = new JPanel();

        // Configure the mode buttons
        defaultModeButton.setRolloverIcon(ThemeDefaults.rolloverIcon);
        defaultModeButton.setRolloverSelectedIcon(ThemeDefaults.rolloverSelectedIcon);
        customModeButton.setRolloverIcon(ThemeDefaults.rolloverIcon);
        customModeButton.setRolloverSelectedIcon(ThemeDefaults.rolloverSelectedIcon);
        modeGroup.add(defaultModeButton);
        modeGroup.add(customModeButton);
        modePanel.add(defaultModeButton);
        modePanel.add(customModeButton);
        // Maximum and preferred size are both 230 by 40, which keeps the mode row from growing
        // past that size.
        modePanel.setMaximumSize(new Dimension(230,40));
        modePanel.setPreferredSize(new Dimension(230,40));
        modePanel.setBorder(BorderFactory.createEmptyBorder(10,5,10,5));
        // The mode row is added before layoutPanels appends the four white-balance sliders, so it
        // is the first child of the group.
        groupPanelOne.add(modePanel);

        layoutPanels();

        // initialise the slider content here
        defaultModeButton.setSelected(true);
        // These four sliders start hidden; applyControlsToPhoto shows one pair of them, depending
        // on the mode buttons and the photo.
        primaryValueSlider.setVisible(false);
        temperatureSlider.setVisible(false);
        secondaryValueSlider.setVisible(false);
        tintSlider.setVisible(false);

        // The listeners are attached only after the default button has been selected above, so
        // that initial selection triggers neither of them.
        ActionListener supdateListener = new ResetActionListener(this);
        defaultModeButton.addActionListener(supdateListener);
        customModeButton.addActionListener(supdateListener);
        ItemListener propListener = new ModeItemListener(this);
        defaultModeButton.addItemListener(propListener);
        customModeButton.addItemListener(propListener);

        // the sliders need their own updates
        addSubControl(temperatureSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), defaultTemperature);
        addSubControl(primaryValueSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), defaultTint);
        addSubControl(secondaryValueSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(tintSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(colorSlider , Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(clarityValueSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(hueSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(luminanceSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(vignetteSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(dehazeSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(noiseSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(exposureSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(contrastSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(shadowsSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(saturationSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(sharpnessSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(whitesSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(blacksSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(highlightsSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(previewSlider, Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        addSubControl(sharpenSlider , Messages.translate(StringCodec.xorChars("")), com.drew.imaging.cOn.K(""), 0);
        // The panel starts disabled until a photo is selected; this also disables every registered
        // control and refreshes the toolbar buttons.
        setEnabled(false);
    }

    /**
     * Performs all updates on the edit panel that are necessary if the selected photo changed.
     */
    public void updateSelection(SelectionCallback supdateListener, boolean forceUpdate) {
        // The histogram is refreshed when forced, or when the main window is neither locked nor
        // busy; for example, a locked window with forceUpdate false skips the histogram but still
        // recomputes the enabled state below.
        if (forceUpdate == true || !(SolvaZoMain.mainWindow.isLocked() == true || SolvaZoMain.mainWindow.isBusy() == true))
        {
            histogramPanel.update(mainWindow.getPhotos(), supdateListener, forceUpdate);
        }
        // Editing is allowed only with a current photo, a ready window and a photo that reports
        // itself as included.
        boolean enabled = currentPhoto != null && mainWindow.isReady() == true  && currentPhoto.isIncluded();
        // setEnabled is called only on a real change, because it walks every sub-control and
        // recalculates the toolbar.
        if (isEnabled() != enabled)
            setEnabled(enabled);
    }

    public void selectRow(int row) {
        // The photo at this row may be null; that case skips the loading block but still runs the
        // three calls at the end.
        currentPhoto = mainWindow.getPhotos().get(row);
        currentRow = row;

        if (currentPhoto != null) {
            // Clearing the stored values makes applyControlsToPhoto fall back to the slider
            // values, which the refresh loop below loads from the photo, or to the defaults when
            // no setting exists.
            currentPhoto.setTemperature((Integer)null);
            currentPhoto.setTint((Integer)null);
            currentPhoto.setCustomValueA((Integer)null);
            currentPhoto.setCustomValueB((Integer)null);
            histogramPanel.updateForPhoto(mainWindow.getPhotos(),currentPhoto);

            // Custom mode is selected when the tag is present and differs from a fixed value;
            // otherwise default mode. Each button is set only when it is not already selected.
            if(currentPhoto.getTagValue(StringCodec.xorChars("")) != null
                    && !currentPhoto.getTagValue(com.drew.imaging.cOn.K("")).equals(StringCodec.xorChars(""))){
                if (customModeButton.isSelected() == false) customModeButton.setSelected(true);
            } else {
                if (defaultModeButton.isSelected() == false) defaultModeButton.setSelected(true);
            }
            // The controls refresh after the mode button is chosen, so they read the photo in its
            // current mode.
            for (ToggleControl tick : subControls)
                tick.refresh(currentPhoto);

            // Even with a photo loaded, the panel is usable only while the main window reports
            // ready.
            setEnabled(mainWindow.isReady());
        }
        // These run even without a photo: applyControlsToPhoto then returns at once, reloadCurrent
        // disables the panel because currentPhoto is null, and the toolbar is recalculated.
        applyControlsToPhoto();
        reloadCurrent();
        updateButtonStates();
    }

    /**
     * Synchronises the photo's mode setting and its white-balance settings with the mode buttons,
     * then sets which slider pair is visible.
     */
    public void applyControlsToPhoto(){
        if(currentPhoto==null){
            return;
        }
        // update MODE for the current photograph using the buttons and sliders
        if(isCustomMode() == true){
            currentPhoto.setAdjustment(PhotoAdjustments.MODE_KEY ,StringCodec.xorChars(""));
            // Each value uses the first available of: the stored value, the slider value when a
            // setting with that key exists, or a default. For example, with no stored temperature,
            // a temperature setting present and the slider at 6500, 6500 is written; with no
            // setting at all, 5850 is written.
            if(currentPhoto.usesCustomMode() == true){
                currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_A,
                       currentPhoto.getCustomValueA() != null ?
                        currentPhoto.getCustomValueA() :
                       currentPhoto.getSetting(PhotoAdjustments.CUSTOM_VALUE_A) != null  ? secondaryValueSlider.getSlider().getValue() : 0);
                currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_B,
                        currentPhoto.getCustomValueB() != null ?
                        currentPhoto.getCustomValueB() :
                        currentPhoto.getSetting(PhotoAdjustments.CUSTOM_VALUE_B) != null ? tintSlider.getSlider().getValue() : 0);
            } else {
                currentPhoto.setAdjustment(PhotoAdjustments.TEMPERATURE_KEY,
                        currentPhoto.getTemperature() != null ?
                       currentPhoto.getTemperature() :
                        currentPhoto.getSetting(PhotoAdjustments.TEMPERATURE_KEY) != null ? temperatureSlider.getSlider().getValue() :  defaultTemperature);
                currentPhoto.setAdjustment(PhotoAdjustments.TINT_KEY,
                        currentPhoto.getTint()  != null ?
                       currentPhoto.getTint() :
                         currentPhoto.getSetting(PhotoAdjustments.TINT_KEY) != null ? primaryValueSlider.getSlider().getValue() : defaultTint);
            }

        } else {
            // keep the current values before leaving custom mode
            copyFromPhoto();
            // - set it back to default mode
            currentPhoto.setAdjustment(PhotoAdjustments.MODE_KEY,com.drew.imaging.cOn.K(""));
            // - then clear the mode specific adjustments
             if(currentPhoto.usesCustomMode() == true){
                // The photo's own flag decides which pair of adjustments is cleared and which two
                // properties are deleted from its settings document under the metadata key.
                currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_A, null);
                currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_B, null);
                currentPhoto.getSettingsDocument().deleteProperty(ParamFiles.metadataKey,StringCodec.xorChars(""));
                currentPhoto.getSettingsDocument().deleteProperty(ParamFiles.metadataKey,com.drew.imaging.cOn.K(""));
             } else {
                currentPhoto.setAdjustment(PhotoAdjustments.TEMPERATURE_KEY, null);
                currentPhoto.setAdjustment(PhotoAdjustments.TINT_KEY, null);
                currentPhoto.getSettingsDocument().deleteProperty(ParamFiles.metadataKey,StringCodec.xorChars(""));
                currentPhoto.getSettingsDocument().deleteProperty(ParamFiles.metadataKey,com.drew.imaging.cOn.K(""));
            }
        }

        // ensure the visible group of slider elements is set and controllable
        primaryValueSlider.setVisible(isCustomMode() == true && (currentPhoto == null || (currentPhoto.usesCustomMode() == false )));
        temperatureSlider.setVisible(isCustomMode() == true && (currentPhoto == null || (currentPhoto.usesCustomMode() == false)));
        secondaryValueSlider.setVisible(isCustomMode() == true && (currentPhoto != null && currentPhoto.usesCustomMode() == true));
        tintSlider.setVisible(isCustomMode() == true && (currentPhoto != null && currentPhoto.usesCustomMode() == true));
    }


    // toggles status 4 of the selected photo
    final void onMarkClicked(ActionEvent evt) {
        // The photo is taken from the table selection, not from currentPhoto.
        int row = mainWindow.getTable().getSelectedRow();
        PhotoAdjustments photo = mainWindow.getPhotos().get(row);
        // Status 4 is cleared to 0. Otherwise it is set only for a photo without rotation, so a
        // rotated, unmarked photo stays unchanged.
        if (photo.hasStatus(4))
            photo.setStatus(0);
        else
        if (photo.hasRotation() == false)
            photo.setStatus(4);
        // Columns 0 and 1 of the row are repainted so the table shows the new status.
        mainWindow.getTableModel().fireTableCellUpdated(row, 0);
        mainWindow.getTableModel().fireTableCellUpdated(row, 1);
        updateButtonStates();
    }

    // stores the mode specific adjustments of the photo as its temperature, tint and custom values
    public void copyFromPhoto(){
        // Needs a non-null currentPhoto, and every setting under these four keys must be an
        // Integer or null, or the cast throws ClassCastException.
        currentPhoto.setTemperature((Integer)currentPhoto.getSetting(PhotoAdjustments.TEMPERATURE_KEY));
        currentPhoto.setTint((Integer)currentPhoto.getSetting(PhotoAdjustments.TINT_KEY));
        currentPhoto.setCustomValueA((Integer)currentPhoto.getSetting(PhotoAdjustments.CUSTOM_VALUE_A));
        currentPhoto.setCustomValueB((Integer)currentPhoto.getSetting(PhotoAdjustments.CUSTOM_VALUE_B));
    }

    private void layoutPanels(){

        javax.swing.JPanel mainPanel;
        javax.swing.JScrollPane scrollPane;


        // Stacks the preview, toolbar and scrollable slider groups vertically.
        setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        // Dark grey background with an 8-pixel grey frame on the top, left and right and a 3-pixel
        // one at the bottom.
        previewPanel.setBackground(new Color(55, 55, 55));
        previewPanel.setBorder(BorderFactory.createMatteBorder(8, 8, 3, 8, new Color(70, 70, 70)));

        // Fixes the preview height at 100 pixels while its width may range from 100 to 1000.
        previewPanel.setMinimumSize(new Dimension(100, 100));
        previewPanel.setMaximumSize(new Dimension(1000, 100));
        previewPanel.setPreferredSize(new Dimension(100, 100));
        previewPanel.setLayout(new BorderLayout());
        previewPanel.add(histogramPanel,StringCodec.xorChars(""));

        // filling the slider grid
        groupPanelOne.add(temperatureSlider);
        groupPanelOne.add(primaryValueSlider);
        groupPanelOne.add(secondaryValueSlider);
        groupPanelOne.add(tintSlider);

        groupPanelThree.add(colorSlider);
        groupPanelThree.add(clarityValueSlider);
        groupPanelThree.add(hueSlider);
        groupPanelThree.add(luminanceSlider);
        groupPanelThree.add(vignetteSlider);
        groupPanelThree.add(dehazeSlider);

        groupPanelTwo.add(contrastSlider);
        groupPanelTwo.add(shadowsSlider);
        groupPanelTwo.add(saturationSlider);
        groupPanelTwo.add(noiseSlider);
        groupPanelTwo.add(exposureSlider);

        groupPanelFour.add(sharpnessSlider);
        groupPanelFour.add(whitesSlider);
        groupPanelFour.add(blacksSlider);
        groupPanelFour.add(highlightsSlider);

        groupPanelFive.add(previewSlider);
        groupPanelFive.add(sharpenSlider);

        // Tooltips, icons and listeners are set up before the buttons are placed in the toolbar.
        setupButtons();
        toolbarPanel.setLayout(new BoxLayout(toolbarPanel, BoxLayout.X_AXIS));
        toolbarPanel.setBorder(UiScale.getInstance().createBorder(3)); // spacing between buttons
        toolbarPanel.add(pasteButton);
        toolbarPanel.add(undoButton);
        // The two glues split the free width, so the mark button sits between paste and undo on
        // the left and redo and reset on the right.
        toolbarPanel.add(Box.createHorizontalGlue());
        toolbarPanel.add(markButton);
        toolbarPanel.add(Box.createHorizontalGlue());
        toolbarPanel.add(redoButton);
        toolbarPanel.add(resetButton);
       // Construct the main panel for Editing photos
       mainPanel = new javax.swing.JPanel();
       mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
       mainPanel.add(previewPanel);
       mainPanel.add(toolbarPanel);

       javax.swing.JPanel panelGrid = new JPanel();
       panelGrid.setLayout(new BoxLayout(panelGrid,BoxLayout.Y_AXIS));
       panelGrid.add(groupPanelOne);
       panelGrid.add(groupPanelThree);
       panelGrid.add(groupPanelTwo);
       panelGrid.add(groupPanelFour);
       panelGrid.add(groupPanelFive);
       // The trailing glue takes up spare height, so the groups stay at the top of the scroll
       // view.
       panelGrid.add(Box.createVerticalGlue());

       // Only a vertical scrollbar can appear; the horizontal one is never shown, so the groups
       // are laid out to the viewport width.
       scrollPane = new javax.swing.JScrollPane(panelGrid,
    		    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
	            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
       scrollPane.setBorder(null);

       // constructing the main editor panel
       add(mainPanel);
       // Adds an 8-pixel gap between the toolbar area and the sliders.
       add(Box.createVerticalStrut(8));
       add(scrollPane);
       add(Box.createVerticalGlue());
    }

    /**
     * Entry point for a changed control value. White-balance controls rewrite the mode and their
     * whole pair from the slider positions; any other control stores newValue under its own key as
     * an Integer or a Double, chosen by its value kind.
     */
    public void applyValue(ValueControl control,double newValue){

        if(currentPhoto == null){
            return;
        }

        if(control != null){
        	String controlLabel = control.getControlKey();
            String valueKind = control.getValueKind();
            // First check for default mode
            if(currentPhoto.usesCustomMode() == false){
                if(controlLabel.equals(com.drew.imaging.cOn.K("")) || controlLabel.equals(StringCodec.xorChars(""))){
                    currentPhoto.setAdjustment(PhotoAdjustments.MODE_KEY,com.drew.imaging.cOn.K(""));
                    currentPhoto.setAdjustment(PhotoAdjustments.TEMPERATURE_KEY, temperatureSlider.getSlider().getValue());
                    currentPhoto.setAdjustment(PhotoAdjustments.TINT_KEY,primaryValueSlider.getSlider().getValue());
                    currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_A,null);
                    currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_B,null);
                    copyFromPhoto();
                }
            }
            if(currentPhoto.usesCustomMode() == true &&
                    (controlLabel.equals(StringCodec.xorChars("")) ||
                     controlLabel.equals(com.drew.imaging.cOn.K(""))) ){
                // The custom pair is read from the secondary and tint sliders and the temperature
                // pair is cleared, mirroring the default-mode branch.
                currentPhoto.setAdjustment(PhotoAdjustments.MODE_KEY,StringCodec.xorChars(""));
                currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_A, secondaryValueSlider.getSlider().getValue());
                currentPhoto.setAdjustment(PhotoAdjustments.CUSTOM_VALUE_B,tintSlider.getSlider().getValue());
                currentPhoto.setAdjustment(PhotoAdjustments.TEMPERATURE_KEY,null);
                currentPhoto.setAdjustment(PhotoAdjustments.TINT_KEY,null);
                copyFromPhoto();
            } else {
                    // The cast truncates toward zero, so 3.7 is stored as 3 and -3.7 as -3.
                    if(valueKind.equalsIgnoreCase(com.drew.imaging.cOn.K("")))
                        currentPhoto.setControlValue(controlLabel,Integer.valueOf((int)newValue));
                    if(valueKind.equalsIgnoreCase(""))
                        currentPhoto.setControlValue(controlLabel, Double.valueOf(newValue));
            }
        }

        // an adjustment marks the photo with status 4
        if (!(currentPhoto.hasStatus(4)))
            currentPhoto.setStatus(4);
        // Sends the edited photo on to conversion.
        pushUndoState();
        // Only the current row is repainted, which is why selectRow must keep currentRow in step
        // with currentPhoto.
        SolvaZoMain.mainWindow.getTableModel().fireTableRowsUpdated(currentRow ,currentRow);
        SolvaZoMain.mainWindow.updateStatus();

        // If the table lost its selection, it is restored as a one-row interval from the main
        // window's selection model.
        if(mainWindow.getTable().getSelectedRow()<0){
            mainWindow.getTable().getSelectionModel().setSelectionInterval(mainWindow.selectionModel.getValue(),mainWindow.selectionModel.getValue());
        }
    }

    /**
     * Derives the enabled state of all five toolbar buttons and the mark icon from the selected
     * row, and disables them all when the window or the panel is not usable.
     */
    public void updateButtonStates() {
        // check that the complete window state is ready
        if(mainWindow.getPhotos() == null || mainWindow.getPhotos().size() == 0
                || mainWindow.getTable().getSelectedRow() < 0
                || mainWindow.isReady() == false  || isEnabled() == false) {
            redoButton.setEnabled(false);
            undoButton.setEnabled(false);
            resetButton.setEnabled(false);
            pasteButton.setEnabled(false);
            markButton.setEnabled(false);
            return;
        }

        int index = mainWindow.getTable().getSelectedRow();
        PhotoAdjustments photo = mainWindow.getPhotos().get(index);
        if (photo  != null)
        {
            // Paste depends on a marked photo before the selected row and reset on one after it;
            // undo and redo need the same neighbours plus status 4 on the selected photo. Example:
            // row 5 has status 4, row 2 is marked and nothing after row 5 is: paste and undo are
            // on, reset and redo off.
            boolean hasForwardPhoto = mainWindow.getPhotos().findNextMarked(index) != null;
            boolean hasBackwardPhoto  = mainWindow.getPhotos().findPrevMarked(index) != null;
            pasteButton.setEnabled(hasBackwardPhoto);
            resetButton.setEnabled(hasForwardPhoto);
            if (photo.hasStatus(4)) {
                undoButton.setEnabled(hasBackwardPhoto);
                redoButton.setEnabled(hasForwardPhoto);
            }
            else
            {
                undoButton.setEnabled(false);
                redoButton.setEnabled(false);
            }
        } else {
            undoButton.setEnabled(false);
            redoButton.setEnabled(false);
            pasteButton.setEnabled(false);
            resetButton.setEnabled(false);
        }

        // Once the early return is passed, the mark button is always enabled, and its icons show
        // whether the photo has status 4.
        markButton.setEnabled(true);
        if (photo.hasStatus(4))
        {
            markButton.setIcon(mainWindow.icons.markIcon);
            markButton.setDisabledIcon(mainWindow.icons.markDisabledIcon);
        }
        else
        {
            markButton.setIcon(mainWindow.icons.unmarkIcon);
            markButton.setDisabledIcon(mainWindow.icons.unmarkDisabledIcon);
        }
    }

    void onRedoClicked(ActionEvent evt) {
            // With 10 rows and row 9 selected nothing happens; with row 3 selected, the list
            // filtered from index 4 is processed.
            int rowIndex = mainWindow.getTable().getSelectedRow();
            // nothing follows the last row
            if (rowIndex >= mainWindow.getTable().getRowCount() - 1)
	        return;
		rowIndex++;
	    PhotoList photos = mainWindow.getPhotos().filterByMask(rowIndex);
	    for (PhotoAdjustments photo : photos) {
	        // Records a change for each filtered photo with currentPhoto as the second argument,
	        // then converts all of them together.
	        mainWindow.recordChange(photo, currentPhoto,false);
	    }
            SolvaZoMain.getInstance().convertAllPhotos(photos);
        mainWindow.setUndoSuppressed (false);
        selectRow(mainWindow.getTable().getSelectedRow());
        mainWindow.refreshView();
        mainWindow.updateStatus();
	    updateButtonStates();
    }

/**
 * Non-forced refresh: while the window is locked or busy the histogram is skipped, but the enabled
 * state is still recomputed.
 */
public void reloadCurrent(){
 updateSelection(null,false);
}

/**
 * Runs the same steps as the unshifted path of onApplyClicked, ending with a row reload,
 * conversion of the current photo and a refresh of the view, status and buttons.
 */
void onResetClicked(ActionEvent evt) {
     PhotoAdjustments photo = currentPhoto;
     mainWindow.setUndoSuppressed(false);
     mainWindow.recordChange(currentPhoto, photo, false);
     selectRow(mainWindow.getTable().getSelectedRow());
     pushUndoState();
     mainWindow.refreshView();
     mainWindow.updateStatus();
     updateButtonStates();
}

/**
 * Each button gets a translated tooltip, a normal and a disabled icon, and a listener that holds
 * this panel.
 */
private void setupButtons() {
    undoButton.setToolTipText(Messages.translate(com.drew.imaging.cOn.K("")));
    undoButton.setIcon(mainWindow.icons.undoIcon);
    undoButton.setDisabledIcon(mainWindow.icons.undoDisabledIcon);
    undoButton.addActionListener(new UndoButtonListener(this));
    redoButton.setToolTipText(Messages.translate(StringCodec.xorChars("")));
    redoButton.setIcon(mainWindow.icons.redoIcon);
    redoButton.setDisabledIcon(mainWindow.icons.redoDisabledIcon);
    redoButton.addActionListener(new ActionForwarder6(this));

    pasteButton.setToolTipText(Messages.translate(com.drew.imaging.cOn.K("")));
    pasteButton.setIcon(mainWindow.icons.pasteIcon);
    pasteButton.setDisabledIcon(mainWindow.icons.pasteDisabledIcon);
    pasteButton.addActionListener(new PasteButtonListener(this));
    markButton.setToolTipText(Messages.translate(StringCodec.xorChars("")));
    markButton.setIcon(mainWindow.icons.markIcon);
    markButton.setDisabledIcon(mainWindow.icons.markDisabledIcon);
    markButton.addActionListener(new ActionForwarder7(this));
    resetButton.setToolTipText(Messages.translate(com.drew.imaging.cOn.K("")));
    resetButton.setIcon(mainWindow.icons.resetIcon);
    resetButton.setDisabledIcon(mainWindow.icons.resetDisabledIcon);
    resetButton.addActionListener(new ResetButtonListener(this));
}

@Override
public void setEnabled(boolean enabled){
    // Changes only the controls whose enabled state differs, then recalculates the toolbar, which
    // turns off all five buttons when the panel is disabled.
    super.setEnabled(enabled);
    for (ToggleControl tick : subControls)
    	{
    	if (tick.isEnabled() != enabled){
              tick.setEnabled(enabled);
    	}
  	}
    defaultModeButton.setEnabled(enabled);
    customModeButton.setEnabled(enabled);
     updateButtonStates();
}

public final void addSubControl(ToggleControl control,String featureName, String descriptorName,int initialValue) {
    // The control gets this panel along with its label, descriptor and initial value, and is then
    // registered so refresh, setEnabled and resetAll reach it.
    control.configure(featureName, descriptorName,this, initialValue);
    subControls.add(control);
}

/**
 * Builds a list from the photo list's mask version that holds currentPhoto only if it is active,
 * and passes that list to conversion; currentPhoto must not be null.
 */
public void pushUndoState() {
	 PhotoList filteredPhotos = new PhotoList(mainWindow.getPhotos().getMaskVersion());
	    if (currentPhoto.isActive())
	        filteredPhotos.add(currentPhoto);
  	  SolvaZoMain.getInstance().convertAllPhotos(filteredPhotos);
}

public void resetAll() {
     // Every control is set to 0.0, including the temperature and primary sliders, whose
     // configured initial values are 5850 and 8; the panel is then disabled.
     for (ToggleControl tick : subControls)
    	 tick.setValueFrom(Double.valueOf(0.0));
    setEnabled(false);
    }

    public boolean isCustomMode(){
    	 // Because the two buttons are in one group, false means the default button is selected or
    	 // neither is.
    	 return customModeButton.isSelected();
    }

}
