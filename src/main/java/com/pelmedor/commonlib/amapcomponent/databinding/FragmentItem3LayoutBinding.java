/*
 * Holds typed references into a LinearLayout-rooted layout with an EditText, an ImageView and a
 * RecyclerView. The ImageView and RecyclerView use the same id names as the item2 binding; only
 * the EditText id and the inflated layout differ. Both inflate methods end in bind. bind finds
 * every child once and hands them to the private constructor, so the fields stay fixed after
 * creation.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * A view binding class for the resource layout/fragment_item3_layout.xml.
 */
public final class FragmentItem3LayoutBinding implements ViewBinding {
  /**
   * bind obtains this by casting the supplied view to LinearLayout. A root of another type
   * therefore throws ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRiskPointItem3Search;

  @NonNull
  public final ImageView imgRiskPointSearch;

  @NonNull
  public final RecyclerView rcCommunityListRiskPoint;

  private FragmentItem3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRiskPointItem3Search, @NonNull ImageView imgRiskPointSearch,
      @NonNull RecyclerView rcCommunityListRiskPoint) {
    this.rootView = rootView;
    this.etRiskPointItem3Search = etRiskPointItem3Search;
    this.imgRiskPointSearch = imgRiskPointSearch;
    this.rcCommunityListRiskPoint = rcCommunityListRiskPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItem3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attachment. The caller must place
    // getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs.
    // Attachment happens only through addView, and that call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItem3LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order and stop at the first null. missingId always holds the name of
    // the view searched for last, which is the one that was missing when the block is left by
    // break.
    missingId: {
      id = R.id.et_risk_point_item3_search;
      missingId = "etRiskPointItem3Search";
      // The assignment casts whatever view has this id. A view of another class under this id
      // raises ClassCastException here, not the NullPointerException below.
      EditText etRiskPointItem3Search = rootView.findViewById(id);
      if (etRiskPointItem3Search == null) {
        break missingId;
      }

      id = R.id.img_risk_point_search;
      missingId = "imgRiskPointSearch";
      ImageView imgRiskPointSearch = rootView.findViewById(id);
      if (imgRiskPointSearch == null) {
        break missingId;
      }

      id = R.id.rc_community_list_risk_point;
      missingId = "rcCommunityListRiskPoint";
      RecyclerView rcCommunityListRiskPoint = rootView.findViewById(id);
      if (rcCommunityListRiskPoint == null) {
        break missingId;
      }

      // The constructor is only reached after all three views were found, which upholds the
      // @NonNull field annotations.
      return new FragmentItem3LayoutBinding((LinearLayout) rootView, etRiskPointItem3Search,
          imgRiskPointSearch, rcCommunityListRiskPoint);
    }
    // If the EditText id is absent, the message ends in etRiskPointItem3Search and neither of the
    // other two ids is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
