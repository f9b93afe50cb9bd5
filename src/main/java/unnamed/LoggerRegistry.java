package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the logger of a class; one logger a class, kept for later calls.
 */
public final class LoggerRegistry {

    private static final Map<String, LeveledLogger> LOGGERS = new HashMap<String, LeveledLogger>();

    private LoggerRegistry() {
    }

    /**
     * Synchronized because the HashMap is not thread-safe. Loggers are keyed by class name, so
     * same-named classes from different loaders share one logger.
     */
    public static synchronized LeveledLogger getLogger(Class<?> type) {
        String name = type.getName();
        LeveledLogger logger = LOGGERS.get(name);
        if (logger == null) {
            logger = new NoOpLogger();
            LOGGERS.put(name, logger);
        }
        return logger;
    }
}
