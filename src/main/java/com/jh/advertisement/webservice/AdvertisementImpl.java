package com.jh.advertisement.webservice;

import com.jh.advertisement.bean.AdsSubmitRequest;
import com.jh.advertisement.bean.AdsSubmitResponseDTO;
import com.jh.advertisement.bean.AdvertiseRequestNew;
import com.jh.advertisement.common.HttpUtil;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

import java.util.List;

/**
 * Calls the advertisement server and waits for the answer: for use inside a BaseTask.
 */
public class AdvertisementImpl {

    /** The launch advertisements. */
    public List<AdvertiseResponseDTO> getLoadingAdvertisement(AdvertiseRequestNew request) throws JHException {
        // Waits for the server on the calling thread, so it is not for the main thread.
        return GsonUtil.parseList(post(HttpUtil.ADVERTISEMENT_SERVER_URL(), request), AdvertiseResponseDTO.class);
    }

    /** The advertisements of a page. */
    public List<AdvertiseResponseDTO> getLoadingAdvertisement(AdvertiseRequest request) throws JHException {
        // Parsed like the launch advertisements but sent to the newer address.
        return GsonUtil.parseList(post(HttpUtil.ADVERTISEMENT_SERVER_URL_NEW(), request), AdvertiseResponseDTO.class);
    }

    /** Reports a visit of an advertisement. */
    public AdsSubmitResponseDTO submitAdvertisement(AdsSubmitRequest request) throws JHException {
        // Parsed as one object, not a list.
        return GsonUtil.parseMessage(post(HttpUtil.ADVERTISEMENT_SUBMIT_URL(), request), AdsSubmitResponseDTO.class);
    }

    private String post(String url, Object request) throws JHException {
        // Uses the shared web client when the context is set up, or a new client otherwise.
        // Network errors reach the caller as JHException.
        JHHttpClient client = ContextDTO.contextInit() ? ContextDTO.getWebClient() : new JHHttpClient();
        // The request goes out as JSON text.
        return client.request(url, GsonUtil.format(request));
    }
}
