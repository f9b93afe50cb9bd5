package unnamed;

/**
 * Adds nothing to ViewBase; all behaviour comes from the base class.
 */
public class SimpleView extends ViewBase {}
