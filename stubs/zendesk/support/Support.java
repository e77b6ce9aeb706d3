// Stand-in for the support SDK and its ticket server: this device's requests are held in memory.
package zendesk.support;

import com.zendesk.b.a_2;
import com.zendesk.b.f;

import java.util.HashMap;
import java.util.Map;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    /** The server's requests for this device: request id to its number of unread updates. */
    public final Map<String, Integer> requests = new HashMap<>();
    private boolean initialized;

    public void init(Zendesk zendesk) {
        initialized = true;
    }

    /** The provider store and the request provider are this one object here. */
    public Support provider() {
        return this;
    }

    public Support requestProvider() {
        return this;
    }

    /**
     * Calls back at once on the caller's thread from the in-memory map, while the SDK's call
     * reaches its server and answers later.
     */
    public void getUpdatesForDevice(f<RequestUpdates> callback) {
        if (!initialized) {
            callback.onError(new a_2());
            return;
        }
        Map<String, Integer> updates = new HashMap<>();
        for (Map.Entry<String, Integer> request : requests.entrySet()) {
            if (request.getValue() > 0) {
                updates.put(request.getKey(), request.getValue());
            }
        }
        callback.onSuccess(new RequestUpdates(updates));
    }
}
