/*
 * Holds typed references into the risk_point_choose_3 layout: a LinearLayout root, one ImageView
 * and one TextView. Callers either inflate the layout through an inflate overload or bind an
 * existing root. Both paths end in bind, which checks each required child and throws, naming the
 * first one that is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * @ClassName : RiskPointChoose3Binding
 */
public final class RiskPointChoose3Binding implements ViewBinding {

   /**
    * @Field rootView : 当前布局文件的根布局
    */
   private final LinearLayout rootView;

   /**
    * @Field ivSelected3 : 选择图标
    */
   public final ImageView ivSelected3;

   /**
    * @Field tvName3 : 名称
    */
   public final TextView tvName3;

   private RiskPointChoose3Binding(
         LinearLayout rootView, ImageView ivSelected3, TextView tvName3) {
      this.rootView = rootView;
      this.ivSelected3 = ivSelected3;
      this.tvName3 = tvName3;
   }

   /**
    * 返回根布局
    *
    * @return rootview
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater 把xml 文件转换为 View,
    * @return RiskPointChoose3Binding
    */
   public static RiskPointChoose3Binding inflate(LayoutInflater inflater) {
      // This is the same as inflating without a parent: the root is not attached and receives no
      // parent layout params.
      return inflate(inflater, null, false);
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater XML转换View
    * @param parent ViewGroup
    * @param attachToParent 是否被添加到父布局
    * @return RiskPointChoose3Binding
    */
   public static RiskPointChoose3Binding inflate(
         LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false keeps inflate returning the layout root, which bind then searches;
      // attachToParent is handled by hand afterwards.
      View root = inflater.inflate(R.layout.risk_point_choose_3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * 绑定已加载的根布局
    *
    * @param rootView 布局文件的根布局
    * @return RiskPointChoose3Binding
    */
   public static RiskPointChoose3Binding bind(View rootView) {
      // 按顺序查找必需的子视图，缺失时抛出异常
      int id;
      String missingName;
      missingId:
      {
         id = R.id.iv_selected_3;
         missingName = "ivSelected3";
         ImageView ivSelected3 = rootView.findViewById(id);
         if (ivSelected3 == null) {
            break missingId;
         }

         // This line is reached only when the icon was found, so a failure from here always
         // reports "tvName3".
         id = R.id.tv_name_3;
         missingName = "tvName3";
         TextView tvName3 = rootView.findViewById(id);
         if (tvName3 == null) {
            break missingId;
         }

         // findViewById searches the root and its descendants, so the two children may sit at any
         // depth. The root must be a LinearLayout for this cast.
         return new RiskPointChoose3Binding((LinearLayout) rootView, ivSelected3, tvName3);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
