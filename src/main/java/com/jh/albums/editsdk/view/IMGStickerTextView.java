/*
 * Renders a sticker's content as a centered TextView bound to an IMGText model that holds its
 * string and color. Tapping the content opens TextEditorDialogFragment with the current model and
 * registers this view as its listener. Each keystroke in the dialog then comes back through
 * onEditChange and replaces both the model and the displayed text while the user types.
 * setText(IMGText) installs the model, and the String and color setters change that model in
 * place, so they need it to be set first.
 */
package com.jh.albums.editsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;

import com.jh.albums.editsdk.TextEditorDialogFragment;
import com.jh.albums.editsdk.core.IMGText;
import com.jh.publicintelligentsupersion.utils.TextUtil;

public class IMGStickerTextView extends IMGStickerView implements TextEditorDialogFragment.OnEditChangle {

    private static final String TAG = "IMGStickerTextView";

    private TextView mTextView;
    private IMGText mText;
    private TextEditorDialogFragment mDialog;

    private static final float TEXT_SIZE_SP = 24;
    /**
     * Static, so it is computed once from the first instance's display metrics and then shared by
     * all instances.
     */
    private static float mBaseTextSize = -1;

    public IMGStickerTextView(Context context) {
        this(context, null);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onInitialize(Context context) {
        if (mBaseTextSize <= 0) {
            // Converts 24 sp to pixels, e.g. 72 px on a screen whose scaled density is 3.
            mBaseTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                    context.getResources().getDisplayMetrics());
        }
        super.onInitialize(context);
    }

    @Override
    public View onCreateContentView(Context context) {

        // Width is fixed at 226 dp and height wraps the text but never drops below 76 dp, with 13
        // dp side padding, 10 dp top and bottom padding, 17 sp text and white as the default
        // color.
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        int vertical = TextUtil.dp2px(context, 10);
        int horizontal = TextUtil.dp2px(context, 13);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTextView.setHint("点击输入文字");
        mTextView.setPadding(horizontal, vertical, horizontal, vertical);
        mTextView.setTextColor(0xffffffff);
        int width = TextUtil.dp2px(context, 226);
        int height = TextUtil.dp2px(context, 76);
        mTextView.setMinHeight(height);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextView.setLayoutParams(layoutParams);
        return mTextView;
    }

    /**
     * 设置贴纸的文本
     *
     * @param text 文本
     */
    public void setText(String text) {
        mText.setText(text);
        mTextView.setText(text);
    }

    /**
     * 设置文本颜色
     *
     * @param textColor 颜色
     */
    public void setTextColor(@ColorInt int textColor) {
        mText.setColor(textColor);
        // The hint takes the color too, so an empty sticker shows its placeholder in the sticker's
        // color.
        mTextView.setHintTextColor(textColor);
        mTextView.setTextColor(textColor);
    }

    /**
     * 设置贴纸文本
     *
     * @param text {@link IMGText}
     */
    public void setText(IMGText text) {
        mText = text;
        // The model is stored even when it is null or when the content view does not exist yet;
        // the view is refreshed only when both are present.
        if (text != null && mTextView != null) {
            mTextView.setText(mText.getText());
            mTextView.setTextColor(mText.getColor());
            mTextView.setHintTextColor(mText.getColor());
        }
    }

    /**
     * 获取当前贴纸文本
     *
     * @return {@link IMGText}
     */
    public IMGText getText() {
        return mText;
    }

    @Override
    public void onContentTap() {
        // getContext must be a FragmentActivity, otherwise the cast throws.
        TextEditorDialogFragment.show((FragmentActivity) getContext(), mText).setOnEditChangle(this);

    }

    @Override
    public void onEditChange(IMGText imgtext) {
        // The dialog sends a new IMGText for every edit, so the model is replaced rather than
        // updated; its color is the one the dialog was opened with.
        mText=imgtext;
        if (imgtext != null && mTextView != null) {
            mTextView.setText(mText.getText());
            mTextView.setTextColor(mText.getColor());
        }
    }
}
