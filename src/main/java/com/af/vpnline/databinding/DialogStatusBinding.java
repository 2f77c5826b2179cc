/*
 * Inflates the dialog_status layout and collects five required views into final fields: a button,
 * an image view and three text views, one of them under timeStatus. bind checks the ids in a fixed
 * order and builds the binding only when all are found. Either inflate overload produces the root
 * and then calls bind.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class DialogStatusBinding implements ViewBinding {
  /**
   * Holds the root view. bind casts it to FrameLayout, so a different root class in the layout
   * throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final Button btnYes;

  public final ImageView cancelAction;

  public final TextView timeStatus;

  public final TextView tvBody1;

  public final TextView tvBody2;

  private DialogStatusBinding(FrameLayout rootView, Button btnYes, ImageView cancelAction,
      TextView timeStatus, TextView tvBody1, TextView tvBody2) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.cancelAction = cancelAction;
    this.timeStatus = timeStatus;
    this.tvBody1 = tvBody1;
    this.tvBody2 = tvBody2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. When
    // attachToParent is true, the explicit addView below does the attaching, and a null parent
    // then fails.
    View root = inflater.inflate(R.layout.dialog_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      // Each field's declared type is checked by the cast from findViewById. A view found under
      // cancel_action that is not an ImageView throws ClassCastException, not the missing-view
      // exception.
      ImageView cancelAction = rootView.findViewById(id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.timeStatus;
      TextView timeStatus = rootView.findViewById(id);
      if (timeStatus == null) {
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

      // This point is reached only after all five lookups returned non-null, so the binding never
      // holds a null view.
      return new DialogStatusBinding((FrameLayout) rootView, btnYes, cancelAction, timeStatus,
          tvBody1, tvBody2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the first missing id. If timeStatus and tvBody2 are both absent, it names timeStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
