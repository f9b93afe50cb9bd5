package unnamed;

/**
 * Base of the views.
 */
public class ViewBase {
}
