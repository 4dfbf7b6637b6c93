/*
 * Checks that HireJobOpEnum and HireOpEnum each map an operation code to its constant and its
 * label, and give null for a code they don't know.
 */
package kd.tsc.tspr.common.hire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class HireOpEnumsTest {

    @Test
    void hireJobOpEnumMapsCodeToLabel() {
        assertEquals(HireJobOpEnum.SINGLEINIT_SAVESENDTASK, HireJobOpEnum.getEnum("tssrm_jobranksingleinit_savesendtask"));
        // The label comes back as the default text, since the ResManager stub returns it
        // unchanged.
        assertEquals("定薪", HireJobOpEnum.getEnum("tssrm_hiresalarysingle_submit").getText().loadKDString());
        assertNull(HireJobOpEnum.getEnum("unknown"));
        // A null code also gives null, not an exception.
        assertNull(HireJobOpEnum.getEnum(null));
    }

    @Test
    void hireOpEnumMapsCodeToLabel() {
        assertEquals(HireOpEnum.MODIFY_EXT, HireOpEnum.getEnum("modify_ext"));
        assertEquals("提交并生效", HireOpEnum.getEnum("effectlist").getText().loadKDString());
        assertNull(HireOpEnum.getEnum("unknown"));
    }
}
