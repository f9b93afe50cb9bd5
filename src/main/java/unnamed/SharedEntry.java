package unnamed;

/**
 * A cell that a cell value can be copied into.
 */
public interface SharedEntry extends TimelapseSettings {
}
