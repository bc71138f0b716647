/*
 * Holds the fields parsed from the nested business JSON of a face entry request; the two face
 * controls read only faceStoreOrgId.
 */
package com.jh.jhwebview.controller.FaceCollectControl;

public class FaceEntryBean {
	private String faceStoreOrgId;

	private String aaa;
	
	private String phoneMum;

	public String getPhoneMum() {
		return phoneMum;
	}

	public void setPhoneMum(String phoneMum) {
		this.phoneMum = phoneMum;
	}

	public String getAaa() {
		return aaa;
	}

	public void setAaa(String aaa) {
		this.aaa = aaa;
	}

	public String getFaceStoreOrgId() {
		return faceStoreOrgId;
	}

	public void setFaceStoreOrgId(String faceStoreOrgId) {
		this.faceStoreOrgId = faceStoreOrgId;
	}
}
