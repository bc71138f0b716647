/*
 * Runs a runnable once after a delay on a java.util.Timer, and ignores further run calls on the
 * same instance until the pending run starts.
 */
package com.jh.common.app.application;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 防抖动的Task
 */
public class ThrottleTask {
    private Runnable runnable;
    private Long delay;
    private Timer timer;
    private boolean needWait=false;

    public ThrottleTask(Runnable runnable,Long delay){
        this.runnable=runnable;
        this.delay=delay;
        timer=new Timer();
    }

    public static  ThrottleTask build(Runnable runnable,Long delay){
       return new ThrottleTask( runnable, delay);
    }
    public void run(){
        if (!needWait){
            // Cleared inside the timer task just before the runnable runs, so a run call made
            // while the runnable is executing schedules a new run.
            needWait=true;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                   needWait=false;
                   runnable.run();
                }
            },delay);
        }
    }
}
