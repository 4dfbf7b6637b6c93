/*
 * Pairs each button operation code with a localized label for display. Single-record and list
 * variants share one label resource: MODIFY and MODIFY_EXT, SUBMIT and SUBMIT_LIST, EFFECT and
 * EFFECT_LIST. getEnum maps a code read back from an operation to its constant.
 */
package kd.tsc.tspr.common.hire;

import kd.tsc.tsrbs.common.utils.MultiLangEnumBridgeUtil;

/**
 * 任职信息操作按钮枚举
 */
public enum HireOpEnum {
    /**
     * The first argument is the operation code that getEnum matches on; the label is resolved
     * through its resource key, so two constants with the same key show the same text.
     */
    EDITLAP("editdata", new MultiLangEnumBridgeUtil("编辑", "HireOpEnum_0", "tsc-tspr-common")),

    SAVETLAP("save", new MultiLangEnumBridgeUtil("保存", "HireOpEnum_1", "tsc-tspr-common")),
    
    EFFECT("submiteffect", new MultiLangEnumBridgeUtil("提交并生效", "HireOpEnum_2", "tsc-tspr-common")),
    
    SUBMIT("submit", new MultiLangEnumBridgeUtil("提交", "HireOpEnum_3", "tsc-tspr-common")),

    MODIFY("modify", new MultiLangEnumBridgeUtil("修改", "HireOpEnum_4", "tsc-tspr-common")),

    MODIFY_EXT("modify_ext", new MultiLangEnumBridgeUtil("修改", "HireOpEnum_4", "tsc-tspr-common")),

    SUBMIT_LIST("submitlist", new MultiLangEnumBridgeUtil("提交", "HireOpEnum_3", "tsc-tspr-common")),

    EFFECT_LIST("effectlist", new MultiLangEnumBridgeUtil("提交并生效", "HireOpEnum_2", "tsc-tspr-common"));

    private final String value;
    private final MultiLangEnumBridgeUtil text;

    private HireOpEnum(String value, MultiLangEnumBridgeUtil multiLangEnumBridgeUtil) {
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
     * Linear scan over values(); the constant's own code is the receiver of equals, so a null or
     * unmatched argument returns null.
     */
    public static HireOpEnum getEnum(String value) {
        for (HireOpEnum hireOpEnum : HireOpEnum.values()) {
            if (hireOpEnum.getValue().equals(value)) {
                return hireOpEnum;
            }
        }
        return null;
    }

}
