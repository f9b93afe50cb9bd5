package unnamed;

/**
 * Keeps the processes that are to be destroyed when the program ends.
 */
public interface ProcessRegistry {

    /** Registers a process; true if it is now registered. */
    boolean addProcess(Process process);

    /** Unregisters a process; true if it was registered. */
    boolean removeProcess(Process process);

    /** The number of registered processes. */
    int processCount();
}
