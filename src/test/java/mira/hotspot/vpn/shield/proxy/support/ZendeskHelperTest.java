/*
 * Tests ZendeskHelper against the support stubs: the identity set at start, one EventBus event per
 * update check that finds updated requests, and the request list screen. The class subscribes to
 * EventBus itself to count TicketsHasUpdateEvent posts, and tearDown unregisters it and clears the
 * shared request map so no test sees another's state.
 */
package mira.hotspot.vpn.shield.proxy.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import mira.hotspot.vpn.shield.proxy.event.TicketsHasUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;
import zendesk.support.requestlist.RequestListActivity;

@RunWith(RobolectricTestRunner.class)
public class ZendeskHelperTest {

    private int events;

    @Subscribe
    public void onTicketsHasUpdate(TicketsHasUpdateEvent event) {
        events++;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Support.INSTANCE.requests.clear();
    }

    @Test
    public void startSetsTheAnonymousIdentity() {
        // Nothing in the test sets the identity; it comes from application start-up, which
        // Robolectric runs before each test.
        assertEquals("Mira VPN-mira-1.4.2", ((AnonymousIdentity) Zendesk.INSTANCE.getIdentity()).getName());
    }

    @Test
    public void requestUpdatesPostOneEventOnlyWhenARequestHasUpdates() {
        EventBus.getDefault().register(this);
        Support.INSTANCE.requests.put("1", 0);
        // The stub drops a request with 0 updates, so the update map is empty and no event is
        // posted.
        ZendeskHelper.checkRequestUpdates();
        assertEquals(0, events);
        Support.INSTANCE.requests.put("2", 3);
        Support.INSTANCE.requests.put("3", 1);
        // Two requests have updates yet only one event is counted, so the helper posts once per
        // check; the count is already 1 here because the stub calls back at once and EventBus
        // delivers on the posting thread by default.
        ZendeskHelper.checkRequestUpdates();
        assertEquals(1, events);
    }

    @Test
    public void showRequestListOpensTheRequestList() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ZendeskHelper.showRequestList(activity);
        assertEquals(RequestListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
