/*
 * Inflates the list_group layout and binds six required views into final fields: three image
 * views, a RelativeLayout and two text views. Unlike the other bindings shown, the root here is a
 * LinearLayout. The inflate overloads create the view tree and pass it to bind. bind resolves each
 * id in turn and either returns a complete binding or throws with the resource name of the first
 * missing view.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class ListGroupBinding implements ViewBinding {
  /**
   * Holds the inflated root. bind casts it to LinearLayout, so the layout must have a LinearLayout
   * root, or binding fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView buttonIcon;

  public final RelativeLayout buttonLayout;

  public final ImageView countryFlag;

  public final ImageView groupIndicatorImage;

  /**
   * Despite its name, this field holds a TextView, as the cast in bind shows; it does not hold a
   * list widget.
   */
  public final TextView listView;

  public final TextView rowInfo;

  /**
   * Private constructor; bind calls it only after all six lookups returned non-null. Its four
   * ImageView parameters share a type, so their order must match the call in bind.
   */
  private ListGroupBinding(LinearLayout rootView, ImageView buttonIcon,
      RelativeLayout buttonLayout, ImageView countryFlag, ImageView groupIndicatorImage,
      TextView listView, TextView rowInfo) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonLayout = buttonLayout;
    this.countryFlag = countryFlag;
    this.groupIndicatorImage = groupIndicatorImage;
    this.listView = listView;
    this.rowInfo = rowInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot is
    // forced to false, and any attaching is left to the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonIcon;
      // Lookups proceed in a fixed order, and the first null stops the search. If buttonIcon and
      // rowInfo are both absent, only buttonIcon is reported.
      ImageView buttonIcon = rootView.findViewById(id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      // The implicit cast requires the view under buttonLayout to be a RelativeLayout. Another
      // class throws ClassCastException here, not the missing-view exception.
      RelativeLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.groupIndicatorImage;
      ImageView groupIndicatorImage = rootView.findViewById(id);
      if (groupIndicatorImage == null) {
        break missingId;
      }

      id = R.id.listView;
      TextView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rowInfo;
      TextView rowInfo = rootView.findViewById(id);
      if (rowInfo == null) {
        break missingId;
      }

      return new ListGroupBinding((LinearLayout) rootView, buttonIcon, buttonLayout, countryFlag,
          groupIndicatorImage, listView, rowInfo);
    }
    // Converts the numeric id of the first missing view to its resource name, so the
    // NullPointerException message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
