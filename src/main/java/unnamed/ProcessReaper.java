package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ProcessReaper implements ProcessRegistry, Runnable {

    private boolean hookInstalled;
    private volatile boolean shuttingDown;
    private final Vector<Process> processes = new Vector<>();
    private ToggleThread shutdownHook = null;

    public ProcessReaper() {
        shutdownHook = null;
        hookInstalled = false;
        shuttingDown = false;
    }

    private void installHook() {
        if (!shuttingDown) {
            shutdownHook = new ToggleThread(this);
            Runtime.getRuntime().addShutdownHook(shutdownHook);
            hookInstalled = true;
        }
    }

    /**
     * <p>Удаляет хук отключения и запускает его в отдельном потоке,
     * ожидая его завершения не дольше 20 секунд.
     * </p>
     */
    private void removeHook() {
        if (hookInstalled && !shuttingDown) {
            // remove and execute shutdown hook
            boolean removed = Runtime.getRuntime().removeShutdownHook(shutdownHook);
            if (!removed) {
                System.err.println(Descriptor.decode(""));
            }
            shutdownHook.setEnabled(false);
            shutdownHook.start();
            try {
                shutdownHook.join(20000);
            } catch (InterruptedException ex) {
            }
            shutdownHook = null;
            hookInstalled = false;
        }
    }

    public boolean isHookInstalled() {
        return hookInstalled;
    }

    public int processCount() {
        return processes.size();
    }

    /**
     * addProcess
     *
     * @param f Process
     * @return true if the process could be added to list
     * otherwise false
     *
     */
    public boolean addProcess(final Process f) {
        synchronized (processes) {
            if (processes.size() == 0) {
                installHook();
            }
            processes.addElement(f);
            return processes.contains(f);
        }
    }

    /**
     * removeProcess
     *
     * @param f Process
     * @return true if the process could be removed from list
     * otherwise false
     */
    public boolean removeProcess(final Process f) {
        synchronized (processes) {
            boolean removed = processes.removeElement(f);
            if (removed && processes.size() == 0) {
                this.removeHook();
            }
            return removed;
        }
    }

    /**
     * <p>Destroys all registered processes.</p>
     */
    @Override
    public void run() {
        synchronized (processes) {
            this.shuttingDown = true;
            Enumeration<Process> iter = processes.elements();
            while (iter.hasMoreElements()) {
                Process f = iter.nextElement();
                try {
                    f.destroy();
                } catch (Throwable t) {
                    System.err.println(MessageDecoder.decode(""));
                }
            }
        }
    }
}
