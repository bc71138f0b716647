package com.jh.precisecontrolcom.taskengine.listener;

/**
 * Tells the owner how many role items are checked, after a change.
 */
public interface RoleItemAllChecdedListener {
    /**
     * checkedCount of allCount items are checked. The two are equal when all are checked.
     */
    void allItemChecded(int checkedCount, int allCount);

    void oneItemChecded();
}
