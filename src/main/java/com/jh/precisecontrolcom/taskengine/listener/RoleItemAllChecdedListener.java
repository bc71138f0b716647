package com.jh.precisecontrolcom.taskengine.listener;

public interface RoleItemAllChecdedListener {
    void allItemChecded(int arg0, int arg1);

    void oneItemChecded();
}
