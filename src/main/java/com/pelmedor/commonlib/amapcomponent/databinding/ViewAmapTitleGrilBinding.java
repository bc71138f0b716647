/*
 * Binds the view_amap_title_gril layout, a LinearLayout root, to fifteen children: five
 * FrameLayouts, five ImageViews and five TextViews. Callers get an instance through inflate, which
 * creates the tree, or through bind on an existing root. bind checks the five FrameLayouts first,
 * then the five ImageViews, then the five TextViews. It throws on the first absent child, so a
 * returned binding never holds a null field.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * @ClassName : ViewAmapTitleGrilBinding
 */
public final class ViewAmapTitleGrilBinding implements ViewBinding {

   /**
    * @Field rootView : 当前布局文件的根布局
    */
   private final LinearLayout rootView;

   /**
    * @Field flAll : 全部
    */
   public final FrameLayout flAll;

   /**
    * @Field flFire : 消防
    */
   public final FrameLayout flFire;

   /**
    * @Field flGas : 燃气
    */
   public final FrameLayout flGas;

   public final FrameLayout flHealh;

   public final FrameLayout flRenting;

   /**
    * ivAll to ivRenting are the five ImageViews, each bound from the ID with the same spelling in
    * snake_case, such as iv_gas for ivGas.
    */
   public final ImageView ivAll;

   public final ImageView ivFire;

   public final ImageView ivGas;

   public final ImageView ivHealy;

   public final ImageView ivRenting;

   /**
    * These are the five TextViews whose IDs end in _num, such as tv_fire_num for tvFireNum; like
    * every field here, they are non-null after bind.
    */
   public final TextView tvAllNum;

   public final TextView tvFireNum;

   public final TextView tvGasNum;

   public final TextView tvHealyNum;

   public final TextView tvRentingNum;

   /**
    * Several arguments share a type, so swapping positions in the call from bind would still
    * compile yet bind the wrong view; that call lists them in this same order.
    */
   private ViewAmapTitleGrilBinding(
         LinearLayout rootView,
         FrameLayout flAll,
         FrameLayout flFire,
         FrameLayout flGas,
         FrameLayout flHealh,
         FrameLayout flRenting,
         ImageView ivAll,
         ImageView ivFire,
         ImageView ivGas,
         ImageView ivHealy,
         ImageView ivRenting,
         TextView tvAllNum,
         TextView tvFireNum,
         TextView tvGasNum,
         TextView tvHealyNum,
         TextView tvRentingNum) {
      this.rootView = rootView;
      this.flAll = flAll;
      this.flFire = flFire;
      this.flGas = flGas;
      this.flHealh = flHealh;
      this.flRenting = flRenting;
      this.ivAll = ivAll;
      this.ivFire = ivFire;
      this.ivGas = ivGas;
      this.ivHealy = ivHealy;
      this.ivRenting = ivRenting;
      this.tvAllNum = tvAllNum;
      this.tvFireNum = tvFireNum;
      this.tvGasNum = tvGasNum;
      this.tvHealyNum = tvHealyNum;
      this.tvRentingNum = tvRentingNum;
   }

   /**
    * 返回根布局
    *
    * @return rootview
    */
   @Override
   public LinearLayout getRoot() {
      // This returns the LinearLayout root cast in bind; for an inflated binding, it is the view
      // to add to a parent or set as content.
      return rootView;
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater 把xml 文件转换为 View,
    * @return ViewAmapTitleGrilBinding
    */
   public static ViewAmapTitleGrilBinding inflate(LayoutInflater inflater) {
      // No parent is used and nothing is attached, so the caller must add getRoot() to a view
      // hierarchy itself.
      return inflate(inflater, null, false);
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater XML转换View
    * @param parent ViewGroup
    * @param attachToParent 是否被添加到父布局
    * @return ViewAmapTitleGrilBinding
    */
   public static ViewAmapTitleGrilBinding inflate(
         LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching returns the layout root; parent, if given, only supplies
      // layout params.
      View root = inflater.inflate(R.layout.view_amap_title_gril, parent, false);
      if (attachToParent) {
         // A null parent here with attachToParent true throws NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * 绑定已加载的根布局
    *
    * @param rootView 布局文件的根布局
    * @return ViewAmapTitleGrilBinding
    */
   public static ViewAmapTitleGrilBinding bind(View rootView) {
      // 按顺序查找必需的子视图，缺失时抛出异常
      int id;
      String missingName;
      // This is the single exit for failures: break leaves the block, skips the constructor and
      // falls through to the throw.
      missingId:
      {
         // FrameLayouts are checked first. For example, if both fl_gas and iv_all are missing, the
         // error names "flGas" because it comes before the ImageView checks.
         id = R.id.fl_all;
         missingName = "flAll";
         FrameLayout flAll = rootView.findViewById(id);
         if (flAll == null) {
            break missingId;
         }

         id = R.id.fl_fire;
         missingName = "flFire";
         FrameLayout flFire = rootView.findViewById(id);
         if (flFire == null) {
            break missingId;
         }

         id = R.id.fl_gas;
         missingName = "flGas";
         FrameLayout flGas = rootView.findViewById(id);
         if (flGas == null) {
            break missingId;
         }

         id = R.id.fl_healh;
         missingName = "flHealh";
         FrameLayout flHealh = rootView.findViewById(id);
         if (flHealh == null) {
            break missingId;
         }

         id = R.id.fl_renting;
         missingName = "flRenting";
         FrameLayout flRenting = rootView.findViewById(id);
         if (flRenting == null) {
            break missingId;
         }

         id = R.id.iv_all;
         missingName = "ivAll";
         ImageView ivAll = rootView.findViewById(id);
         if (ivAll == null) {
            break missingId;
         }

         id = R.id.iv_fire;
         missingName = "ivFire";
         ImageView ivFire = rootView.findViewById(id);
         if (ivFire == null) {
            break missingId;
         }

         id = R.id.iv_gas;
         missingName = "ivGas";
         ImageView ivGas = rootView.findViewById(id);
         if (ivGas == null) {
            break missingId;
         }

         id = R.id.iv_healy;
         missingName = "ivHealy";
         ImageView ivHealy = rootView.findViewById(id);
         if (ivHealy == null) {
            break missingId;
         }

         id = R.id.iv_renting;
         missingName = "ivRenting";
         ImageView ivRenting = rootView.findViewById(id);
         if (ivRenting == null) {
            break missingId;
         }

         // TextViews come last, so an error naming a tv field means all ten FrameLayout and
         // ImageView lookups succeeded.
         id = R.id.tv_all_num;
         missingName = "tvAllNum";
         TextView tvAllNum = rootView.findViewById(id);
         if (tvAllNum == null) {
            break missingId;
         }

         id = R.id.tv_fire_num;
         missingName = "tvFireNum";
         TextView tvFireNum = rootView.findViewById(id);
         if (tvFireNum == null) {
            break missingId;
         }

         id = R.id.tv_gas_num;
         missingName = "tvGasNum";
         TextView tvGasNum = rootView.findViewById(id);
         if (tvGasNum == null) {
            break missingId;
         }

         id = R.id.tv_healy_num;
         missingName = "tvHealyNum";
         TextView tvHealyNum = rootView.findViewById(id);
         if (tvHealyNum == null) {
            break missingId;
         }

         id = R.id.tv_renting_num;
         missingName = "tvRentingNum";
         TextView tvRentingNum = rootView.findViewById(id);
         if (tvRentingNum == null) {
            break missingId;
         }

         // The root is cast to LinearLayout; a different root type throws ClassCastException here.
         return new ViewAmapTitleGrilBinding(
             (LinearLayout) rootView, flAll, flFire, flGas, flHealh, flRenting, ivAll, ivFire,
             ivGas, ivHealy, ivRenting, tvAllNum, tvFireNum, tvGasNum, tvHealyNum, tvRentingNum);
      }
      // missingName holds the field name set just before the failing lookup, for example
      // "tvRentingNum" if only the last view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
