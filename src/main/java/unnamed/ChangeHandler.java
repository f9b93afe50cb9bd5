package unnamed;

/**
 * Hears of the steps of a binding's evaluation of its properties: before and
 * after it, when a value can't be resolved, when the values are flushed, and
 * each value that a property gives.
 */
public interface ChangeHandler {
}
