/*
 * Forwards leveled log calls to a Commons Logging Log bound by name in logRaw, which must run
 * before any other method. Each call is passed on only when the matching Commons level is enabled:
 * LEVEL_OFF maps to fatal, LEVEL_FATAL to error, LEVEL_ERROR to warn, LEVEL_WARN to info,
 * LEVEL_DEBUG to debug, and any other level to trace.
 */
package unnamed;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogAdapter extends LeveledLogger {

   /**
    * Null until logRaw is called; the other methods dereference it without a check.
    */
   private Log log = null;

   /**
    * Static, so every instance draws its Log from the same factory.
    */
   private static LogFactory logFactory = LogFactory.getFactory();

   @Override
   public void logRaw(String name) {
      // Rebinding is allowed: each call replaces the Log used from then on.
      log = logFactory.getInstance(name);
   }

   @Override
   public void logMessageWithCause(int level, Object message, Throwable cause) {
      // When message is null, only the cause is passed, using the one-argument Commons overload.
      if (level == LEVEL_OFF) {
         if (log.isFatalEnabled()) {
            if (message != null) {
               log.fatal(message, cause);
            } else {
               log.fatal(cause);
            }
         }

      } else if (level == LEVEL_FATAL) {
         if (log.isErrorEnabled()) {
            if (message != null) {
               log.error(message, cause);
            } else {
               log.error(cause);
            }
         }

      } else if (level == LEVEL_ERROR) {
         if (log.isWarnEnabled()) {
            if (message != null) {
               log.warn(message, cause);
            } else {
               log.warn(cause);
            }
         }

      } else if (level == LEVEL_WARN) {
         if (log.isInfoEnabled()) {
            if (message != null) {
               log.info(message, cause);
            } else {
               log.info(cause);
            }
         }

      } else if (level == LEVEL_DEBUG) {
         if (log.isDebugEnabled()) {
            if (message != null) {
               log.debug(message, cause);
            } else {
               log.debug(cause);
            }
         }

      } else {
         if (log.isTraceEnabled()) {
            if (message != null) {
               log.trace(message, cause);
            } else {
               log.trace(cause);
            }
         }
      }
   }

   @Override
   public void logMessage(int level, Object message) {
      // Uses the same level mapping as logMessageWithCause, with no cause.
      if (level == LEVEL_OFF) {
         if (log.isFatalEnabled()) {
            log.fatal(message);
         }

      } else if (level == LEVEL_FATAL) {
         if (log.isErrorEnabled()) {
            log.error(message);
         }

      } else if (level == LEVEL_ERROR) {
         if (log.isWarnEnabled()) {
            log.warn(message);
         }

      } else if (level == LEVEL_WARN) {
         if (log.isInfoEnabled()) {
            log.info(message);
         }

      } else if (level == LEVEL_DEBUG) {
         if (log.isDebugEnabled()) {
            log.debug(message);
         }

      } else {
         if (log.isTraceEnabled()) {
            log.trace(message);
         }
      }
   }

   @Override
   public boolean isLevelEnabled(int level) {
      // Only the five named levels can return true; any other value returns false without asking
      // whether trace is enabled.
      if (level == LEVEL_OFF) {
         if (log.isFatalEnabled()) {
            return true;
         }

      } else if (level == LEVEL_FATAL) {
         if (log.isErrorEnabled()) {
            return true;
         }

      } else if (level == LEVEL_ERROR) {
         if (log.isWarnEnabled()) {
            return true;
         }

      } else if (level == LEVEL_WARN) {
         if (log.isInfoEnabled()) {
            return true;
         }

      } else if (level == LEVEL_DEBUG) {
         if (log.isDebugEnabled()) {
            return true;
         }
      }

      return false;
   }
}
