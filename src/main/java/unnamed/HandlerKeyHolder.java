/*
 * Mutable holder for a Handler and a String key. Both read null until their setters are called.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerKeyHolder {
    private Handler handler;
    private String key;

    public Handler getHandler() {
        return handler;
    }

    public String getKey() {
        return key;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
