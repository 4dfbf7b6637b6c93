/*
 * Stand-in for the host platform's recruiting date helper.
 */
package kd.tsc.tsrbd.common.utils;

import java.time.LocalDateTime;

public final class DateUtils {

    private DateUtils() {
    }

    public static int getSecondsOfDay(LocalDateTime dateTime) {
        return dateTime.toLocalTime().toSecondOfDay();
    }
}
