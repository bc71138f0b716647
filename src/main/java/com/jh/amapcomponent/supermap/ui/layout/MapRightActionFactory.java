package com.jh.amapcomponent.supermap.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.menu.FieldRefactor;
import com.jh.menu.JHMenuItem;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * Builds the map's right-hand action list: one entry a menu item (its icon over its name), a tap
 * handled by the menu template component as the app's other menus are.
 */
public class MapRightActionFactory {
    private final Context mContext;

    public MapRightActionFactory(Context context) {
        mContext = context;
    }

    public void addView(LinearLayout parent, List<JHMenuItem> items) {
        // A missing parent or list adds nothing. Existing children are kept, so calling again
        // appends.
        if (parent == null || items == null) {
            return;
        }
        // Looked up once for all entries. Without the menu template component this is null, and
        // entries show but do nothing on tap.
        IrectangleTwoStagePlacerData clickServer = (IrectangleTwoStagePlacerData) ImplerControl.getInstance()
                .getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
        for (JHMenuItem item : items) {
            LinearLayout entry = new LinearLayout(mContext);
            entry.setOrientation(LinearLayout.VERTICAL);
            entry.setGravity(Gravity.CENTER);
            // Sizes are given in dp and converted, so they scale with screen density.
            int pad = TextUtil.dp2px(mContext, 6);
            entry.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(mContext);
            int size = TextUtil.dp2px(mContext, 24);
            entry.addView(icon, new LinearLayout.LayoutParams(size, size));
            JHImageLoader.with(mContext).asSquare().placeHolder(R.drawable.ic_public_place_img)
                    .url(FieldRefactor.INSTANCE.refactorUrlPattern(item)).into(icon);
            // An entry without a name shows only its icon.
            if (!TextUtils.isEmpty(item.getName())) {
                TextView name = new TextView(mContext);
                name.setTextSize(10);
                name.setText(item.getName());
                entry.addView(name);
            }
            if (clickServer != null) {
                clickServer.setClickListener(entry, item);
            }
            parent.addView(entry);
        }
    }
}
