/*
 * Serializable bean with a success flag and a message. The fixed serialVersionUID keeps serialized
 * forms compatible for as long as the fields stay unchanged.
 */
package com.pelmedor.thirdlogin.third;

import java.io.Serializable;

public class ReturnInfoDTO implements Serializable {
	
    private static final long serialVersionUID = 1L;
    private boolean IsSuccess;
	private String Message;
	public boolean isIsSuccess() {
		return IsSuccess;
	}
	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
	
}
