package com.jh.amapcomponent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Shows the warning image of an AI violation large; one dialog per screen, its image reloaded
 * when another violation is picked while it is open. A tap closes it.
 */
public class WarnImgDialog extends Dialog {
    private static WarnImgDialog instance;
    private final ImageView mImage;
    private String mUrl;
    private final Context mOwner;

    private WarnImgDialog(Context context) {
        super(context);
        mOwner = context;
        mImage = new ImageView(context);
        mImage.setAdjustViewBounds(true);
        mImage.setOnClickListener(v -> dismiss());
        setContentView(mImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static WarnImgDialog getInstance(Context context) {
        if (instance == null || instance.mOwner != context) {
            instance = new WarnImgDialog(context);
        }
        return instance;
    }

    public void setmUrl(String url) {
        mUrl = url;
    }

    @Override
    public void show() {
        super.show();
        reShowImg();
    }

    public void reShowImg() {
        JHImageLoader.with(getContext()).placeHolder(R.drawable.ic_public_place_img).error(R.drawable.ic_public_place_img).url(mUrl).into(mImage);
    }
}
