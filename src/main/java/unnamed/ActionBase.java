package unnamed;

/**
 * Base of the program's actions that run in the background; a {@link BackgroundTask}.
 */
public abstract class ActionBase<T, V> extends BackgroundTask<T, V> {

    /**
     * The arguments go unchanged to the background task.
     */
    public ActionBase(String name, String progressText, boolean cancellable) {
        super(name, progressText, cancellable);
    }
}
