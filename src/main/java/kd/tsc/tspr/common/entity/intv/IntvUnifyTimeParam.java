/*
 * Unified-time settings of one batch, around the child form view that set them. noArrange records
 * that the "no time can be arranged" tip was already shown on the parent view.
 */
package kd.tsc.tspr.common.entity.intv;

import kd.bos.form.IFormView;

public class IntvUnifyTimeParam {

    private final IFormView view;
    private boolean noArrange;

    public IntvUnifyTimeParam(IFormView view) {
        this.view = view;
    }

    public IFormView getView() {
        return view;
    }

    public boolean isNoArrange() {
        return noArrange;
    }

    public void setNoArrange(boolean noArrange) {
        this.noArrange = noArrange;
    }
}
