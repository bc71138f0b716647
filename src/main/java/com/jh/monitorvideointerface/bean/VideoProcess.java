package com.jh.monitorvideointerface.bean;

import android.content.Context;

/**
 * What to do to a recorded clip: which file to read and write, the watermark picture to lay over
 * it and the frame rate of the result.
 */
public class VideoProcess {
	private final Context context;
	private String waterImage;
	private String input;
	private String output;
	private int frameRate;

	/**
	 * The context is fixed here; the other fields stay null, and the frame rate 0, until their
	 * setters run.
	 */
	public VideoProcess(Context context) {
		this.context = context;
	}

	/**
	 * Each setter returns this, so a job can be set up in one chain.
	 */
	public VideoProcess setWaterImage(String waterImage) { this.waterImage = waterImage; return this; }
	public VideoProcess input(String input) { this.input = input; return this; }
	public VideoProcess output(String output) { this.output = output; return this; }
	public VideoProcess frameRate(int frameRate) { this.frameRate = frameRate; return this; }

	public Context getContext() { return context; }
	public String getWaterImage() { return waterImage; }
	public String getInput() { return input; }
	public String getOutput() { return output; }
	public int getFrameRate() { return frameRate; }
}
