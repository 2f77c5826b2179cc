/*
 * Inflates the dialog_great1 layout and gathers four required child views into final fields, so
 * callers reach them without their own lookups. Both inflate overloads end in bind, which also
 * accepts a root that was inflated elsewhere. Each path returns either a complete binding or
 * throws, naming the first view id that could not be found.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class DialogGreat1Binding implements ViewBinding {
  /**
   * Holds the inflated root. bind casts its argument to FrameLayout, so a layout whose root is
   * another view class fails there with a ClassCastException.
   */
  private final FrameLayout rootView;

  public final Button btnYes;

  public final TextView tvBody1;

  public final TextView tvBody2;

  public final TextView tvTitle;

  private DialogGreat1Binding(FrameLayout rootView, Button btnYes, TextView tvBody1,
      TextView tvBody2, TextView tvTitle) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.tvBody1 = tvBody1;
    this.tvBody2 = tvBody2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreat1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive layout params
    // from the parent without adding the view. When attachToParent is true, the view is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_great1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreat1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_yes;
      // Lookups run in a fixed order. If both btn_yes and tvBody1 are absent, the message names
      // btn_yes.
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvBody1;
      TextView tvBody1 = rootView.findViewById(id);
      if (tvBody1 == null) {
        break missingId;
      }

      id = R.id.tvBody2;
      TextView tvBody2 = rootView.findViewById(id);
      if (tvBody2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGreat1Binding((FrameLayout) rootView, btnYes, tvBody1, tvBody2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
