/*
 * Draws outlined text by rendering the TextView twice per frame: first as a thick bold stroke in
 * the outer color, then normally in the inner color on top. Both colors come from the
 * constructors, either passed in directly or read from the AmapStrokeTextView styleable
 * attributes. Every color change goes through setTextColorUseReflection, which updates both
 * TextView's private current text color and the shared TextPaint.
 */
package com.jh.amapcomponent.attendance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelmedor.commonlib.amapcomponent.R;

import java.lang.reflect.Field;

public class AmapStrokeTextView extends TextView {

    private boolean m_bDrawSideLine = true;
    /**
     * This is the view's own paint, so style changes made here are what super.onDraw draws with.
     */
    TextPaint m_TextPaint = this.getPaint();
    int mInnerColor;
    int mOuterColor;

    public AmapStrokeTextView(Context context, int outColor, int innerColor) {
        super(context);
        mInnerColor = innerColor;
        mOuterColor = outColor;
    }

    public AmapStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmapStrokeTextView);
        mInnerColor = typedArray.getColor(R.styleable.AmapStrokeTextView_amapinnnerColor, 16777215);
        mOuterColor = typedArray.getColor(R.styleable.AmapStrokeTextView_amapouterColor, 16777215);
    }

    public AmapStrokeTextView(Context context, AttributeSet attrs, int defStyle, int outColor, int innerColor) {
        super(context, attrs, defStyle);
        mInnerColor = innerColor;
        mOuterColor = outColor;
    }

    protected void onDraw(Canvas canvas) {

        // The outline pass has to come first so the inner pass paints over its middle and leaves
        // only the stroke edge visible. The paint is reset to stroke width 0 and non-bold before
        // the final super.onDraw.
        if (m_bDrawSideLine) {
            // 先画描边
            //设置描边颜色
            setTextColorUseReflection(mOuterColor);
            //描边宽度
            m_TextPaint.setStrokeWidth(5);
            m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            m_TextPaint.setFakeBoldText(true);//设置是否为粗体文字
            m_TextPaint.setShadowLayer(1.0f, 0.0f, 0.0f, 0);//添加文字阴影
            super.onDraw(canvas);
            // 再画内部文字
            setTextColorUseReflection(mInnerColor);
            m_TextPaint.setStrokeWidth(0);//不描边
            m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            m_TextPaint.setFakeBoldText(false);//设置是否为粗体文字
            m_TextPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);//添加文字投影
        }
        super.onDraw(canvas);

    }


    private void setTextColorUseReflection(int value) {
        Field colorField;
        try {
            // TextView applies mCurTextColor to its paint when drawing, so setting only the paint
            // color would be overridden. If the field cannot be found or set, the stack trace is
            // printed and only the paint color below changes.
            colorField = TextView.class.getDeclaredField("mCurTextColor");
            colorField.setAccessible(true);//允许访问私有属性mCurTextColor
            colorField.set(AmapStrokeTextView.this, value);
            colorField.setAccessible(false);//还原私有属性
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //同时设置paint的颜色
        m_TextPaint.setColor(value);
    }
}
