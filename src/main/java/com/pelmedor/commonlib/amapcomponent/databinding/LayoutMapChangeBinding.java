/*
 * Binds layout_map_change, a FrameLayout root holding an inner FrameLayout, two
 * ChooseAmapThreeRecycleView lists and a TextView. inflate builds the tree and hands it to bind,
 * which looks up the four IDs in order. The first one not found is named in a
 * NullPointerException. Otherwise all four views and the root go to the private constructor.
 * rlPopupRoot is found through rl_popup_root, the same ID the layout_fillter_template binding
 * uses.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.filter.view.ChooseAmapThreeRecycleView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutMapChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlPopupRoot;

  @NonNull
  public final ChooseAmapThreeRecycleView rvAmapEvent;

  @NonNull
  public final ChooseAmapThreeRecycleView rvMapTemplate;

  @NonNull
  public final TextView tvEventNick;

  private LayoutMapChangeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rlPopupRoot, @NonNull ChooseAmapThreeRecycleView rvAmapEvent,
      @NonNull ChooseAmapThreeRecycleView rvMapTemplate, @NonNull TextView tvEventNick) {
    this.rootView = rootView;
    this.rlPopupRoot = rlPopupRoot;
    this.rvAmapEvent = rvAmapEvent;
    this.rvMapTemplate = rvMapTemplate;
    this.tvEventNick = tvEventNick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done afterwards by addView, which
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_map_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      FrameLayout rlPopupRoot = rootView.findViewById(R.id.rl_popup_root);
      if (rlPopupRoot == null) {
        id = "rlPopupRoot";
        break missingId;
      }

      // rvAmapEvent and rvMapTemplate share a type but have separate IDs, so each lookup is
      // checked on its own and either one can be the one reported.
      ChooseAmapThreeRecycleView rvAmapEvent = rootView.findViewById(R.id.rv_amap_event);
      if (rvAmapEvent == null) {
        id = "rvAmapEvent";
        break missingId;
      }

      ChooseAmapThreeRecycleView rvMapTemplate = rootView.findViewById(R.id.rv_map_template);
      if (rvMapTemplate == null) {
        id = "rvMapTemplate";
        break missingId;
      }

      TextView tvEventNick = rootView.findViewById(R.id.tv_event_nick);
      if (tvEventNick == null) {
        id = "tvEventNick";
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new LayoutMapChangeBinding((FrameLayout) rootView, rlPopupRoot, rvAmapEvent,
          rvMapTemplate, tvEventNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
