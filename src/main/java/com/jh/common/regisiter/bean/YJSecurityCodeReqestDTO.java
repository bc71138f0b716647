package com.jh.common.regisiter.bean;

/** The body of a YJ SMS code request (YJGetCaptchaTask). */
public class YJSecurityCodeReqestDTO {
    /**
     * The field name is the key that wraps the request.
     */
    private YJChangeAccountAuthCodeDTO changeAccountDTO;

    public void setChangeAccountDTO(YJChangeAccountAuthCodeDTO changeAccountDTO) {
        this.changeAccountDTO = changeAccountDTO;
    }
}
