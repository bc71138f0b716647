/*
 * An area chip for the area picker. It inflates a name label sized so four fit in a row, draws it
 * as selected or unselected, and reports taps to an ItemCallBack. In delete mode the corner icon
 * becomes a delete mark and a tap reports a delete and then a selection. Otherwise a tap changes
 * the chip's look and the item's select flag before onAreaItem is called. The chip keeps the last
 * non-null AreaInfoData it was given and writes that object's select flag directly, so the flag is
 * shared with every holder of the same object.
 */
package com.jh.intelligentcommunicate.area.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;

public class AreaRadioSelectItemLayout extends FrameLayout {
    private TextView mName;
    private ImageView iv_select;
    private Context context;
    private AreaInfoData mAreaInfoData;
    private boolean mIsShowDel = false;

    public AreaRadioSelectItemLayout(Context context) {
        this(context, null);
    }

    public AreaRadioSelectItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public void init() {
        View view = inflate(getContext(), R.layout.area_select_item_layout_communicate, this);
        mName = view.findViewById(R.id.tv_name);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // Four labels fit a row: screen width minus four dimen_8 gaps and two dimen_13 margins,
        // divided by 4; with 1080 px, 24 px and 39 px this is (1080 - 96 - 78) / 4 = 226 px after
        // truncation.
        layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels
                - (int)context.getResources().getDimension(R.dimen.dimen_8) * 4
                - (int)context.getResources().getDimension(R.dimen.dimen_13) * 2) / 4;
        layoutParams.height = (int)context.getResources().getDimension(R.dimen.dimen_45);
        mName.setLayoutParams(layoutParams);

        iv_select = view.findViewById(R.id.iv_select);
        // This runs from the constructor, before any item can be set, so mAreaInfoData is still
        // null and the data step below is skipped at that point.
        setShowDel(mIsShowDel);
        if (mAreaInfoData != null) {
            setAreaInfoData(mAreaInfoData);
        }
        mName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a callback is set.
                if (mItemCallBack != null) {
                    if (mIsShowDel) {
                        mItemCallBack.onDelAreaItem(mAreaInfoData);
                        mItemCallBack.onSelectAreaItem(mAreaInfoData, AreaRadioSelectItemLayout.this);
                    } else {
                        // Level "3" chips toggle, because setAreaStatus takes the current flag for
                        // that level and flips it; chips of any other level are forced to
                        // selected.
                        if (mAreaInfoData.getLevel().equals("3")) {
                            setAreaStatus(mAreaInfoData.isSelect(), mAreaInfoData);
                        } else {
                            setAreaStatus(true, mAreaInfoData);
                        }
                        mItemCallBack.onAreaItem(mAreaInfoData, AreaRadioSelectItemLayout.this);
                    }
                }
            }
        });
    }

    /**
     * For level "3" the flag is the current state and is inverted, so true ends unselected and the
     * chip's stored item is written. For other levels the flag is the target state and the passed
     * item is written.
     */
    public void setAreaStatus(boolean isSelect, AreaInfoData areaInfoData) {
        if (areaInfoData.getLevel().equals("3")) {
            if (isSelect) {
                mName.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
                mName.setTextColor(Color.parseColor("#5E637B"));
                iv_select.setVisibility(GONE);
                mAreaInfoData.setSelect(false);
            } else {
                mName.setBackgroundResource(R.drawable.shape_choose_lable_select);
                mName.setTextColor(Color.parseColor("#599199"));
                iv_select.setVisibility(VISIBLE);
                mAreaInfoData.setSelect(true);
            }
        } else {
            if (!isSelect) {
                mName.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
                mName.setTextColor(Color.parseColor("#5E637B"));
                iv_select.setVisibility(GONE);
                areaInfoData.setSelect(false);
            } else {
                mName.setBackgroundResource(R.drawable.shape_choose_lable_select);
                mName.setTextColor(Color.parseColor("#599199"));
                iv_select.setVisibility(VISIBLE);
                areaInfoData.setSelect(true);
            }
        }
    }

    public void setAreaInfoData(AreaInfoData areaInfoData) {
        // Text and look are applied only once the views exist; before that the call just stores
        // the item.
        if (areaInfoData != null)
            mAreaInfoData = areaInfoData;
        if (mName != null && mAreaInfoData != null) {
            mName.setText(mAreaInfoData.getName());
            // The selected check reads the field, so calling this with null after data is set
            // refreshes from the stored item.
            if (mAreaInfoData.isSelect() && !mIsShowDel) {
                mName.setBackgroundResource(R.drawable.shape_choose_lable_select);
                mName.setTextColor(Color.parseColor("#599199"));
                iv_select.setVisibility(VISIBLE);
            } else if (mIsShowDel) {
                mName.setTextColor(Color.parseColor("#5E637B"));
                iv_select.setVisibility(VISIBLE);
            } else {
                mName.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
                mName.setTextColor(Color.parseColor("#5E637B"));
                iv_select.setVisibility(GONE);
            }
        }
    }

    /**
     * Only the corner icon changes here; the label's look is drawn by setAreaInfoData.
     */
    public void setShowDel(boolean isShow) {
        mIsShowDel = isShow;
        if (isShow && iv_select != null) {
            iv_select.setImageDrawable(getContext().getDrawable(R.drawable.iocn_delete_bottom_right));
        } else {
            iv_select.setImageDrawable(getContext().getDrawable(R.drawable.iocn_select_bottom_right));
        }
    }

    private ItemCallBack mItemCallBack;

    /**
     * onSelectAreaItem and onDelAreaItem come from taps in delete mode, and onAreaItem from taps
     * in normal mode.
     */
    public interface ItemCallBack {
        public void onSelectAreaItem(AreaInfoData areaInfoData, AreaRadioSelectItemLayout layout);

        public void onAreaItem(AreaInfoData areaInfoData, AreaRadioSelectItemLayout layout);

        public void onDelAreaItem(AreaInfoData areaInfoData);
    }

    public void setItemCallBack(ItemCallBack itemCallBack) {
        mItemCallBack = itemCallBack;
    }

}
