/*
 * Stand-in for the host platform's flex panel metadata: a key and a grow factor (1 unless set),
 * from which the runtime control is created.
 */
package kd.bos.metadata.form.container;

import kd.bos.form.container.FlexPanel;

public class FlexPanelAp {

    private String key;
    private int grow = 1;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getGrow() {
        return grow;
    }

    public void setGrow(int grow) {
        this.grow = grow;
    }

    public FlexPanel createControl() {
        return new FlexPanel(key, grow);
    }
}
