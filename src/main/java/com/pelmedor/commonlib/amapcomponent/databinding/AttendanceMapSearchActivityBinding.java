/*
 * Binds the attendance map search screen's layout to typed references for thirteen child views. A
 * caller gets an instance either through an inflate overload, which inflates the layout and hands
 * its root to bind, or by calling bind directly on a view tree that is already inflated. bind
 * looks up each child by resource id and either builds the holder or throws an exception naming
 * the first view it could not find. Afterwards, callers read the public final fields and getRoot,
 * which all refer to the one tree that was bound.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Holds the root plus thirteen child references, each set once in the constructor, so an instance
 * stays tied to the single tree it was bound from.
 */
public final class AttendanceMapSearchActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attendanceMapIvCheck;

  @NonNull
  public final ImageView attendanceMapIvSearch;

  @NonNull
  public final ImageView attendanceMapIvSearchClear;

  /**
   * Held only as a plain View, so only View methods such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View attendanceMapLine;

  @NonNull
  public final LinearLayout attendanceMapLlBottom;

  @NonNull
  public final LinearLayout attendanceMapLlBottomCount;

  @NonNull
  public final LinearLayout attendanceMapLlSearch;

  @NonNull
  public final RecyclerView attendanceMapRecycleView;

  @NonNull
  public final RelativeLayout attendanceMapRlTitle;

  @NonNull
  public final TextView attendanceMapTvCheck;

  @NonNull
  public final TextView attendanceMapTvConfirm;

  @NonNull
  public final TextView attendanceMapTvNoData;

  /**
   * Declared as EditText, so callers can read and edit its text without a cast.
   */
  @NonNull
  public final EditText attendanceMapTvSearch;

  /**
   * Private, so instances come only from bind, which passes a reference only after its lookup
   * returned non-null.
   */
  private AttendanceMapSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attendanceMapIvCheck, @NonNull ImageView attendanceMapIvSearch,
      @NonNull ImageView attendanceMapIvSearchClear, @NonNull View attendanceMapLine,
      @NonNull LinearLayout attendanceMapLlBottom, @NonNull LinearLayout attendanceMapLlBottomCount,
      @NonNull LinearLayout attendanceMapLlSearch, @NonNull RecyclerView attendanceMapRecycleView,
      @NonNull RelativeLayout attendanceMapRlTitle, @NonNull TextView attendanceMapTvCheck,
      @NonNull TextView attendanceMapTvConfirm, @NonNull TextView attendanceMapTvNoData,
      @NonNull EditText attendanceMapTvSearch) {
    this.rootView = rootView;
    this.attendanceMapIvCheck = attendanceMapIvCheck;
    this.attendanceMapIvSearch = attendanceMapIvSearch;
    this.attendanceMapIvSearchClear = attendanceMapIvSearchClear;
    this.attendanceMapLine = attendanceMapLine;
    this.attendanceMapLlBottom = attendanceMapLlBottom;
    this.attendanceMapLlBottomCount = attendanceMapLlBottomCount;
    this.attendanceMapLlSearch = attendanceMapLlSearch;
    this.attendanceMapRecycleView = attendanceMapRecycleView;
    this.attendanceMapRlTitle = attendanceMapRlTitle;
    this.attendanceMapTvCheck = attendanceMapTvCheck;
    this.attendanceMapTvConfirm = attendanceMapTvConfirm;
    this.attendanceMapTvNoData = attendanceMapTvNoData;
    this.attendanceMapTvSearch = attendanceMapTvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceMapSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to resolve against
    // and the root stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceMapSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater: parent only supplies layout params here, and inflate
    // therefore returns the layout's own root rather than the parent, which is what bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.attendance_map_search_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceMapSearchActivityBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // Every break leaves this labeled block with missingId still holding the name just assigned;
    // the return inside the block runs only when all thirteen lookups succeed.
    missingId: {
      missingId = "attendanceMapIvCheck";
      ImageView attendanceMapIvCheck = rootView.findViewById(R.id.attendance_map_iv_check);
      if (attendanceMapIvCheck == null) {
        break missingId;
      }

      missingId = "attendanceMapIvSearch";
      ImageView attendanceMapIvSearch = rootView.findViewById(R.id.attendance_map_iv_search);
      if (attendanceMapIvSearch == null) {
        break missingId;
      }

      missingId = "attendanceMapIvSearchClear";
      ImageView attendanceMapIvSearchClear = rootView.findViewById(R.id.attendance_map_iv_search_clear);
      if (attendanceMapIvSearchClear == null) {
        break missingId;
      }

      missingId = "attendanceMapLine";
      View attendanceMapLine = rootView.findViewById(R.id.attendance_map_line);
      if (attendanceMapLine == null) {
        break missingId;
      }

      missingId = "attendanceMapLlBottom";
      LinearLayout attendanceMapLlBottom = rootView.findViewById(R.id.attendance_map_ll_bottom);
      if (attendanceMapLlBottom == null) {
        break missingId;
      }

      missingId = "attendanceMapLlBottomCount";
      LinearLayout attendanceMapLlBottomCount = rootView.findViewById(R.id.attendance_map_ll_bottom_count);
      if (attendanceMapLlBottomCount == null) {
        break missingId;
      }

      missingId = "attendanceMapLlSearch";
      LinearLayout attendanceMapLlSearch = rootView.findViewById(R.id.attendance_map_ll_search);
      if (attendanceMapLlSearch == null) {
        break missingId;
      }

      missingId = "attendanceMapRecycleView";
      RecyclerView attendanceMapRecycleView = rootView.findViewById(R.id.attendance_map_recycleView);
      if (attendanceMapRecycleView == null) {
        break missingId;
      }

      missingId = "attendanceMapRlTitle";
      RelativeLayout attendanceMapRlTitle = rootView.findViewById(R.id.attendance_map_rl_title);
      if (attendanceMapRlTitle == null) {
        break missingId;
      }

      missingId = "attendanceMapTvCheck";
      TextView attendanceMapTvCheck = rootView.findViewById(R.id.attendance_map_tv_check);
      if (attendanceMapTvCheck == null) {
        break missingId;
      }

      missingId = "attendanceMapTvConfirm";
      TextView attendanceMapTvConfirm = rootView.findViewById(R.id.attendance_map_tv_confirm);
      if (attendanceMapTvConfirm == null) {
        break missingId;
      }

      missingId = "attendanceMapTvNoData";
      TextView attendanceMapTvNoData = rootView.findViewById(R.id.attendance_map_tv_noData);
      if (attendanceMapTvNoData == null) {
        break missingId;
      }

      missingId = "attendanceMapTvSearch";
      EditText attendanceMapTvSearch = rootView.findViewById(R.id.attendance_map_tv_search);
      if (attendanceMapTvSearch == null) {
        break missingId;
      }

      // The found children are passed in the constructor's parameter order; the cast is the only
      // place the root's type is checked.
      return new AttendanceMapSearchActivityBinding((ConstraintLayout) rootView,
          attendanceMapIvCheck, attendanceMapIvSearch, attendanceMapIvSearchClear,
          attendanceMapLine, attendanceMapLlBottom, attendanceMapLlBottomCount,
          attendanceMapLlSearch, attendanceMapRecycleView, attendanceMapRlTitle,
          attendanceMapTvCheck, attendanceMapTvConfirm, attendanceMapTvNoData, attendanceMapTvSearch);
    }
    // Example: if the first four views are found but R.id.attendance_map_line is absent, missingId
    // was just set to attendanceMapLine, so the message reads "Missing required view with ID:
    // attendanceMapLine", and the later nine lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
