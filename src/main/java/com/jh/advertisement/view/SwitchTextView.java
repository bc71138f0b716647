/*
 * A TextSwitcher that cycles through a list of strings, moving to the next one every three seconds
 * with a two-second slide-up and fade. startPlay sets the first text and starts a java.util.Timer
 * whose ticks post the next text to the UI thread. Detaching from the window cancels the timer,
 * and attaching again restarts it from the kept list.
 */
package com.jh.advertisement.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SwitchTextView extends TextSwitcher {
    /**
     * Index into the list that only ever grows; it is taken modulo the list size when read, and
     * startPlay does not reset it.
     */
    int position=0;
    int len;
    private Timer timer;
    private List<String> playData;

    public SwitchTextView(Context context) {
        this(context, null);
    }

    public SwitchTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each child TextView the switcher creates gets 11sp text in one fixed color.
        setFactory(new ViewFactory()
        {
            @Override
            public View makeView() {
                TextView t=new TextView(context);
                t.setTextColor(Color.parseColor("#5e637b"));
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);

                return t;
            }
        });
        // Incoming text rises from 50 px below into place while fading in; outgoing text moves 50
        // px up while fading out.
        TranslateAnimation ani1=new TranslateAnimation(
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,50,
                Animation.ABSOLUTE,0
        );
        TranslateAnimation ani2=new TranslateAnimation(
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,-50
        );
        AlphaAnimation ani3=new AlphaAnimation(0,1);
        AlphaAnimation ani4=new AlphaAnimation(1,0);
        AnimationSet in=new AnimationSet(true);
        in.addAnimation(ani1);
        in.addAnimation(ani3);
        // Both transitions take 2000 ms, so each finishes within the 3000 ms tick.
        in.setDuration(2000);
        AnimationSet out=new AnimationSet(true);
        out.addAnimation(ani2);
        out.addAnimation(ani4);
        out.setDuration(2000);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * An empty or null list does nothing. Each call replaces any Timer from an earlier call,
     * and position keeps counting from any earlier run, so the start index may not be 0.
     */
    public void startPlay(List<String> data){

        if(data==null||data.size()==0){
            return;
        }
        len=data.size();
        // Shows the current item at once instead of waiting for the first tick.
        setText(data.get(position%len));

        if(timer!=null){
            timer.cancel();
        }
        playData=data;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //每3秒会进入这里，position增加1
                position++;
                // The timer runs on its own thread, so the text change is posted to the view's UI
                // thread; position modulo the list size wraps the index, e.g. with 3 items ticks show 1, 2, 0, 1.
                post(new Runnable() {
                    @Override
                    public void run() {
                        //getText显示当前显示的文本，setText显示即将显示的文本
                        setText(data.get(position%data.size()));
                    }
                });
            }
        }, 3000, 3000);//先在原地停留3000毫秒，然后执行run方法，然后每3000毫秒再执行一次run方法
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when a detach cancelled the timer and a list was played before.
        if(timer==null&&playData!=null){
            startPlay(playData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }
}
