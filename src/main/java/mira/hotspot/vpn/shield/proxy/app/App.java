/*
 * Application setup that runs once per process. It registers a certificate key store provider at
 * class load, enables Crashlytics, turns off Logger output, and imports a certificate on the first
 * launch only. Networking, VPN, support desk and ads setup run only in the main process, and the
 * VPN manager is set up before Zendesk, which reads its client tag.
 */
package mira.hotspot.vpn.shield.proxy.app;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.crashlytics.android.Crashlytics;
import com.free.ads.AdsManager;
import com.free.allconnect.VpnManager;
import com.free.base.BaseApplication;
import com.free.base.utils.AssetUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import de.blinkt.openvpn.core.VpnStatus;

import io.fabric.sdk.android.Fabric;

import java.security.Security;
import java.util.concurrent.TimeUnit;

import mira.hotspot.vpn.shield.proxy.R;
import mira.hotspot.vpn.shield.proxy.support.ZendeskHelper;

import okhttp3.OkHttpClient;

import org.strongswan.android.security.CertificateUtils;
import org.strongswan.android.security.LocalCertificateKeyStoreProvider;

public class App extends BaseApplication {

    public static final String HAS_IMPORT_CER = "has_import_cer";

    static {
        Security.addProvider(new LocalCertificateKeyStoreProvider());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        // The adapter reports every priority as not loggable, so Logger calls print nothing
        // through it.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        // The flag is written only after the import returns, so an import that throws is tried
        // again on the next launch.
        if (!SPUtils.getInstance().getBoolean(HAS_IMPORT_CER, false)) {
            CertificateUtils.importMyCertificate(this);
            SPUtils.getInstance().put(HAS_IMPORT_CER, true);
        }

        String mainProcessName = "mira.hotspot.vpn.shield.proxy";
        // Other processes of the app skip this block, so the HTTP client and SDKs are set up only
        // where the process name equals the package name.
        if (TextUtils.equals(getCurProcessName(getApplicationContext()), mainProcessName)) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS);     //全局的读取超时时间
            builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);    //全局的写入超时时间
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);  //全局的连接超时时间

            // Adds one retry on top of the shared client with its 10-second timeouts.
            OkGo.getInstance().init(this).setRetryCount(1).setOkHttpClient(builder.build());
            VpnManager.getInstance().init(false, AssetUtils.readAsset("server"));
            ZendeskHelper.initZendesk(this);
            AdsManager.getInstance().init(false, AssetUtils.readAsset("audience_init.json"), 0, ContextCompat.getColor(this, R.color.block_bg_color));
            VpnStatus.initLogCache(getCacheDir());
        }
    }
}
