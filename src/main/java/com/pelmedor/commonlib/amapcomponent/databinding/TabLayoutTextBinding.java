/*
 * Binds the tab_layout_text layout, whose root is itself a TextView, and exposes a second TextView
 * field found under the platform ID android.R.id.text1. inflate creates the view and passes it to
 * bind. bind throws, naming "text1", if that lookup fails.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * @ClassName : TabLayoutTextBinding
 */
public final class TabLayoutTextBinding implements ViewBinding {

   /**
    * @Field rootView : 当前布局文件的根布局
    */
   private final TextView rootView;

   /**
    * This may be the same object as the root, since findViewById also matches the view it is
    * called on.
    */
   public final TextView text1;

   private TabLayoutTextBinding(
           TextView rootView, TextView text1) {
      this.rootView = rootView;
      this.text1 = text1;
   }

   /**
    * 返回根布局
    *
    * @return rootview
    */
   @Override
   public TextView getRoot() {
      return rootView;
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater 把xml 文件转换为 View,
    * @return TabLayoutTextBinding
    */
   public static TabLayoutTextBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * 加载布局并绑定视图
    *
    * @param inflater XML转换View
    * @param parent ViewGroup
    * @param attachToParent 是否被添加到父布局
    * @return TabLayoutTextBinding
    */
   public static TabLayoutTextBinding inflate(
           LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.tab_layout_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * 绑定已加载的根布局
    *
    * @param rootView 布局文件的根布局
    * @return TabLayoutTextBinding
    */
   public static TabLayoutTextBinding bind(View rootView) {
      // 查找必需的子视图，缺失时抛出异常
      int id;
      String missingName;
      missingId:
      {
         // This lookup uses the framework ID rather than one from this module's R class.
         id = android.R.id.text1;
         missingName = "text1";
         TextView text1 = rootView.findViewById(id);
         if (text1 == null) {
            break missingId;
         }

         // The cast requires the layout root to be a TextView; any other root type throws
         // ClassCastException.
         return new TabLayoutTextBinding((TextView) rootView, text1);
      }
      // With only one lookup, missingName can only be "text1" here.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
