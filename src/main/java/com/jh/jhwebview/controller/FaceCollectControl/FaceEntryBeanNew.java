/*
 * Plain data holder with the same three string fields as FaceEntryBean plus a numeric score, set
 * and read through its getters and setters.
 */
package com.jh.jhwebview.controller.FaceCollectControl;

public class FaceEntryBeanNew {
	private String faceStoreOrgId;

	private String aaa;
	
	private String phoneMum;

	/**
	 * A primitive double, so JSON parsed by Gson without a score leaves it at 0.0.
	 */
	private double score;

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

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}
}
