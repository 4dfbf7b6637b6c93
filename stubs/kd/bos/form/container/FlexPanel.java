/*
 * Stand-in for the host platform's flex panel control, as built from its metadata: a container
 * with a grow factor.
 */
package kd.bos.form.container;

public class FlexPanel extends Container {

    private final int grow;

    public FlexPanel(String key, int grow) {
        super(key);
        this.grow = grow;
    }

    public int getGrow() {
        return grow;
    }
}
