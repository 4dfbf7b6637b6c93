/*
 * Stand-in for the host platform's open style: how a form is shown and, inside a container, the
 * key of the control that holds it.
 */
package kd.bos.form;

public class OpenStyle {

    private ShowType showType;
    private String targetKey;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }
}
