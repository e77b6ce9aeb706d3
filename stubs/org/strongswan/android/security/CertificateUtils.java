// Stand-in for the VPN engine's certificate import: plain, it imports nothing.
package org.strongswan.android.security;

import android.content.Context;

public class CertificateUtils {

    public static void importMyCertificate(Context context) {
    }
}
