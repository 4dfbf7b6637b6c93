/*
 * Stand-in for the host platform's form view: the calls the library makes on a view.
 */
package kd.bos.form;

public interface IFormView {

    <T> T getService(Class<T> serviceClass);

    void showForm(FormShowParameter parameter);

    IFormView getParentView();

    void showTipNotification(String message);

    /**
     * Sends the actions queued on this view to the given view's client.
     */
    void sendFormAction(IFormView view);
}
