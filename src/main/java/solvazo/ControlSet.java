/*
 * Builds the set of WindowHolder controls that a window draws on. Each control gets a label from a
 * MenuLabels lookup passed through Messages.translate, an id from MenuIds, and for some of them an
 * icon taken from the IconSet given to the constructor. Some controls are then switched off by
 * clearing their active flag, and some also through setEnabled(false), which sets the window's
 * starting state. The action fields at the end either alias controls built earlier or get holders
 * of their own, so the order of assignments inside the constructor matters. Every field is public
 * and mutable, so callers read and may replace them directly after construction.
 */
package solvazo;

import unnamed.MenuIds;
import unnamed.MenuLabels;

/**
 * There are no accessors. Apart from mainField, no field has an initializer, so each reads null
 * until the constructor body assigns it. Nothing should read them while the constructor is still
 * running.
 */
public class ControlSet {
    /**
     * The constructor marks this one inactive by clearing only its active flag. setEnabled is not
     * called for it.
     */
    public WindowHolder outputFormatField;
    public WindowHolder fileNameField;
    public WindowHolder fpsField;
    public WindowHolder widthField;
    public WindowHolder heightField;
    public WindowHolder qualityField;
    public WindowHolder outputDirField;
    public WindowHolder bitrateField;
    public WindowHolder delayField;
    public WindowHolder startFrameField;
    public WindowHolder endFrameField;
    /**
     * Starts with active cleared, like outputFormatField, but without a setEnabled call.
     */
    public WindowHolder reverseCheck;
    public WindowHolder loopCheck;
    public WindowHolder exposureField;
    public WindowHolder intervalField;
    public WindowHolder durationField;
    public WindowHolder smoothingField;
    public WindowHolder stepField;
    public WindowHolder offsetField;
    public WindowHolder rateField;
    /**
     * The only holder whose active flag the constructor explicitly sets to true.
     */
    public WindowHolder previewCheck;
    public WindowHolder sharpenField;
    public WindowHolder contrastField;
    public WindowHolder brightnessField;
    public WindowHolder saturationField;
    public WindowHolder gammaField;
    /**
     * Starts both inactive and disabled. Here the constructor calls setEnabled(false) before
     * clearing active, the reverse of the other disabled holders.
     */
    public WindowHolder cropField;
    public WindowHolder startButton;
    public WindowHolder stopButton;
    public WindowHolder browseButton;
    public WindowHolder resetButton;
    public WindowHolder nameField;
    public WindowHolder rangeField;
    public WindowHolder panField;
    public WindowHolder sliderField;
    public WindowHolder scaleField;
    public WindowHolder lengthField;
    public WindowHolder rotateField;
    public WindowHolder keepField;
    public WindowHolder flipField;
    public WindowHolder tintField;
    public WindowHolder vignetteField;
    public WindowHolder noiseField;
    public WindowHolder grainField;
    public WindowHolder borderField;
    public WindowHolder titleField;
    public WindowHolder captionField;
    public WindowHolder subtitleField;
    public WindowHolder folderField;
    public WindowHolder logField;
    public WindowHolder infoField;
    public WindowHolder sharpenCheck;
    public WindowHolder hueField;
    public WindowHolder filterField;
    public WindowHolder hueCheck;
    public WindowHolder sourceField;
    public WindowHolder targetField;
    public WindowHolder formatField;
    public WindowHolder codecField;
    public WindowHolder levelField;
    public WindowHolder modeField;
    public WindowHolder mixField;
    public WindowHolder presetField;
    public WindowHolder cacheField;
    public WindowHolder ratioField;
    public WindowHolder aspectField;
    public WindowHolder overlayField;
    public WindowHolder maskField;
    public WindowHolder alphaField;
    public WindowHolder ditherField;
    public WindowHolder paletteField;
    public WindowHolder labelField;
    public WindowHolder compressField;
    public WindowHolder sizeField;
    public WindowHolder lockField;
    public WindowHolder backupField;
    public WindowHolder revertField;
    /**
     * Created by a field initializer, which Java runs before the constructor body. It therefore
     * already exists when mainAction is pointed at it at the end of the constructor. It is built
     * with the label-and-id form, without an icon.
     */
    public WindowHolder mainField = new WindowHolder(
            Messages.translate(MenuLabels.get("")),
            MenuIds.get(""));
    public WindowHolder undoField;
    /**
     * overlayAction, mainAction and modeAction are not separate objects. The constructor points
     * them at overlayField, mainField and modeField, so a change made through either name, such as
     * to active or enabled, shows up through the other.
     */
    public WindowHolder overlayAction;
    public WindowHolder mainAction;
    public WindowHolder modeAction;
    public WindowHolder toggleFirstAction;
    public WindowHolder toggleSecondAction;
    public WindowHolder deselectAction;
    public WindowHolder firstButtonAction;
    public WindowHolder secondButtonAction;
    public WindowHolder enableAction;
    public WindowHolder secondAction;
    public WindowHolder refreshAction;
    public WindowHolder helpAction;
    public WindowHolder extraAction;
    public WindowHolder exportAction;


    /**
     * Builds every holder from a translated MenuLabels lookup and a MenuIds lookup, plus, for the
     * holders with icons, one of the ...Icon fields of icons. A null icons throws
     * NullPointerException while the hueField arguments are evaluated, before any holder is
     * assigned. Some icon objects are handed to two holders, so those holders share one instance:
     * hueIcon, lengthIcon, intervalIcon and sourceIcon.
     */
    public ControlSet(IconSet icons) {
        // Each label is looked up and translated once, here, and the resulting String is what the
        // holder receives.
        hueField = new WindowHolder(Messages.translate(MenuLabels.get("")), icons.hueIcon,
                MenuIds.get(""));
        // Built before the alias section, as modeField is. Moving either after that section would
        // leave overlayAction or modeAction null.
        overlayField = new WindowHolder(Messages.translate(MenuLabels.get("")), icons.hueIcon,
                MenuIds.get(""));
        compressField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        // compressField gets both active = false and setEnabled(false). The same pair is applied
        // to rateField, backupField, lengthField, vignetteField, cropField and sharpenCheck. A
        // second group only has its active flag cleared: offsetField, filterField, ditherField,
        // maskField, formatField, reverseCheck, durationField, outputFormatField, rangeField and
        // gammaField.
        compressField.active = false;
        compressField.setEnabled(false);
        // Starts disabled even though it carries rateIcon.
        rateField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.rateIcon, MenuIds.get(""));
        rateField.active = false;
        rateField.setEnabled(false);
        // intervalIcon is passed here and again to aspectField, so both hold the same icon object.
        intervalField = new WindowHolder(Messages.translate(MenuLabels.get("")), icons.intervalIcon,
                MenuIds.get(""));
        backupField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.backupIcon, MenuIds.get(""));
        backupField.active = false;
        backupField.setEnabled(false);
        captionField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        stopButton = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        outputDirField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        sourceField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.sourceIcon, MenuIds.get(""));
        // lengthField and vignetteField receive the same lengthIcon object, and both start
        // inactive and disabled.
        lengthField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.lengthIcon, MenuIds.get(""));
        lengthField.active = false;
        lengthField.setEnabled(false);
        vignetteField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.lengthIcon, MenuIds.get(""));
        vignetteField.active = false;
        vignetteField.setEnabled(false);
        // Shares intervalIcon with intervalField, but unlike the disabled holders it gets no state
        // change.
        aspectField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.intervalIcon, MenuIds.get(""));
        folderField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        hueCheck = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        sliderField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        endFrameField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        noiseField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        // The first holder in this block with only active cleared. setEnabled is not called for it
        // here, so its enabled state stays as the holder starts out.
        offsetField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        offsetField.active = false;
        fpsField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        titleField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        browseButton = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        grainField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        sizeField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        scaleField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        rotateField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        cropField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        cropField.setEnabled(false);
        cropField.active = false;
        undoField = new WindowHolder(Messages.translate(MenuLabels.get(""))
                + "", MenuIds.get(""));
        tintField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        presetField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        cacheField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        delayField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        panField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        startFrameField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        exposureField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        paletteField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        // modeAction aliases this object near the end of the constructor, so this assignment must
        // keep coming before that line.
        modeField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        resetButton = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        brightnessField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        saturationField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        loopCheck = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        filterField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        filterField.active = false;
        codecField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        ratioField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        lockField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        flipField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        ditherField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        ditherField.active = false;
        heightField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        // sharpenCheck starts inactive and disabled, while sharpenField just below is left as
        // constructed.
        sharpenCheck = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.sharpenIcon, MenuIds.get(""));
        sharpenCheck.active = false;
        sharpenCheck.setEnabled(false);
        sharpenField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        maskField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        maskField.active = false;
        formatField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        formatField.active = false;
        smoothingField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        startButton = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        reverseCheck = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        reverseCheck.active = false;
        durationField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        durationField.active = false;
        outputFormatField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        outputFormatField.active = false;
        rangeField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        rangeField.active = false;
        // Has gammaIcon, and only its active flag is cleared.
        gammaField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.gammaIcon, MenuIds.get(""));
        gammaField.active = false;
        qualityField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        targetField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        // Receives sourceIcon, the same object that sourceField holds.
        stepField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.sourceIcon, MenuIds.get(""));
        alphaField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        fileNameField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        mixField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        widthField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        subtitleField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        revertField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        bitrateField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        keepField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.keepIcon, MenuIds.get(""));
        infoField = new WindowHolder(Messages.translate(MenuLabels.get("")),
                MenuIds.get(""));
        borderField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        labelField = new WindowHolder("", icons.labelIcon,
                MenuLabels.get(""));
        // The label argument here is a literal rather than a Messages.translate result, and the
        // holder carries levelIcon.
        levelField = new WindowHolder("", icons.levelIcon,
                MenuIds.get(""));
        nameField = new WindowHolder(Messages.translate(MenuLabels.get("")) + "",
                MenuIds.get(""));
        previewCheck = new WindowHolder(Messages.translate(MenuLabels.get("")),
                icons.previewIcon, MenuIds.get(""));
        previewCheck.active = true;

        // the actions of the options and settings panels: the overlay, main and mode actions are the ones above
        overlayAction = overlayField;
        // Works because mainField was filled by its field initializer before this body ran.
        mainAction = mainField;
        modeAction = modeField;
        // From here on, each action is a fresh holder that is not shared with any control field,
        // so its state is independent of the controls above.
        toggleFirstAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        toggleSecondAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        // deselectAction and secondButtonAction are the only newly built actions that are given
        // icons.
        deselectAction = new WindowHolder(Messages.translate(MenuLabels.get("")), icons.deselectIcon, MenuIds.get(""));
        firstButtonAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        secondButtonAction = new WindowHolder(Messages.translate(MenuLabels.get("")), icons.secondButtonIcon, MenuIds.get(""));
        enableAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        secondAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        refreshAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        helpAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        extraAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
        exportAction = new WindowHolder(Messages.translate(MenuLabels.get("")), MenuIds.get(""));
    }
}
