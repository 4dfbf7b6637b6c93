/*
 * Stand-in for the host platform's multilingual label: a default text with its resource key and
 * project. No language packs are loaded here, so the label resolves to its default text.
 */
package kd.tsc.tsrbs.common.utils;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridgeUtil {

    private final String text;
    private final String resourceId;
    private final String project;

    public MultiLangEnumBridgeUtil(String text, String resourceId, String project) {
        this.text = text;
        this.resourceId = resourceId;
        this.project = project;
    }

    public String loadKDString() {
        return ResManager.loadKDString(text, resourceId, project);
    }
}
