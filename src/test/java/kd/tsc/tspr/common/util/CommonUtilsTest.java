/*
 * Checks CommonUtils case by case: the user's main department name through the UserServiceHelper
 * stub, closing several resources while logging failures, cutting a comma list, copying lists, and
 * day bounds and day comparisons on Dates. The at() helper builds those Dates, and
 * IntvBatchUtilTest reuses it.
 */
package kd.tsc.tspr.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.user.UserServiceHelper;

import org.junit.jupiter.api.Test;

class CommonUtilsTest {

    /**
     * clear() zeroes the seconds and milliseconds, so the results compare equal at the exact
     * minute; the default time zone applies.
     */
    static Date at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, day, hour, minute);
        return calendar.getTime();
    }

    /**
     * Builds one job entry in the shape getUserMainOrgName reads: ispartjob, and a dpt that has a
     * name.
     */
    private static Map<String, Object> job(boolean partJob, String dptName) {
        DynamicObject dpt = new DynamicObject();
        dpt.set("name", dptName);
        Map<String, Object> job = new HashMap<>();
        job.put("ispartjob", partJob);
        job.put("dpt", dpt);
        return job;
    }

    @Test
    void userMainOrgNameIsTheNonPartTimeEntry() {
        Map<String, Object> user = new HashMap<>();
        // Two full-time entries follow a part-time one, and the first full-time entry, Recruiting,
        // wins.
        user.put("entryentity", Arrays.asList(job(true, "Sales"), job(false, "Recruiting"), job(false, "Finance")));
        UserServiceHelper.addUser(101L, user);
        assertEquals("Recruiting", CommonUtils.getUserMainOrgName(101L));

        Map<String, Object> partTimeOnly = new HashMap<>();
        partTimeOnly.put("entryentity", Collections.singletonList(job(true, "Sales")));
        UserServiceHelper.addUser(102L, partTimeOnly);
        // With only part-time jobs the name is empty, and it is also empty for a user who was
        // never added.
        assertEquals("", CommonUtils.getUserMainOrgName(102L));
        assertEquals("", CommonUtils.getUserMainOrgName(103L));
    }

    @Test
    void closeIoClosesAllAndLogsFailures() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(CommonUtils.class.getName());
        // Parent handlers are turned off so the expected failure stays out of the console; the
        // finally block restores both settings for the other tests.
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
        boolean[] closed = new boolean[1];
        Closeable failing = () -> {
            throw new IOException("disk gone");
        };
        try {
            // The call gets a failing close, a null and a working close. Closing goes on after the
            // failure and skips the null.
            CommonUtils.closeIO(failing, null, () -> closed[0] = true);
        } finally {
            logger.removeHandler(handler);
            logger.setUseParentHandlers(true);
        }
        assertTrue(closed[0]);
        // Only the failure is logged, with its IOException attached.
        assertEquals(1, records.size());
        assertEquals("disk gone", records.get(0).getThrown().getMessage());
    }

    @Test
    void subStrBySizeCutsAtComma() {
        // Sizes 3 and 4 give the same result: the kept text ends at a whole item and gets "...".
        assertEquals("a,b...", CommonUtils.subStrBySize("a,b,c,d", 3));
        assertEquals("a,b...", CommonUtils.subStrBySize("a,b,c,d", 4));
        // When the string fits within the size, nothing is marked, but its trailing comma is
        // dropped.
        assertEquals("a,b", CommonUtils.subStrBySize("a,b,", 4));
        // With no comma, the cut falls at the size itself.
        assertEquals("abc...", CommonUtils.subStrBySize("abcdef", 3));
        assertEquals("", CommonUtils.subStrBySize(null, 4));
    }

    @Test
    void copyListIsAShallowCopy() {
        List<Object> source = Arrays.asList(new Object(), "b");
        List<Object> copy = CommonUtils.copyList(source);
        assertEquals(source, copy);
        // The copy is a new list with equal elements, and a null source gives an empty list.
        assertNotSame(source, copy);
        assertTrue(CommonUtils.copyList(null).isEmpty());
    }

    @Test
    void dayBounds() {
        assertEquals(at(24, 0, 0), CommonUtils.getBeginDate(at(24, 13, 45)));
        // The day ends one millisecond before the next midnight.
        assertEquals(at(25, 0, 0).getTime() - 1, CommonUtils.getEndDate(at(24, 13, 45)).getTime());
    }

    @Test
    void dayComparisons() {
        // equalLessDate ignores the time: a later hour on the same day counts as on or before, and
        // so does any earlier day.
        assertTrue(CommonUtils.equalLessDate(at(24, 10, 0), at(24, 9, 0)));
        assertTrue(CommonUtils.equalLessDate(at(23, 10, 0), at(24, 9, 0)));
        assertFalse(CommonUtils.equalLessDate(at(25, 0, 0), at(24, 23, 0)));
        // dateAfter is true only for a later day, not for a later hour on the same day.
        assertFalse(CommonUtils.dateAfter(at(24, 10, 0), at(24, 9, 0)));
        assertFalse(CommonUtils.dateAfter(at(23, 10, 0), at(24, 9, 0)));
        assertTrue(CommonUtils.dateAfter(at(25, 0, 0), at(24, 23, 0)));
    }
}
