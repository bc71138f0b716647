/*
 * Draws a span's text inside a rounded-rectangle outline, in place of the normal text run. getSize
 * measures the text, adds twice the radius, caches that in mSize and reports slightly more. draw
 * then uses the cached mSize as the outline's right edge, so draw relies on getSize having run
 * first for the same text. The outline is stroked in bgColor, the text is filled in textColor, and
 * the paint's colour and stroke width are put back afterwards.
 */
package com.jh.qgp.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
	private int bgColor;
	private int textColor;
	private int mRadius;
	/**
	 * Outline thickness in pixels, 1 unless the four-argument constructor sets it.
	 */
	private int mStrokeWidth = 1;
	/**
	 * Width cached by getSize and read by draw for the outline's right edge.
	 */
	private int mSize;

	public RoundBackgroundColorSpan(int bgColor, int textColor, int radius) {
		super();
		this.bgColor = bgColor;
		this.textColor = textColor;
		mRadius = radius;
	}

	public RoundBackgroundColorSpan(int bgColor, int textColor, int radius,
			int strokeWidth) {
		super();
		this.bgColor = bgColor;
		this.textColor = textColor;
		mRadius = radius;
		mStrokeWidth = strokeWidth;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		float measureText = paint.measureText(text, start, end);
		// Example: text 40px wide with radius 6 gives mSize 52, and the method returns 57; the
		// extra 5 leaves room for the 2.5px left inset used in draw.
		mSize = (int) (measureText + mRadius * 2);
		return mSize+5;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {

		// 画笔中的颜色
		int color = paint.getColor();
		// 字画笔的宽度
		float strokeWidth = paint.getStrokeWidth();

		// 绘制圆形的颜色
		paint.setColor(bgColor);
		// Outline only, so the text shows on the run's own background.
		paint.setStyle(Paint.Style.STROKE);// 空心处理
		paint.setStrokeWidth(mStrokeWidth);// 空心线宽

		paint.setAntiAlias(true);

		// Left and top are inset by 2.5px; the top follows the font ascent and the bottom the
		// descent around baseline y.
		RectF rectF = new RectF(x+2.5f, y + +2.5f + paint.ascent(),
				 mSize + x, y + paint.descent());
		canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
		paint.setColor(textColor);// 颜色
		paint.setStyle(Paint.Style.FILL);// 实心处理
		// The text is drawn 5px smaller than the paint's size.
		paint.setTextSize(paint.getTextSize()-5);
		paint.setStrokeWidth(strokeWidth);// 恢复线宽
		// 绘制字符串
		canvas.drawText(text, start, end, x + mRadius, y, paint);

		paint.setColor(color);
	}

}
