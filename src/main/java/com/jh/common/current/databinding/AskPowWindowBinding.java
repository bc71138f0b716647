/*
 * Gives typed access to the six views with IDs in the ask_pow_window layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree from the layout and hands it to bind.
 * A caller can also pass an already inflated tree straight to bind. bind finds each view by ID and
 * builds the holder only when all six are present, so a returned instance has no null fields.
 */
package com.jh.common.current.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.common.current.R;

/**
 * Holds a reference to the view hierarchy of the ask_pow_window layout,
 * with a field for every view that has an ID in it.
 */
public final class AskPowWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View centLine;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private AskPowWindowBinding(@NonNull LinearLayout rootView, @NonNull View centLine,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond, @NonNull TextView tvContent,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.centLine = centLine;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.tvContent = tvContent;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPowWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPowWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout params.
    // Attaching is done by hand below, so a null parent with attachToParent true fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.ask_pow_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPowWindowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // A break jumps past the return to the throw. missingId is reassigned before each lookup, so
    // it still holds the name being looked up when that break happens.
    missingId: {
      missingId = "centLine";
      View centLine = rootView.findViewById(R.id.cent_line);
      if (centLine == null) {
        break missingId;
      }

      missingId = "llFirst";
      LinearLayout llFirst = rootView.findViewById(R.id.ll_first);
      if (llFirst == null) {
        break missingId;
      }

      missingId = "llSecond";
      LinearLayout llSecond = rootView.findViewById(R.id.ll_second);
      if (llSecond == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvFirst";
      TextView tvFirst = rootView.findViewById(R.id.tv_first);
      if (tvFirst == null) {
        break missingId;
      }

      missingId = "tvSecond";
      TextView tvSecond = rootView.findViewById(R.id.tv_second);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new AskPowWindowBinding((LinearLayout) rootView, centLine, llFirst, llSecond,
          tvContent, tvFirst, tvSecond);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
