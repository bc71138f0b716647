/*
 * Binds the view_amap_title_detail layout, a RelativeLayout root, to seven child views: two
 * ImageViews, a FrameLayout, two LinearLayouts and two TextViews. The inflate overloads create the
 * tree and delegate to bind. bind finds each child by ID in declaration order and stops at the
 * first one missing, throwing a NullPointerException that names it. A returned binding therefore
 * always holds seven non-null references, all found under one root.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * @ClassName : ViewAmapTitleDetailBinding
 */
public final class ViewAmapTitleDetailBinding implements ViewBinding {

   /**
    * @Field rootView : 当前布局文件的根布局
    */
   private final RelativeLayout rootView;

   public final ImageView ivTitleDetailLeft;

   public final ImageView ivTitleDetailRight;

   /**
    * This field is typed as FrameLayout. If the view with ID iv_title_detail_right_lottie is of
    * another type, the assignment in bind throws ClassCastException.
    */
   public final FrameLayout ivTitleDetailRightLottie;

   /**
    * llAmapHeadSearchGroup and llAmapSearchLeft are both looked up as LinearLayout and must be
    * that type in the layout.
    */
   public final LinearLayout llAmapHeadSearchGroup;

   public final LinearLayout llAmapSearchLeft;

   public final TextView textArea;

   public final TextView tvTitleDetailCenter;

   /**
    * The constructor is private; only bind creates instances, and only after all seven lookups
    * succeed.
    */
   private ViewAmapTitleDetailBinding(
           RelativeLayout rootView,
           ImageView ivTitleDetailLeft,
           ImageView ivTitleDetailRight,
           FrameLayout ivTitleDetailRightLottie,
           LinearLayout llAmapHeadSearchGroup,
           LinearLayout llAmapSearchLeft,
           TextView textArea,
           TextView tvTitleDetailCenter) {
      this.rootView = rootView;
      this.ivTitleDetailLeft = ivTitleDetailLeft;
      this.ivTitleDetailRight = ivTitleDetailRight;
      this.ivTitleDetailRightLottie = ivTitleDetailRightLottie;
      this.llAmapHeadSearchGroup = llAmapHeadSearchGroup;
      this.llAmapSearchLeft = llAmapSearchLeft;
      this.textArea = textArea;
      this.tvTitleDetailCenter = tvTitleDetailCenter;
   }

   /**
    * 返回根布局
    *
    * @return rootview
    */
   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater 把xml 文件转换为 View,
    * @return ViewAmapTitleDetailBinding
    */
   public static ViewAmapTitleDetailBinding inflate(LayoutInflater inflater) {
      // No parent is used, so the returned root is detached and has no parent layout params yet.
      return inflate(inflater, null, false);
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater XML转换View
    * @param parent ViewGroup
    * @param attachToParent 是否被添加到父布局
    * @return ViewAmapTitleDetailBinding
    */
   public static ViewAmapTitleDetailBinding inflate(
           LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With false, inflate returns the layout root itself, which is what bind expects to search.
      View root = inflater.inflate(R.layout.view_amap_title_detail, parent, false);
      if (attachToParent) {
         // This requires a non-null parent when attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * 绑定已加载的根布局
    *
    * @param rootView 布局文件的根布局
    * @return ViewAmapTitleDetailBinding
    */
   public static ViewAmapTitleDetailBinding bind(View rootView) {
      // 按顺序查找必需的子视图，缺失时抛出异常
      int id;
      String missingName;
      // Every break in this block jumps to the throw after it, skipping the constructor call.
      missingId:
      {
         id = R.id.iv_title_detail_left;
         missingName = "ivTitleDetailLeft";
         ImageView ivTitleDetailLeft = rootView.findViewById(id);
         if (ivTitleDetailLeft == null) {
            break missingId;
         }

         id = R.id.iv_title_detail_right;
         missingName = "ivTitleDetailRight";
         ImageView ivTitleDetailRight = rootView.findViewById(id);
         if (ivTitleDetailRight == null) {
            break missingId;
         }

         // Example: if the left and right images are found but this view is not, missingName is
         // "ivTitleDetailRightLottie" and the four later lookups never run.
         id = R.id.iv_title_detail_right_lottie;
         missingName = "ivTitleDetailRightLottie";
         FrameLayout ivTitleDetailRightLottie = rootView.findViewById(id);
         if (ivTitleDetailRightLottie == null) {
            break missingId;
         }

         id = R.id.ll_amap_head_search_group;
         missingName = "llAmapHeadSearchGroup";
         LinearLayout llAmapHeadSearchGroup = rootView.findViewById(id);
         if (llAmapHeadSearchGroup == null) {
            break missingId;
         }

         id = R.id.ll_amap_search_left;
         missingName = "llAmapSearchLeft";
         LinearLayout llAmapSearchLeft = rootView.findViewById(id);
         if (llAmapSearchLeft == null) {
            break missingId;
         }

         id = R.id.text_area;
         missingName = "textArea";
         TextView textArea = rootView.findViewById(id);
         if (textArea == null) {
            break missingId;
         }

         id = R.id.tv_title_detail_center;
         missingName = "tvTitleDetailCenter";
         TextView tvTitleDetailCenter = rootView.findViewById(id);
         if (tvTitleDetailCenter == null) {
            break missingId;
         }

         // This throws ClassCastException unless the root is a RelativeLayout.
         return new ViewAmapTitleDetailBinding((RelativeLayout) rootView, ivTitleDetailLeft,
               ivTitleDetailRight, ivTitleDetailRightLottie, llAmapHeadSearchGroup,
               llAmapSearchLeft, textArea, tvTitleDetailCenter);
      }
      // The message uses the field name recorded just before the failed lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
