/*
 * Holds eleven integer workflow settings of a project and moves them to and from a
 * ConfigProperties store. readFrom and writeTo use the same key constant for each field, so a
 * value written under a key is read back into the same field. readFrom only replaces a field when
 * its stored text parses as an int. The getters and setters work on the in-memory values alone;
 * nothing reaches the store until writeTo is called.
 */
package solvazo.photo;

import unnamed.ConfigProperties;
import unnamed.TextDecoder;

/**
 * The workflow state of a project: which steps are set up, stored in the project's settings.
 */
public class ProjectSettings {
    /**
     * Each key is whatever TextDecoder.decode returns for its argument, fixed once when the class
     * loads and shared by all instances.
     */
    private static final String INIT_STATE = TextDecoder.decode("");
    private static final String WORKFLOW_MODE = TextDecoder.decode("");
    private static final String SYNC_MODE = TextDecoder.decode("");
    private static final String DEFLICKER_MODE = TextDecoder.decode("");
    private static final String MOTION_MODE = TextDecoder.decode("");
    private static final String GRADIENT_MODE = TextDecoder.decode("");
    private static final String RENDER_MODE = TextDecoder.decode("");
    private static final String VISUAL_MODE = TextDecoder.decode("");
    private static final String KEYFRAME_MODE = TextDecoder.decode("");
    private static final String OVERLAY_COUNT = TextDecoder.decode("");
    private static final String MASK_ENABLED = TextDecoder.decode("");

    /**
     * Every field starts at 0, and readFrom keeps that value for any key the store lacks, so a new
     * object that reads an empty store stays all zeros.
     */
    private int initState = 0;
    private int workflowMode = 0;
    private int syncMode = 0;
    private int deflickerMode = 0;
    private int motionMode = 0;
    private int gradientMode = 0;
    private int renderMode = 0;
    private int visualMode = 0;
    private int keyframeMode = 0;
    private int overlayCount = 0;
    private int maskEnabled = 0;

    /**
     * A stored " 3 " gives 3 because the text is trimmed first. A missing key, text such as "abc",
     * or a number beyond int range such as "99999999999" gives the fallback instead of an
     * exception.
     */
    private static int read(ConfigProperties props, String key, int fallback) {
        String value = props.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Each field's current value is its own fallback, so a store holding only some keys changes
     * only those fields. Reading a second store after the first merges the two, and later values
     * win.
     */
    public void readFrom(ConfigProperties props) {
        initState = read(props, INIT_STATE, initState);
        workflowMode = read(props, WORKFLOW_MODE, workflowMode);
        syncMode = read(props, SYNC_MODE, syncMode);
        deflickerMode = read(props, DEFLICKER_MODE, deflickerMode);
        motionMode = read(props, MOTION_MODE, motionMode);
        gradientMode = read(props, GRADIENT_MODE, gradientMode);
        renderMode = read(props, RENDER_MODE, renderMode);
        visualMode = read(props, VISUAL_MODE, visualMode);
        keyframeMode = read(props, KEYFRAME_MODE, keyframeMode);
        overlayCount = read(props, OVERLAY_COUNT, overlayCount);
        maskEnabled = read(props, MASK_ENABLED, maskEnabled);
    }

    /**
     * Every field is written, zeros included, as decimal text such as "-1" that read parses back
     * to the same int. A writeTo followed by readFrom on the same store therefore restores every
     * field.
     */
    public void writeTo(ConfigProperties props) {
        props.setProperty(INIT_STATE, "" + initState);
        props.setProperty(WORKFLOW_MODE, "" + workflowMode);
        props.setProperty(SYNC_MODE, "" + syncMode);
        props.setProperty(DEFLICKER_MODE, "" + deflickerMode);
        props.setProperty(MOTION_MODE, "" + motionMode);
        props.setProperty(GRADIENT_MODE, "" + gradientMode);
        props.setProperty(RENDER_MODE, "" + renderMode);
        props.setProperty(VISUAL_MODE, "" + visualMode);
        props.setProperty(KEYFRAME_MODE, "" + keyframeMode);
        props.setProperty(OVERLAY_COUNT, "" + overlayCount);
        props.setProperty(MASK_ENABLED, "" + maskEnabled);
    }

    public int getInitState() {
        return initState;
    }

    public void setInitState(int initState) {
        this.initState = initState;
    }

    public int getWorkflowMode() {
        return workflowMode;
    }

    public int getSyncMode() {
        return syncMode;
    }

    public void setSyncMode(int syncMode) {
        this.syncMode = syncMode;
    }

    public int getDeflickerMode() {
        return deflickerMode;
    }

    public void setDeflickerMode(int deflickerMode) {
        this.deflickerMode = deflickerMode;
    }

    public int getMotionMode() {
        return motionMode;
    }

    public void setMotionMode(int motionMode) {
        this.motionMode = motionMode;
    }

    public int getGradientMode() {
        return gradientMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public int getVisualMode() {
        return visualMode;
    }

    public void setVisualMode(int visualMode) {
        this.visualMode = visualMode;
    }

    public void setKeyframeMode(int keyframeMode) {
        this.keyframeMode = keyframeMode;
    }

    public int getOverlayCount() {
        return overlayCount;
    }

    public int getMaskEnabled() {
        return maskEnabled;
    }

    public void setMaskEnabled(int maskEnabled) {
        this.maskEnabled = maskEnabled;
    }
}
