// Stand-in for the ads module: plain, it shows no ads.
package com.free.ads;

public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean debug, String config, int type, int blockBgColor) {
    }
}
