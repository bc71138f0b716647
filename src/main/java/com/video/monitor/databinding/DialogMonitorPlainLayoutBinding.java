/*
 * Binds layout dialog_monitor_plain_layout: three ImageViews, an inner LinearLayout and five
 * TextViews under a LinearLayout root. The inflate overloads produce the tree and pass its root to
 * bind. bind searches the nine IDs in field order and throws NullPointerException naming the first
 * absent one; otherwise it stores all nine through the private constructor. getRoot returns the
 * outer root, whereas rltContent is a separate child found by ID.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class DialogMonitorPlainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAudioState;

  @NonNull
  public final ImageView imgSrc;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout rltContent;

  @NonNull
  public final TextView textSure;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textview01;

  @NonNull
  public final TextView textview02;

  @NonNull
  public final TextView textview03;

  private DialogMonitorPlainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAudioState, @NonNull ImageView imgSrc, @NonNull ImageView imgVideo,
      @NonNull LinearLayout rltContent, @NonNull TextView textSure, @NonNull TextView textTitle,
      @NonNull TextView textview01, @NonNull TextView textview02, @NonNull TextView textview03) {
    this.rootView = rootView;
    this.imgAudioState = imgAudioState;
    this.imgSrc = imgSrc;
    this.imgVideo = imgVideo;
    this.rltContent = rltContent;
    this.textSure = textSure;
    this.textTitle = textTitle;
    this.textview01 = textview01;
    this.textview02 = textview02;
    this.textview03 = textview03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorPlainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorPlainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so bind always
    // receives the layout root and not parent.
    View root = inflater.inflate(R.layout.dialog_monitor_plain_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorPlainLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each findViewById result is cast to the field's declared type on assignment, so a view of
    // another class at one of these IDs throws ClassCastException rather than reaching the
    // missingId path. A null result instead records the field name and exits the block. With
    // textview_02 missing, the message is "Missing required view with ID: textview02" and
    // textview_03 is never searched.
    missingId: {
      id = R.id.img_audio_state;
      ImageView imgAudioState = rootView.findViewById(id);
      if (imgAudioState == null) {
        missingId = "imgAudioState";
        break missingId;
      }

      id = R.id.img_src;
      ImageView imgSrc = rootView.findViewById(id);
      if (imgSrc == null) {
        missingId = "imgSrc";
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        missingId = "imgVideo";
        break missingId;
      }

      id = R.id.rlt_content;
      LinearLayout rltContent = rootView.findViewById(id);
      if (rltContent == null) {
        missingId = "rltContent";
        break missingId;
      }

      id = R.id.text_sure;
      TextView textSure = rootView.findViewById(id);
      if (textSure == null) {
        missingId = "textSure";
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      id = R.id.textview_01;
      TextView textview01 = rootView.findViewById(id);
      if (textview01 == null) {
        missingId = "textview01";
        break missingId;
      }

      id = R.id.textview_02;
      TextView textview02 = rootView.findViewById(id);
      if (textview02 == null) {
        missingId = "textview02";
        break missingId;
      }

      id = R.id.textview_03;
      TextView textview03 = rootView.findViewById(id);
      if (textview03 == null) {
        missingId = "textview03";
        break missingId;
      }

      // Every field is non-null at this point, which matches the @NonNull contract of the
      // constructor.
      return new DialogMonitorPlainLayoutBinding((LinearLayout) rootView, imgAudioState, imgSrc,
          imgVideo, rltContent, textSure, textTitle, textview01, textview02, textview03);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
