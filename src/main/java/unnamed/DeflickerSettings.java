package unnamed;

import javax.swing.JCheckBox;

/**
 * The deflicker settings that a project stores and restores: passes, accuracy and the constant mode.
 */
public interface DeflickerSettings {

    int getPasses();

    void setPasses(int passes);

    int getAccuracy();

    void setAccuracy(int accuracy);

    /**
     * This gives the component itself, not a boolean; its selection is the stored mode.
     */
    JCheckBox getConstantCheckBox();
}
