// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open.interfaces;

public interface AdViewVideoListener {
    void onReceivedVideo();

    void onFailedReceivedVideo(String error);

    void onVideoReady();

    void onVideoStartPlayed();

    void onVideoFinished();

    void onVideoClicked();

    void onVideoClosed();

    void onRewarded(String errorType);

    void onPlayedError(String error);
}
