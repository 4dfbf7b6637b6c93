/*
 * Stand-in for the host platform's log factory: hands each message on to java.util.logging, under
 * the class's name.
 */
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogFactory {

    private LogFactory() {
    }

    public static Log getLog(Class<?> type) {
        Logger logger = Logger.getLogger(type.getName());
        return throwable -> logger.log(Level.SEVERE, throwable.getMessage(), throwable);
    }
}
