/*
 * Inflates the fragment_demo layout and resolves twenty required views into final,
 * non-null-annotated fields: text views, image views and three LinearLayout containers. The
 * inflate overloads build the view tree, and bind walks the ids in one fixed order. bind returns a
 * binding only when every lookup succeeds; otherwise it throws with the resource name of the first
 * id that is absent. Callers holding the binding can therefore use any field without a null check.
 * The binding keeps references to the views, not copies, so changes made through its fields show
 * in the inflated tree.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class FragmentDemoBinding implements ViewBinding {
  /**
   * Holds the inflated root. bind casts its argument to FrameLayout, so this layout's root must be
   * a FrameLayout, or binding fails with a ClassCastException before any view is read.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonAdIntersititial;

  /**
   * Declared as a LinearLayout, not a TextView. Its text lives in the separate
   * buttonAdRewardedText field, which is looked up on its own.
   */
  @NonNull
  public final LinearLayout buttonAdRewarded;

  @NonNull
  public final TextView buttonAdRewardedText;

  /**
   * A LinearLayout container. The selected server's name and flag are separate fields below,
   * selectedServerName and selectedServerCountryLogo.
   */
  @NonNull
  public final LinearLayout buttonSelectServer;

  @NonNull
  public final TextView downloadInfo;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView frgBackground;

  @NonNull
  public final ImageView hamburgerIconId;

  @NonNull
  public final ImageView imageConnect;

  @NonNull
  public final LinearLayout infoConnection;

  @NonNull
  public final ImageView mainLogoId;

  @NonNull
  public final ImageView selectedServerCountryLogo;

  @NonNull
  public final TextView selectedServerName;

  /**
   * Bound from the id spin_kit_back. The field name is the camel-case form of that id, so
   * searching for the field name alone will not find it in the layout.
   */
  @NonNull
  public final ImageView spinKitBack;

  @NonNull
  public final TextView statusHeader;

  @NonNull
  public final TextView textConnect1;

  @NonNull
  public final TextView textConnect2;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final TextView uploadInfo;

  @NonNull
  public final TextView uploadText;

  private FragmentDemoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonAdIntersititial, @NonNull LinearLayout buttonAdRewarded,
      @NonNull TextView buttonAdRewardedText, @NonNull LinearLayout buttonSelectServer,
      @NonNull TextView downloadInfo, @NonNull TextView downloadText,
      @NonNull ImageView frgBackground, @NonNull ImageView hamburgerIconId,
      @NonNull ImageView imageConnect, @NonNull LinearLayout infoConnection,
      @NonNull ImageView mainLogoId, @NonNull ImageView selectedServerCountryLogo,
      @NonNull TextView selectedServerName, @NonNull ImageView spinKitBack,
      @NonNull TextView statusHeader, @NonNull TextView textConnect1, @NonNull TextView textConnect2,
      @NonNull TextView timeInfo, @NonNull TextView uploadInfo, @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.buttonAdIntersititial = buttonAdIntersititial;
    this.buttonAdRewarded = buttonAdRewarded;
    this.buttonAdRewardedText = buttonAdRewardedText;
    this.buttonSelectServer = buttonSelectServer;
    this.downloadInfo = downloadInfo;
    this.downloadText = downloadText;
    this.frgBackground = frgBackground;
    this.hamburgerIconId = hamburgerIconId;
    this.imageConnect = imageConnect;
    this.infoConnection = infoConnection;
    this.mainLogoId = mainLogoId;
    this.selectedServerCountryLogo = selectedServerCountryLogo;
    this.selectedServerName = selectedServerName;
    this.spinKitBack = spinKitBack;
    this.statusHeader = statusHeader;
    this.textConnect1 = textConnect1;
    this.textConnect2 = textConnect2;
    this.timeInfo = timeInfo;
    this.uploadInfo = uploadInfo;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The explicit addView below
    // does any attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonAdIntersititial;
      // Each assignment casts the result of findViewById to the declared type. A view found under
      // the right id but of another class throws ClassCastException, which is separate from the
      // missing-view exception at the end.
      TextView buttonAdIntersititial = rootView.findViewById(id);
      if (buttonAdIntersititial == null) {
        break missingId;
      }

      id = R.id.buttonAdRewarded;
      LinearLayout buttonAdRewarded = rootView.findViewById(id);
      if (buttonAdRewarded == null) {
        break missingId;
      }

      id = R.id.buttonAdRewardedText;
      TextView buttonAdRewardedText = rootView.findViewById(id);
      if (buttonAdRewardedText == null) {
        break missingId;
      }

      id = R.id.buttonSelectServer;
      LinearLayout buttonSelectServer = rootView.findViewById(id);
      if (buttonSelectServer == null) {
        break missingId;
      }

      id = R.id.downloadInfo;
      TextView downloadInfo = rootView.findViewById(id);
      if (downloadInfo == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.frgBackground;
      ImageView frgBackground = rootView.findViewById(id);
      if (frgBackground == null) {
        break missingId;
      }

      id = R.id.hamburgerIconId;
      ImageView hamburgerIconId = rootView.findViewById(id);
      if (hamburgerIconId == null) {
        break missingId;
      }

      id = R.id.imageConnect;
      ImageView imageConnect = rootView.findViewById(id);
      if (imageConnect == null) {
        break missingId;
      }

      id = R.id.infoConnection;
      LinearLayout infoConnection = rootView.findViewById(id);
      if (infoConnection == null) {
        break missingId;
      }

      id = R.id.mainLogoId;
      ImageView mainLogoId = rootView.findViewById(id);
      if (mainLogoId == null) {
        break missingId;
      }

      id = R.id.selectedServerCountryLogo;
      ImageView selectedServerCountryLogo = rootView.findViewById(id);
      if (selectedServerCountryLogo == null) {
        break missingId;
      }

      id = R.id.selectedServerName;
      TextView selectedServerName = rootView.findViewById(id);
      if (selectedServerName == null) {
        break missingId;
      }

      // The id here is spin_kit_back, while neighbouring ids use camel case. Renaming it in the
      // layout means changing this lookup too.
      id = R.id.spin_kit_back;
      ImageView spinKitBack = rootView.findViewById(id);
      if (spinKitBack == null) {
        break missingId;
      }

      id = R.id.statusHeader;
      TextView statusHeader = rootView.findViewById(id);
      if (statusHeader == null) {
        break missingId;
      }

      id = R.id.textConnect1;
      TextView textConnect1 = rootView.findViewById(id);
      if (textConnect1 == null) {
        break missingId;
      }

      id = R.id.textConnect2;
      TextView textConnect2 = rootView.findViewById(id);
      if (textConnect2 == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = rootView.findViewById(id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.uploadInfo;
      TextView uploadInfo = rootView.findViewById(id);
      if (uploadInfo == null) {
        break missingId;
      }

      id = R.id.uploadText;
      TextView uploadText = rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The argument order must match the
      // constructor's parameter order, because many parameters share a type and a swap would still
      // compile.
      return new FragmentDemoBinding((FrameLayout) rootView, buttonAdIntersititial,
          buttonAdRewarded, buttonAdRewardedText, buttonSelectServer, downloadInfo, downloadText,
          frgBackground, hamburgerIconId, imageConnect, infoConnection, mainLogoId,
          selectedServerCountryLogo, selectedServerName, spinKitBack, statusHeader, textConnect1,
          textConnect2, timeInfo, uploadInfo, uploadText);
    }
    // Translates the numeric id of the first missing view into its resource name. If downloadInfo
    // and uploadText were both absent, the message would name downloadInfo, since it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
