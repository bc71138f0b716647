package com.jh.app.taskcontrol.task;

import com.jh.app.taskcontrol.JHBaseTask;

/**
 * A task that is handed to JHTaskExecutor to run after the current work, such as start-up
 * steps run once the application has been created.
 */
public abstract class DelayTask extends JHBaseTask {
}
