// Stand-in for the support SDK's core: keeps the identity it is given.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    /**
     * Ignores every argument here; the SDK's init configures itself from them.
     */
    public void init(Context context, String url, String appId, String clientId) {
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
