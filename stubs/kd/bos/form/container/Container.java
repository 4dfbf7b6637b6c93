/*
 * Stand-in for the host platform's container control: holds child controls, which can be removed
 * by key and added.
 */
package kd.bos.form.container;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.form.control.Control;

public class Container extends Control {

    private final List<Control> controls = new ArrayList<>();

    public Container(String key) {
        super(key);
    }

    public void deleteControls(String... keys) {
        List<String> keyList = Arrays.asList(keys);
        controls.removeIf(control -> keyList.contains(control.getKey()));
    }

    public void addControls(List<? extends Control> newControls) {
        controls.addAll(newControls);
    }

    public List<Control> getControls() {
        return controls;
    }
}
