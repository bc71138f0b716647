package com.norradex.publicAdvertisementInterface.interfaces;

/**
 * Told the answer of an advertisement request, or its error.
 */
public interface IGetAdData<T> {
    /**
     * result has the type T; errors go to getADError instead.
     */
    void getAdSuccess(T result);

    void getADError(String error);
}
