/*
 * Checks what App sets up in the main process: the test calls nothing, because Robolectric creates
 * the manifest's application and runs its onCreate before each test. It expects the certificate
 * flag, the server config's client tag, one OkGo retry and a 10,000 ms read timeout.
 */
package mira.hotspot.vpn.shield.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.free.allconnect.VpnManager;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startSetsUpTheMainProcess() {
        assertTrue(SPUtils.getInstance().getBoolean(App.HAS_IMPORT_CER));
        assertEquals("mira", VpnManager.getInstance().getClientTag());
        assertEquals(1, OkGo.getInstance().getRetryCount());
        assertEquals(10000, OkGo.getInstance().getOkHttpClient().readTimeoutMillis());
    }
}
