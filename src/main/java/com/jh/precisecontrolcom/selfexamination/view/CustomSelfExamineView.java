package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture of a self-inspection; a video's picture carries a play mark.
 */
public class CustomSelfExamineView extends ImageView {

    public enum SelfExamineType {
        Image, VideoSelfImg
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SelfExamineType viewType = SelfExamineType.Image;

    public CustomSelfExamineView(Context context) {
        super(context);
    }

    public CustomSelfExamineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewType(SelfExamineType viewType) {
        this.viewType = viewType;
        // Redraws, so the play mark appears or disappears at once.
        invalidate();
    }

    public SelfExamineType getViewType() {
        return viewType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The picture is drawn first, so the mark sits on top of it.
        super.onDraw(canvas);
        if (viewType == SelfExamineType.VideoSelfImg) {
            // The disc's radius is a third of the shorter half-side. A 300x200 view gives centre
            // (150, 100) and r = 100 / 3, about 33.
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) / 3f;
            // Alpha 160 of 255 gives a dark, see-through disc.
            paint.setColor(Color.argb(160, 0, 0, 0));
            canvas.drawCircle(cx, cy, r, paint);
            Path play = new Path();
            // The triangle spans from cx - r/3 to cx + r/2 and points right, inside the disc.
            play.moveTo(cx - r / 3, cy - r / 2);
            play.lineTo(cx + r / 2, cy);
            play.lineTo(cx - r / 3, cy + r / 2);
            play.close();
            paint.setColor(Color.WHITE);
            canvas.drawPath(play, paint);
        }
    }
}
