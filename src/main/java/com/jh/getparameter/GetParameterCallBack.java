package com.jh.getparameter;

/**
 * getCustomParameter calls exactly one of these, once, before it returns.
 */
public interface GetParameterCallBack {
    void success(GetParameterResponseDTO responseDTO);

    void fail(String msg);
}
