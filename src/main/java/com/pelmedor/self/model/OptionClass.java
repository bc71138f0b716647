package com.pelmedor.self.model;

/**
 * One class of options of the current inspection, done once all its options are checked.
 */
public class OptionClass {
    /**
     * A stored flag, not computed from the options, so the caller must set it.
     */
    private boolean IsCompleted;

    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        IsCompleted = isCompleted;
    }
}
