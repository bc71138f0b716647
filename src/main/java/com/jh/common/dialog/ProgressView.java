/*
 * Draws an inline loading overlay inflated into this LinearLayout, with a text line and
 * tap-to-hide behaviour. initView stores the context, inflates the layout into this view and sets
 * the click handler. show, dismiss, isShowing and setNoCancle check that stored context and do
 * nothing until initView has run with a non-null context. Visibility alone carries the shown
 * state.
 */
package com.jh.common.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmedor.commonlib.publiccomponent.R;

public class ProgressView  extends LinearLayout{

    private String message = "";
    private TextView tv_message;
    Context mcontext = null ;
    private boolean cancalble = true ;
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The fields are set before initView runs, so the given message and cancel flag are the ones
     * it applies.
     */
    public ProgressView(Context context, String message, boolean cancalble) {
        super(context);
        this.cancalble = cancalble ;
        this.message = message ;
        initView(context) ;
    }

    public void initView(Context context){
        if(context == null){
            return;
        }
        try {
            mcontext = context ;
            View view = LayoutInflater.from(mcontext).inflate(com.pelmedor.commonlib.publiccomponent.R.layout.base_powwindow_progress, this);
            tv_message = (TextView)view.findViewById(com.pelmedor.commonlib.publiccomponent.R.id.tv_message);
            // A null or empty message leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(message)){
                tv_message.setText(message);
            }
            // Setting a click listener makes the whole overlay clickable, so taps are consumed
            // here and do not reach the views underneath; they hide the overlay only while
            // cancalble is true.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cancalble){
                        setVisibility(GONE);
                    }
                }
            }) ;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    public void setNoCancle(){
        if(mcontext != null){
            cancalble = false ;
        }
    }


    public boolean isShowing() {
        return mcontext != null && getVisibility() == VISIBLE;
    }


    public void show() {
        if (mcontext != null){
            setVisibility(VISIBLE);
        }
    }

    public void dismiss() {
        if (mcontext != null){
            setVisibility(GONE);
        }
    }
}
