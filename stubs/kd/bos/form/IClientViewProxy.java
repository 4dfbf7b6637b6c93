/*
 * Stand-in for the host platform's client proxy, which queues actions for the browser client.
 */
package kd.bos.form;

public interface IClientViewProxy {

    void addAction(String actionName, Object param);
}
