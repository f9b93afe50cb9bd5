package unnamed;

/**
 * The shutdown hook of a ProcessReaper: destroys the reaper's processes
 * when it runs, unless it has been made inactive.
 */
public class ReaperHook extends Thread {

    private final ProcessReaper reaper;
    private volatile boolean active = true;

    public ReaperHook(ProcessReaper reaper) {
        this.reaper = reaper;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void run() {
        if (active) {
            reaper.run();
        }
    }
}
