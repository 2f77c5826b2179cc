/*
 * Inflates the dialog_watch_full_video layout and binds four required views into final fields: a
 * button under btn_yes, an image view under cancel_action and two text views. The inflate
 * overloads produce the root view and pass it to bind. bind resolves each id in order and builds
 * the binding only if none is missing.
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

public final class DialogWatchFullVideoBinding implements ViewBinding {
  /**
   * Holds the root view. The FrameLayout cast in bind makes that root class a requirement of the
   * layout.
   */
  private final FrameLayout rootView;

  public final Button btnYes;

  public final ImageView cancelAction;

  public final TextView tvBody1;

  public final TextView tvTitle;

  private DialogWatchFullVideoBinding(FrameLayout rootView, Button btnYes, ImageView cancelAction,
      TextView tvBody1, TextView tvTitle) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.cancelAction = cancelAction;
    this.tvBody1 = tvBody1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchFullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchFullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attachToRoot stays false. Attaching is a separate
    // addView step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_watch_full_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchFullVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_yes;
      // Lookups stop at the first null. With cancel_action and tvTitle both absent, the error
      // names cancel_action, and tvBody1 is never looked up.
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      ImageView cancelAction = rootView.findViewById(id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.tvBody1;
      TextView tvBody1 = rootView.findViewById(id);
      if (tvBody1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view passed here was checked for null, and the rootView cast succeeds only for a
      // FrameLayout root.
      return new DialogWatchFullVideoBinding((FrameLayout) rootView, btnYes, cancelAction, tvBody1,
          tvTitle);
    }
    // Turns the numeric id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
