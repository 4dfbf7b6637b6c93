/*
 * Stand-in for the host platform's string helper.
 */
package kd.hr.hbp.common.util;

public final class HRStringUtils {

    private HRStringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
