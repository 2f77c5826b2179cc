/*
 * Inflates the dialog_great2 layout and collects the same four required views into final fields: a
 * button under btn_yes and three text views. The inflate overloads delegate to bind, which
 * validates every id before building the binding. A layout without any of these views makes bind
 * throw instead of returning a partial object.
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

public final class DialogGreat2Binding implements ViewBinding {
  /**
   * Holds the layout's root. The cast in bind requires it to be a FrameLayout, or binding fails
   * with a ClassCastException.
   */
  private final FrameLayout rootView;

  public final Button btnYes;

  public final TextView tvBody1;

  public final TextView tvBody2;

  public final TextView tvTitle;

  private DialogGreat2Binding(FrameLayout rootView, Button btnYes, TextView tvBody1,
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
  public static DialogGreat2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control over attaching here. The parent still
    // supplies layout params, but it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_great2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreat2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_yes;
      // The field btnYes maps to the id btn_yes. The ids are checked in declaration order, and the
      // first null result ends the search.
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

      return new DialogGreat2Binding((FrameLayout) rootView, btnYes, tvBody1, tvBody2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
