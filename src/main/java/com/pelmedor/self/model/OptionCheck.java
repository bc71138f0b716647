package com.pelmedor.self.model;

/**
 * One option of a class of the current inspection.
 */
public class OptionCheck {
    /**
     * Read-only here, and false unless it is filled from outside.
     */
    private boolean IsCompleted;

    public boolean isIsCompleted() {
        return IsCompleted;
    }
}
