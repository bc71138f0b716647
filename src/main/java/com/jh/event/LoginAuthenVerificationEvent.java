package com.jh.event;

import com.jh.common.regisiter.bean.AliyunAuthenDTO;

/** A page's slide check passed for the login screen, which goes on with it. */
public class LoginAuthenVerificationEvent {
    /**
     * The slide check's result, handed on to the login screen; null until set.
     */
    private AliyunAuthenDTO aliyunAuthenDTO;

    public AliyunAuthenDTO getAliyunAuthenDTO() {
        return aliyunAuthenDTO;
    }

    public void setAliyunAuthenDTO(AliyunAuthenDTO aliyunAuthenDTO) {
        this.aliyunAuthenDTO = aliyunAuthenDTO;
    }
}
