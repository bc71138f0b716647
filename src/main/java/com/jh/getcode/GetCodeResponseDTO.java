package com.jh.getcode;

/**
 * 取授权码的结果
 */
public class GetCodeResponseDTO {
    /**
     * Null when the server sent no code; GetCodeManager then does not cache the answer.
     */
    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
