/*
 * Stand-in for the host platform's request context: one current context whose global session id
 * can be set.
 */
package kd.bos.context;

import java.util.UUID;

public class RequestContext {

    private static final RequestContext CURRENT = new RequestContext();

    private String globalSessionId = UUID.randomUUID().toString();

    public static RequestContext get() {
        return CURRENT;
    }

    public String getGlobalSessionId() {
        return globalSessionId;
    }

    public void setGlobalSessionId(String globalSessionId) {
        this.globalSessionId = globalSessionId;
    }
}
