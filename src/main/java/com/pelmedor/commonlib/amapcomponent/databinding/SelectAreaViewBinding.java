/*
 * Binds the select_area_view layout, whose root is a LinearLayoutCompat, to five FilterGridView
 * fields and five TextView fields numbered 1 to 5. The inflate overloads create the views and hand
 * the root to bind. bind finds all ten children by ID in a fixed order and constructs the binding
 * only once every one is present. If any lookup returns null, bind throws at once, naming the
 * first missing field, and skips the remaining lookups.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.filter.view.FilterGridView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * @ClassName : SelectAreaViewBinding
 */
public final class SelectAreaViewBinding implements ViewBinding {

   /**
    * @Field rootView : 当前布局文件的根布局
    */
   private final LinearLayoutCompat rootView;

   /**
    * gvContent1 to gvContent5 are the FilterGridView children with IDs gv_content1 to gv_content5;
    * each is non-null once bind returns.
    */
   public final FilterGridView gvContent1;

   public final FilterGridView gvContent2;

   public final FilterGridView gvContent3;

   public final FilterGridView gvContent4;

   public final FilterGridView gvContent5;

   /**
    * tvTitle1 to tvTitle5 map to tv_title1 to tv_title5 and are likewise non-null after binding.
    */
   public final TextView tvTitle1;

   public final TextView tvTitle2;

   public final TextView tvTitle3;

   public final TextView tvTitle4;

   public final TextView tvTitle5;

   /**
    * The constructor is private, so the non-null guarantee on all ten fields rests on bind being
    * its only caller.
    */
   private SelectAreaViewBinding(
         LinearLayoutCompat rootView,
         FilterGridView gvContent1,
         FilterGridView gvContent2,
         FilterGridView gvContent3,
         FilterGridView gvContent4,
         FilterGridView gvContent5,
         TextView tvTitle1,
         TextView tvTitle2,
         TextView tvTitle3,
         TextView tvTitle4,
         TextView tvTitle5) {
      this.rootView = rootView;
      this.gvContent1 = gvContent1;
      this.gvContent2 = gvContent2;
      this.gvContent3 = gvContent3;
      this.gvContent4 = gvContent4;
      this.gvContent5 = gvContent5;
      this.tvTitle1 = tvTitle1;
      this.tvTitle2 = tvTitle2;
      this.tvTitle3 = tvTitle3;
      this.tvTitle4 = tvTitle4;
      this.tvTitle5 = tvTitle5;
   }

   /**
    * 返回根布局
    *
    * @return rootview
    */
   @Override
   public LinearLayoutCompat getRoot() {
      return rootView;
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater 把xml 文件转换为 View,
    * @return SelectAreaViewBinding
    */
   public static SelectAreaViewBinding inflate(LayoutInflater inflater) {
      // This convenience form uses no parent and attaches nothing, so the root gets no parent
      // layout params.
      return inflate(inflater, null, false);
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater XML转换View
    * @param parent ViewGroup
    * @param attachToParent 是否被添加到父布局
    * @return SelectAreaViewBinding
    */
   public static SelectAreaViewBinding inflate(
         LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view equal to the layout root; attaching, when requested,
      // is done separately on the next lines.
      View root = inflater.inflate(R.layout.select_area_view, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true, otherwise this call throws
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * 绑定已加载的根布局
    *
    * @param rootView 布局文件的根布局
    * @return SelectAreaViewBinding
    */
   public static SelectAreaViewBinding bind(View rootView) {
      // 按顺序查找必需的子视图，缺失时抛出异常
      int id;
      String missingName;
      // All ten checks share this label, so each failure leaves through the same throw with
      // missingName already set.
      missingId:
      {
         // Grid views are checked before titles. If gv_content3 and tv_title1 are both absent, the
         // error names "gvContent3" because that lookup is reached first.
         id = R.id.gv_content1;
         missingName = "gvContent1";
         FilterGridView gvContent1 = rootView.findViewById(id);
         if (gvContent1 == null) {
            break missingId;
         }

         id = R.id.gv_content2;
         missingName = "gvContent2";
         FilterGridView gvContent2 = rootView.findViewById(id);
         if (gvContent2 == null) {
            break missingId;
         }

         id = R.id.gv_content3;
         missingName = "gvContent3";
         FilterGridView gvContent3 = rootView.findViewById(id);
         if (gvContent3 == null) {
            break missingId;
         }

         id = R.id.gv_content4;
         missingName = "gvContent4";
         FilterGridView gvContent4 = rootView.findViewById(id);
         if (gvContent4 == null) {
            break missingId;
         }

         id = R.id.gv_content5;
         missingName = "gvContent5";
         FilterGridView gvContent5 = rootView.findViewById(id);
         if (gvContent5 == null) {
            break missingId;
         }

         id = R.id.tv_title1;
         missingName = "tvTitle1";
         TextView tvTitle1 = rootView.findViewById(id);
         if (tvTitle1 == null) {
            break missingId;
         }

         id = R.id.tv_title2;
         missingName = "tvTitle2";
         TextView tvTitle2 = rootView.findViewById(id);
         if (tvTitle2 == null) {
            break missingId;
         }

         id = R.id.tv_title3;
         missingName = "tvTitle3";
         TextView tvTitle3 = rootView.findViewById(id);
         if (tvTitle3 == null) {
            break missingId;
         }

         id = R.id.tv_title4;
         missingName = "tvTitle4";
         TextView tvTitle4 = rootView.findViewById(id);
         if (tvTitle4 == null) {
            break missingId;
         }

         id = R.id.tv_title5;
         missingName = "tvTitle5";
         TextView tvTitle5 = rootView.findViewById(id);
         if (tvTitle5 == null) {
            break missingId;
         }

         // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
         return new SelectAreaViewBinding(
             (LinearLayoutCompat) rootView, gvContent1, gvContent2, gvContent3, gvContent4,
             gvContent5, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
      }
      // The message carries the field name, for example "tvTitle4", not the numeric resource ID.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
