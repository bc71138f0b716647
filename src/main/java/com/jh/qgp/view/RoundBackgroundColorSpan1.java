/*
 * Draws the span's text over a filled rounded rectangle in bgColor, with fixed pixel padding, in
 * place of the normal text run. getSize reserves the text width plus 60px. draw fills a box of the
 * text width plus 40px and draws the text 20px in from the left and 5px above the baseline, then
 * restores the paint's colour.
 */
package com.jh.qgp.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan1 extends ReplacementSpan {
	private int bgColor;
	private int textColor;
	private int mRadius;
	private int mSize;

	public RoundBackgroundColorSpan1(int bgColor, int textColor, int radius) {
		super();
		this.bgColor = bgColor;
		this.textColor = textColor;
		mRadius = radius;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		float measureText = paint.measureText(text, start, end);
		// Example: 50px of text reserves 110px, of which draw fills 90px, leaving 20px of space
		// after the box.
		mSize = (int) (measureText + 60);
		return mSize;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		int color = paint.getColor();
		paint.setColor(bgColor);
		// Spans the full line height minus 1px at the top and at the bottom.
		RectF rectF = new RectF(x,  top+1,
				(int) paint.measureText(text, start, end) + 40 + x,  bottom-1);
		canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
		paint.setColor(textColor);
		canvas.drawText(text, start, end, x +20, y - 5, paint);
		paint.setColor(color);
	}

}
