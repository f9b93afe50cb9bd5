package unnamed;

/**
 * A control of the edit panel whose value is one adjustment of the frame: the adjustment's key and the kind of
 * its value (whole numbers or decimals).
 */
public interface ValueControl {

    String getControlKey();

    /**
     * Tells whether the adjustment takes whole numbers or decimals.
     */
    String getValueKind();
}
