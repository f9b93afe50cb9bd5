package unnamed;

/**
 * Marks the file chooser UI delegates that a {@link BeanModel} accepts as its UI.
 */
public interface ChooserListener {
}
