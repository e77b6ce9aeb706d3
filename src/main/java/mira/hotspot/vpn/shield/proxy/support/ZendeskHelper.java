/*
 * Wraps the support desk SDK. initZendesk sets it up with an anonymous identity, and the other two
 * calls rely on the Support instance it initializes to query ticket updates for this device or to
 * open the request list screen. Update results are passed on as a TicketsHasUpdateEvent on the
 * default EventBus rather than returned. Every call catches and prints exceptions, so failures
 * never reach the caller.
 */
package mira.hotspot.vpn.shield.proxy.support;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.free.allconnect.VpnManager;
import com.orhanobut.logger.Logger;
import com.zendesk.b.a_2;
import com.zendesk.b.f;

import java.util.Iterator;

import mira.hotspot.vpn.shield.proxy.R;
import mira.hotspot.vpn.shield.proxy.event.TicketsHasUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.RequestUpdates;
import zendesk.support.Support;
import zendesk.support.requestlist.RequestListActivity;

public class ZendeskHelper {

    public static void checkRequestUpdates() {
        try {
            Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(
                    new f<RequestUpdates>() {
                        @Override
                        public void onSuccess(RequestUpdates result) {
                            try {
                                // Each updated request id is logged with its count, and then one
                                // event is posted for the whole result; a null result, or one
                                // without updated requests, posts nothing.
                                if (result != null && result.hasUpdatedRequests()) {
                                    Iterator<String> requestIterator = result.getRequestUpdates().keySet().iterator();
                                    while (requestIterator.hasNext()) {
                                        // Keys of getRequestUpdates are request ids.
                                        String requestId = requestIterator.next();
                                        Logger.d("Request %s has %d updates", requestId, result.getRequestUpdates().get(requestId));
                                    }
                                    EventBus.getDefault().post(new TicketsHasUpdateEvent());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(a_2 error) {

                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initZendesk(Context application) {
        try {
            // Zendesk core is configured from the three string resources before the identity is
            // set and before Support is initialized on it.
            Zendesk.INSTANCE.init(application.getApplicationContext(),
                    application.getString(R.string.com_zendesk_sdk_url),
                    application.getString(R.string.com_zendesk_sdk_identifier),
                    application.getString(R.string.com_zendesk_sdk_clientIdentifier));


            // The name identifier joins the app name, the VPN manager's client tag and a fixed
            // suffix with hyphens, so VpnManager must be initialized before this call.
            Identity identity = new AnonymousIdentity.Builder()
                    .withNameIdentifier(AppUtils.getAppName() + "-"
                            + VpnManager.getInstance().getClientTag() + "-1.4.2")
                    .build();
            Zendesk.INSTANCE.setIdentity(identity);
            Support.INSTANCE.init(Zendesk.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showRequestList(final Context context) {
        try {
            // Launches the request list screen with the builder's defaults, using the given
            // context.
            RequestListActivity.builder()
                    .show(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
