// Stand-in for the ads module: plain, it keeps what it is given and shows no ads.
package com.free.ads;

public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();
    private boolean debug;
    private String config;
    private int type;
    private int blockBgColor;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean debug, String config, int type, int blockBgColor) {
        this.debug = debug;
        this.config = config;
        this.type = type;
        this.blockBgColor = blockBgColor;
    }
}
