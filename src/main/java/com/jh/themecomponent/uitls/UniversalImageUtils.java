/*
 * Hands out Android drawable resource ids for the theme component's icons and images through one
 * object, so callers use getters instead of the library's R class. Each getter takes no input,
 * keeps no state and returns one fixed R.drawable int; callers get the object from getInstance and
 * then call whichever getter they need.
 */
package com.jh.themecomponent.uitls;

import com.pelmedor.commonlib.themecomponent.R;

public class UniversalImageUtils {
    /**
     * Read by getInstance; when it is null, that method builds and returns a new object.
     */
    private static UniversalImageUtils instance;
    public static UniversalImageUtils getInstance(){
        if(instance == null){
            return new UniversalImageUtils();
        } else {
            return instance;
        }
    }

    /**
     * Returned values are resource ids, not drawables; pass them to APIs such as setImageResource
     * or a Resources lookup to get the image.
     */
    public int getIconBackDark(){
        return R.drawable.icon_back_dark;
    }

    public int getIconBackWhite(){
        return R.drawable.icon_back_white;
    }

    public int getIconAddWhite(){
        return R.drawable.icon_add_white;
    }

    public int getIconListDark(){
        return R.drawable.icon_list_dark;
    }

    public int getIconAddDark(){
        return R.drawable.icon_add_dark;
    }

    public int getIconSearchDark(){
        return R.drawable.icon_search_dark;
    }

    public int getIconFilterDark(){
        return R.drawable.icon_filter_dark;
    }

    public int getIconCollectDark(){
        return R.drawable.icon_collect_dark;
    }

    public int getIconShareDark(){
        return R.drawable.icon_share_dark;
    }

    public int getIconTelDark(){
        return R.drawable.icon_tel_dark;
    }

    public int getIconMoreDark(){
        return R.drawable.icon_more_dark;
    }

    public int getIconExportDark(){
        return R.drawable.icon_export_dark;
    }

    public int getIconCalendar(){
        return R.drawable.icon_calendar;
    }

    public int getIconRightArrowDark(){
        return R.drawable.icon_right_arrow_dark;
    }

    public int getIconDownArrowDark(){
        return R.drawable.icon_down_arrow_dark;
    }

    public int getIconEditDark(){
        return R.drawable.icon_edit_dark;
    }

    public int getIconCircleReduce(){
        return R.drawable.icon_circle_reduce;
    }

    public int getIconCircleAdd(){
        return R.drawable.icon_circle_add;
    }

    public int getIconUnselect(){
        return R.drawable.icon_unselect;
    }

    public int getIconSelected(){
        return R.drawable.icon_selected;
    }

    public int getIconUpArrowDark(){
        return R.drawable.icon_up_arrow_dark;
    }

    public int getIconRightArrowGray(){
        return R.drawable.icon_right_arrow_gray;
    }

    public int getIconCloseDark(){
        return R.drawable.icon_close_dark;
    }

    public int getIconDownArrowSmall(){
        return R.drawable.icon_down_arrow_small;
    }

    public int getIconDownDark(){
        return R.drawable.icon_down_dark;
    }


    /**
     * As with every getter here, the method name mirrors the R field, so renaming a drawable file
     * in the library means changing that field reference too.
     */
    public int getIconZhengDark(){
        return R.drawable.icon_zheng_dark;
    }

    public int getIconShiDark(){
        return R.drawable.icon_shi_dark;
    }

    public int getIconAnDark(){
        return R.drawable.icon_an_dark;
    }

    public int getIconWriteDark(){
        return R.drawable.icon_write_dark;
    }

    public int getIconAmplifyDark(){
        return R.drawable.icon_amplify_dark;
    }

    public int getIconScaleDark(){
        return R.drawable.icon_scale_dark;
    }

    public int getIconDeleteDark(){
        return R.drawable.icon_delete_dark;
    }

    /**
     * The remaining getters return ids from the img_ family of drawables, resolved the same way.
     */
    public int getImgNoData(){
        return R.drawable.img_no_data;
    }

    public int getImgDataFalse(){
        return R.drawable.img_data_false;
    }

    public int getImgNoNetWork(){
        return R.drawable.img_no_network;
    }

    public int getImgNetworkError(){
        return R.drawable.img_network_error;
    }
}
