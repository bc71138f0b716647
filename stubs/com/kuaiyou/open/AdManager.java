// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open;

public class AdManager {
    public static SpreadManager createSpreadAd() {
        return new SpreadManager();
    }

    public static InstlManager createInstlAd() {
        return new InstlManager();
    }

    public static VideoManager createVideoAd() {
        return new VideoManager();
    }

    public static NativeManager createNativeAd() {
        return new NativeManager();
    }
}
