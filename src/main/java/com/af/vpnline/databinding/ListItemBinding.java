/*
 * Wraps one inflated list_item layout as a ViewBinding, holding typed references to its root
 * LinearLayout and five child views so callers avoid repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind, which resolves each child by id and creates the
 * instance. Bind can also be called directly on an existing view.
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

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView listView;

  @NonNull
  public final TextView pingInfo;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonIcon,
      @NonNull RelativeLayout buttonLayout, @NonNull ImageView countryFlag,
      @NonNull TextView listView, @NonNull TextView pingInfo) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonLayout = buttonLayout;
    this.countryFlag = countryFlag;
    this.listView = listView;
    this.pingInfo = pingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so the view handed to bind is the
    // list_item root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonIcon;
      ImageView buttonIcon = rootView.findViewById(id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.listView;
      TextView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pingInfo;
      TextView pingInfo = rootView.findViewById(id);
      if (pingInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ListItemBinding((LinearLayout) rootView, buttonIcon, buttonLayout, countryFlag,
          listView, pingInfo);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
