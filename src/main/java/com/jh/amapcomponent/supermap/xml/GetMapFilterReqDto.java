package com.jh.amapcomponent.supermap.xml;

/** Asks the store detail service for the map's filter list (StoreDetail/GetMapFilterList). */
public class GetMapFilterReqDto {
    private RequestDto requestDto;

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    /**
     * The request body: the app whose filters are wanted and RefCache, passed as an int.
     */
    public static class RequestDto {
        private String AppId;
        private int RefCache;

        public void setAppId(String appId) {
            this.AppId = appId;
        }

        public void setRefCache(int refCache) {
            this.RefCache = refCache;
        }
    }
}
