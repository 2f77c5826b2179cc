/*
 * Binds the splash layout, rooted in a FrameLayout, to its status text, logo, progress bar and
 * background image. inflate creates the tree and delegates to bind. bind resolves the four
 * children and either returns a complete binding or throws, naming the first child not found.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class ActivitySplashBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView findingServer;

	@NonNull
	public final ImageView logoImage;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ImageView setBackground;

	private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView findingServer, @NonNull ImageView logoImage, @NonNull ProgressBar progressBar, @NonNull ImageView setBackground) {
		this.rootView = rootView;

		this.findingServer = findingServer;

		this.logoImage = logoImage;

		this.progressBar = progressBar;

		this.setBackground = setBackground;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches, and attaching happens below only when asked. So a non-null
		// parent with false still yields a detached root that carries that parent's layout params.
		View root = inflater.inflate(R.layout.activity_splash, parent, false);

		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivitySplashBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; the first missing one is reported by its resource name.
		int id;

		missingId:
		{
			// The order of lookups decides which missing view is reported. If both findingServer
			// and logoImage are absent, only findingServer is named.
			id = R.id.findingServer;

			TextView findingServer = rootView.findViewById(id);

			if (findingServer == null) {
				break missingId;
			}

			id = R.id.logoImage;

			ImageView logoImage = rootView.findViewById(id);

			if (logoImage == null) {
				break missingId;
			}

			id = R.id.progressBar;

			ProgressBar progressBar = rootView.findViewById(id);

			if (progressBar == null) {
				break missingId;
			}

			id = R.id.setBackground;

			ImageView setBackground = rootView.findViewById(id);

			if (setBackground == null) {
				break missingId;
			}

			// The FrameLayout cast assumes the layout's root type; any other root fails with
			// ClassCastException.
			return new ActivitySplashBinding((FrameLayout) rootView, findingServer, logoImage, progressBar, setBackground);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
