package com.jh.editvideo;

/**
 * One part cut from a recording: the file it came from, the file written, and where it starts
 * and ends in milliseconds.
 */
public class CutVideoModel {
    private String input;
    private String output;
    /**
     * Stored as given; nothing here orders the start before the end.
     */
    private long startTimeMs;
    private long endTimeMs;

    public String getInput() { return input; }
    public void setInput(String input) { this.input = input; }
    public String getOutput() { return output; }
    public void setOutput(String output) { this.output = output; }
    public long getStartTimeMs() { return startTimeMs; }
    public void setStartTimeMs(long startTimeMs) { this.startTimeMs = startTimeMs; }
    public long getEndTimeMs() { return endTimeMs; }
    public void setEndTimeMs(long endTimeMs) { this.endTimeMs = endTimeMs; }
}
