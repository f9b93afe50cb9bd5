package unnamed;

/**
 * A job with a title whose progress the main window shows.
 */
public class ProgressJob {

    public final String title;

    public ProgressJob(String title) {
        this.title = title;
    }
}
