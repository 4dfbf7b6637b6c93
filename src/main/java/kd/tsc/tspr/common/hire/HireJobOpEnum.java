/*
 * Maps operation codes for hire salary saving and job-rank saving to localized display labels. Two
 * constants share the salary label and two share the job-rank label. getEnum turns a stored code
 * back into its constant.
 */
package kd.tsc.tspr.common.hire;

import kd.tsc.tsrbs.common.utils.MultiLangEnumBridgeUtil;

public enum HireJobOpEnum {

    /**
     * Each constant pairs an operation code with a multilingual label built from a default text, a
     * resource key and the resource project.
     */
    HIRESALARY_SAVE("tssrm_hiresalary_save", new MultiLangEnumBridgeUtil("定薪", "HireJobOpEnum_1", "tsc-tspr-common")),

    HIRESALARYSINGLE_SAVE("tssrm_hiresalarysingle_submit", new MultiLangEnumBridgeUtil("定薪", "HireJobOpEnum_1", "tsc-tspr-common")),
    
    JOBRANK_SAVE("tssrm_jobrank_save", new MultiLangEnumBridgeUtil("定岗定级", "HireJobOpEnum_0", "tsc-tspr-common")),

    SINGLEINIT_SAVESENDTASK("tssrm_jobranksingleinit_savesendtask", new MultiLangEnumBridgeUtil("定岗定级", "HireJobOpEnum_0", "tsc-tspr-common"));
    
    private final String value;
    private final MultiLangEnumBridgeUtil text;

    private HireJobOpEnum(String value, MultiLangEnumBridgeUtil multiLangEnumBridgeUtil) {
        this.value = value;
        this.text = multiLangEnumBridgeUtil;
    }

    public String getValue() {
        return this.value;
    }

    public MultiLangEnumBridgeUtil getText() {
        return this.text;
    }

    /**
     * Scans every constant in declaration order and compares codes with equals, so an unknown code
     * or a null argument yields null instead of throwing.
     */
    public static HireJobOpEnum getEnum(String value) {
        for (HireJobOpEnum hireOpEnum : HireJobOpEnum.values()) {
            if (hireOpEnum.getValue().equals(value)) {
                return hireOpEnum;
            }
        }
        return null;
    }
}
