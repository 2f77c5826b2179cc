/*
 * Binds the session summary layout, rooted in a LinearLayout, to typed fields for its back button,
 * banner, flag, country name, duration, headers, summary text, and download and upload text views.
 * bind resolves the twelve children in a fixed order and constructs the binding only when all are
 * found, so callers never see a null field. A missing view aborts with a NullPointerException
 * carrying its resource name. inflate is a convenience that creates the tree first and then defers
 * to bind.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class ActivitySummaryBinding implements ViewBinding {
	/**
	 * Returned by getRoot; this is the same view passed to bind, kept typed as a LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final LinearLayout banner;

	@NonNull
	public final TextView downloadText;

	@NonNull
	public final TextView duration;

	@NonNull
	public final TextView summaryCountryName;

	@NonNull
	public final TextView summaryDownload;

	@NonNull
	public final ImageView summaryFlag;

	@NonNull
	public final TextView summaryHeader1;

	@NonNull
	public final TextView summaryHeader2;

	@NonNull
	public final TextView summaryText;

	@NonNull
	public final TextView summaryUpload;

	@NonNull
	public final TextView uploadText;

	/**
	 * Arguments arrive in the same order as the lookups in bind, which is alphabetical by field
	 * name.
	 */
	private ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout banner, @NonNull TextView downloadText, @NonNull TextView duration, @NonNull TextView summaryCountryName, @NonNull TextView summaryDownload, @NonNull ImageView summaryFlag, @NonNull TextView summaryHeader1, @NonNull TextView summaryHeader2, @NonNull TextView summaryText, @NonNull TextView summaryUpload, @NonNull TextView uploadText) {
		this.rootView = rootView;

		this.backButton = backButton;

		this.banner = banner;

		this.downloadText = downloadText;

		this.duration = duration;

		this.summaryCountryName = summaryCountryName;

		this.summaryDownload = summaryDownload;

		this.summaryFlag = summaryFlag;

		this.summaryHeader1 = summaryHeader1;

		this.summaryHeader2 = summaryHeader2;

		this.summaryText = summaryText;

		this.summaryUpload = summaryUpload;

		this.uploadText = uploadText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
		// Shorthand for an unattached tree: no parent, and attachToParent false.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// A given parent supplies the root's layout params, even though the inflater itself never
		// attaches.
		View root = inflater.inflate(R.layout.activity_summary, parent, false);

		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivitySummaryBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; the first missing one is reported by its resource name.
		int id;

		missingId:
		{
			id = R.id.backButton;

			ImageView backButton = rootView.findViewById(id);

			if (backButton == null) {
				break missingId;
			}

			id = R.id.banner;

			LinearLayout banner = rootView.findViewById(id);

			if (banner == null) {
				break missingId;
			}

			id = R.id.downloadText;

			TextView downloadText = rootView.findViewById(id);

			if (downloadText == null) {
				break missingId;
			}

			id = R.id.duration;

			TextView duration = rootView.findViewById(id);

			if (duration == null) {
				break missingId;
			}

			id = R.id.summaryCountryName;

			TextView summaryCountryName = rootView.findViewById(id);

			if (summaryCountryName == null) {
				break missingId;
			}

			id = R.id.summaryDownload;

			TextView summaryDownload = rootView.findViewById(id);

			if (summaryDownload == null) {
				break missingId;
			}

			// The id is summary_flag while the field is summaryFlag. A missing flag is therefore
			// reported under summary_flag.
			id = R.id.summary_flag;

			ImageView summaryFlag = rootView.findViewById(id);

			if (summaryFlag == null) {
				break missingId;
			}

			id = R.id.summaryHeader1;

			TextView summaryHeader1 = rootView.findViewById(id);

			if (summaryHeader1 == null) {
				break missingId;
			}

			id = R.id.summaryHeader2;

			TextView summaryHeader2 = rootView.findViewById(id);

			if (summaryHeader2 == null) {
				break missingId;
			}

			id = R.id.summaryText;

			TextView summaryText = rootView.findViewById(id);

			if (summaryText == null) {
				break missingId;
			}

			id = R.id.summaryUpload;

			TextView summaryUpload = rootView.findViewById(id);

			if (summaryUpload == null) {
				break missingId;
			}

			id = R.id.uploadText;

			TextView uploadText = rootView.findViewById(id);

			if (uploadText == null) {
				break missingId;
			}

			// Reached only when all twelve lookups succeeded. The root must be a LinearLayout or
			// the cast throws ClassCastException.
			return new ActivitySummaryBinding((LinearLayout) rootView, backButton, banner, downloadText, duration, summaryCountryName, summaryDownload, summaryFlag, summaryHeader1, summaryHeader2, summaryText, summaryUpload, uploadText);
		}

		// id holds the failing lookup's id. For example, if banner is absent, the message names
		// banner and no later lookups run.
		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
