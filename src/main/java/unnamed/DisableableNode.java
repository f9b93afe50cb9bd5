package unnamed;

/**
 * A tree node that can be shown disabled.
 */
public interface DisableableNode {

    /**
     * The node reports this itself; the interface has no way to set it.
     */
    boolean isDisabled();
}
