/*
 * Checks how IntvBatchUtil places interview rounds. It copies a batch's unified settings onto one
 * entry row, moves a start out of the daily break or tips the parent view when no time is left,
 * and lays rounds before and after the break, both in seconds of the day and as Dates. The break
 * here runs from 43200 to 48600 or 46800 seconds of the day, that is from 12:00 to 13:30 or 13:00.
 */
package kd.tsc.tspr.common.util;

import static kd.tsc.tspr.common.util.CommonUtilsTest.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.InMemoryDataModel;
import kd.bos.form.InMemoryFormView;
import kd.tsc.tspr.common.entity.IntvGroupParam;
import kd.tsc.tspr.common.entity.intv.IntvUnifyTimeParam;

import org.junit.jupiter.api.Test;

class IntvBatchUtilTest {

    @Test
    void assignDataCopiesOnlyPresentSettings() {
        DynamicObjectCollection interviewers = new DynamicObjectCollection();
        interviewers.add(new DynamicObject());
        DynamicObject settings = new DynamicObject();
        settings.set(IntvBatchUtil.UNIFYINTVER, interviewers);
        settings.set("unifyintverfile", new DynamicObjectCollection());
        settings.set(IntvBatchUtil.UNIFYADMINDIVISIONID, 12L);
        settings.set(IntvBatchUtil.UNIFYINTERVIEWADDRESS, "");
        settings.set(IntvBatchUtil.UNIFYINTERVIEWROOM, "R1");
        settings.set(IntvBatchUtil.UNIFYINTVTIME, at(24, 9, 0));
        settings.set(IntvBatchUtil.UNIFYDURATION, 45);
        Date groupDate = at(24, 10, 0);
        InMemoryDataModel model = new InMemoryDataModel();
        IntvBatchUtil.assignData(model, settings, 2, new IntvGroupParam(), groupDate);

        // The interviewer collection is passed on as the same object.
        assertSame(interviewers, model.getValue("intver", 2));
        // An empty collection is left unset on the row.
        assertFalse(model.isSet("intverfile", 2));
        // The long 12 is stored as text.
        assertEquals("12", model.getValue(IntvBatchUtil.ADMINDIVISIONFIELD, 2));
        // An empty address is not written.
        assertFalse(model.isSet(IntvBatchUtil.INTERVIEWADDRESS, 2));
        assertEquals("R1", model.getValue(IntvBatchUtil.INTERVIEWROOM, 2));
        // The row's interview time is the group date argument, 10:00, not the 9:00 unified time.
        assertEquals(groupDate, model.getValue(IntvBatchUtil.INTVDATETIME, 2));
        assertEquals("45", model.getValue(IntvBatchUtil.GROUPDURATION, 2));
        // Rows other than the given one stay untouched.
        assertFalse(model.isSet("intver", 0));

        settings.set(IntvBatchUtil.UNIFYDURATION, 0);
        InMemoryDataModel zeroDuration = new InMemoryDataModel();
        IntvBatchUtil.assignData(zeroDuration, settings, 0, new IntvGroupParam(), groupDate);
        // With a zero duration, no interview time is written.
        assertFalse(zeroDuration.isSet(IntvBatchUtil.INTVDATETIME, 0));
    }

    @Test
    void groupDateMovesPastTheBreak() {
        InMemoryFormView parent = new InMemoryFormView();
        IntvUnifyTimeParam param = new IntvUnifyTimeParam(new InMemoryFormView(parent));
        LocalDateTime at1130 = LocalDateTime.of(2026, 12, 24, 11, 30);
        // 11:30 plus 60 minutes would end at 12:30, inside the break, so the round moves to the
        // break's end, 13:30.
        assertEquals(LocalDateTime.of(2026, 12, 24, 13, 30), IntvBatchUtil.getGroupDate(at1130, 60, 43200, 48600, param));
        LocalDateTime at1230 = LocalDateTime.of(2026, 12, 24, 12, 30);
        // A start that is already inside the break also moves to 13:30.
        assertEquals(LocalDateTime.of(2026, 12, 24, 13, 30), IntvBatchUtil.getGroupDate(at1230, 30, 43200, 48600, param));
        LocalDateTime at1000 = LocalDateTime.of(2026, 12, 24, 10, 0);
        // 10:00 plus 60 minutes ends before the break, so the start stays as it is.
        assertEquals(at1000, IntvBatchUtil.getGroupDate(at1000, 60, 43200, 48600, param));
        assertNull(IntvBatchUtil.getGroupDate(null, 60, 43200, 48600, param));
        // None of these cases tips the parent.
        assertTrue(parent.getTips().isEmpty());
    }

    @Test
    void groupDateTipsParentOnceWhenNoTimeIsLeft() {
        InMemoryFormView parent = new InMemoryFormView();
        InMemoryFormView child = new InMemoryFormView(parent);
        IntvUnifyTimeParam param = new IntvUnifyTimeParam(child);
        LocalDateTime start = LocalDateTime.of(2026, 12, 24, 11, 30);
        // 1400 minutes, over 23 hours, cannot fit in the day, so the start comes back unchanged.
        assertEquals(start, IntvBatchUtil.getGroupDate(start, 1400, 43200, 48600, param));
        assertEquals(start, IntvBatchUtil.getGroupDate(start, 1400, 43200, 48600, param));
        // Two calls give only one tip, since noArrange stays set on the shared param after the
        // first call.
        assertEquals(1, parent.getTips().size());
        // The tip ends with the start written as year-month-day hours:minutes.
        assertTrue(parent.getTips().get(0).endsWith("2026-12-24 11:30"));
        assertEquals(1, child.getSentTo().size());
        // sendFormAction is called once, on the child, with the parent as its argument.
        assertSame(parent, child.getSentTo().get(0));
        assertTrue(param.isNoArrange());
    }

    @Test
    void fatherDataPlacesRoundsAroundTheBreak() {
        DynamicObject settings = new DynamicObject();
        // The start is 9:00, given as 32400 seconds, the rounds last 60 minutes, and the break
        // runs from 12:00 to 13:00.
        settings.set(IntvBatchUtil.UNIFYINTVTIME, 32400);
        settings.set(IntvBatchUtil.UNIFYDURATION, 60);
        settings.set(IntvBatchUtil.HALFBEGINTIME, 43200);
        settings.set(IntvBatchUtil.HALFENDTIME, 46800);
        Date day = at(24, 0, 0);
        IntvGroupParam groupParam = new IntvGroupParam();
        // Three rounds end by 12:00, at 43200. The fourth starts at the break's end, 46800, and
        // the fifth an hour after that.
        int[] expectedStarts = {32400, 36000, 39600, 46800, 50400};
        for (int index = 0; index < expectedStarts.length; index++) {
            DynamicObject group = new DynamicObject();
            IntvBatchUtil.assignFatherData(group, settings, day, index, groupParam);
            // Each round keeps the day it is given as its interview date.
            assertEquals(day, group.get("intvdate"));
            assertEquals(expectedStarts[index], group.get(IntvBatchUtil.INTVSTARTTIME));
            // Each round ends 3600 seconds, that is 60 minutes, after its start.
            assertEquals(expectedStarts[index] + 3600, group.get(IntvBatchUtil.INTVENDTIME));
        }
        // Y counts the three rounds placed before the break.
        assertEquals(3, groupParam.getY());
    }

    @Test
    void groupIntvDatePlacesRoundsAroundTheBreak() {
        IntvGroupParam groupParam = new IntvGroupParam();
        Date first = at(24, 9, 0);
        assertEquals(at(24, 9, 0), IntvBatchUtil.getGroupIntvDate(first, 3600, 43200, 46800, 0, groupParam));
        assertEquals(at(24, 10, 0), IntvBatchUtil.getGroupIntvDate(first, 3600, 43200, 46800, 1, groupParam));
        assertEquals(at(24, 11, 0), IntvBatchUtil.getGroupIntvDate(first, 3600, 43200, 46800, 2, groupParam));
        // Round 3 would start at 12:00, inside the break, so it starts at 13:00 instead.
        assertEquals(at(24, 13, 0), IntvBatchUtil.getGroupIntvDate(first, 3600, 43200, 46800, 3, groupParam));
        assertEquals(at(24, 14, 0), IntvBatchUtil.getGroupIntvDate(first, 3600, 43200, 46800, 4, groupParam));
        assertEquals(3, groupParam.getY());
    }

    @Test
    void isNameAndClickOnlyForBatchFieldsWithoutFlag() {
        // True for a batch field when the flag is empty. The assign-data flag makes it false, and
        // intverfile gives false even with no flag.
        assertTrue(IntvBatchUtil.isNameAndClick(IntvBatchUtil.GROUPDURATION, ""));
        assertFalse(IntvBatchUtil.isNameAndClick(IntvBatchUtil.GROUPDURATION, IntvBatchUtil.CLICK_BUTTON_ASSIGN_DATA_FLAG));
        assertFalse(IntvBatchUtil.isNameAndClick("intverfile", null));
    }
}
