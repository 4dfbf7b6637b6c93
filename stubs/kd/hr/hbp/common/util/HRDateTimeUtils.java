/*
 * Stand-in for the host platform's date-time helper.
 */
package kd.hr.hbp.common.util;

import java.util.Date;

public final class HRDateTimeUtils {

    private HRDateTimeUtils() {
    }

    public static Date addSecond(Date date, int seconds) {
        return new Date(date.getTime() + seconds * 1000L);
    }
}
