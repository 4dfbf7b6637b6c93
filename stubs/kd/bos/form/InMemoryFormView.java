/*
 * Stand-in form view for the host platform: records the forms shown, the tips, the views that
 * actions were sent to and the client actions queued, and has an optional parent view.
 */
package kd.bos.form;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InMemoryFormView implements IFormView {

    private final IFormView parentView;
    private final List<FormShowParameter> shownForms = new ArrayList<>();
    private final List<String> tips = new ArrayList<>();
    private final List<IFormView> sentTo = new ArrayList<>();
    private final List<Map.Entry<String, Object>> clientActions = new ArrayList<>();

    public InMemoryFormView() {
        this(null);
    }

    public InMemoryFormView(IFormView parentView) {
        this.parentView = parentView;
    }

    @Override
    public <T> T getService(Class<T> serviceClass) {
        if (serviceClass == IClientViewProxy.class) {
            IClientViewProxy proxy = (name, param) -> clientActions.add(new SimpleEntry<>(name, param));
            return serviceClass.cast(proxy);
        }
        return null;
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        // This stub only records the form, while the platform's view opens it on the client.
        shownForms.add(parameter);
    }

    @Override
    public IFormView getParentView() {
        return parentView;
    }

    @Override
    public void showTipNotification(String message) {
        tips.add(message);
    }

    @Override
    public void sendFormAction(IFormView view) {
        // This stub only records the target view, while the platform's view sends the queued
        // actions to it.
        sentTo.add(view);
    }

    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }

    public List<String> getTips() {
        return tips;
    }

    public List<IFormView> getSentTo() {
        return sentTo;
    }

    public List<Map.Entry<String, Object>> getClientActions() {
        return clientActions;
    }
}
