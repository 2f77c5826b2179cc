/*
 * Inflates the dialog_start layout and binds its two required views, a button and a text view, to
 * final fields. Callers use inflate or bind an existing root. bind checks each id in turn and
 * either returns a full binding or throws with the missing view's resource name.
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

public final class DialogStartBinding implements ViewBinding {
  /**
   * Holds the root view. The cast in bind means the layout's root must be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final Button btnYes;

  public final TextView tvBody1;

  private DialogStartBinding(FrameLayout rootView, Button btnYes, TextView tvBody1) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.tvBody1 = tvBody1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Actual attachment happens through addView, and
    // this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_yes;
      // The lookup searches the root and its descendants. If btn_yes is absent, tvBody1 is never
      // checked, and the error names btn_yes.
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvBody1;
      TextView tvBody1 = rootView.findViewById(id);
      if (tvBody1 == null) {
        break missingId;
      }

      return new DialogStartBinding((FrameLayout) rootView, btnYes, tvBody1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
