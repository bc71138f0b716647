package com.jh.jhwebview.interfaces;

import com.jh.jhwebview.dto.ShareInfoDto;

/** Gets the share information that the page gave. */
public interface IGetShareInfoFromNet {
    /**
     * GetShareInfo calls this on the web view's JavaScript thread, not the main thread.
     */
    void getShareInfoFromNet(ShareInfoDto shareInfoDto);
}
