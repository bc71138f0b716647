package com.jh.common.regisiter.bean;

/** The body of an SMS code request with an image code (GetCaptchaTask). */
public class SecurityCodeReqestDTO {
    /**
     * The field name is the key that wraps the request.
     */
    private ChangeAccountAuthCodeWithPicDTO changeAccountDTO;

    public void setChangeAccountDTO(ChangeAccountAuthCodeWithPicDTO changeAccountDTO) {
        this.changeAccountDTO = changeAccountDTO;
    }
}
