// Stand-in for the VPN engine's certificate key store provider: plain, it offers no services.
package org.strongswan.android.security;

import java.security.Provider;

public class LocalCertificateKeyStoreProvider extends Provider {

    public LocalCertificateKeyStoreProvider() {
        // Registers no KeyStore service, unlike strongSwan's provider.
        super("LocalCertificateKeyStoreProvider", 1.0, "Local certificate key store");
    }
}
