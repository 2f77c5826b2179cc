/*
 * Binds the server-selection layout, rooted in a ConstraintLayout, to typed fields for its back,
 * reload and smart-choice controls, its labels and its expandable server list. inflate builds the
 * view tree and passes the root to bind. bind looks up all nine children by id in declaration
 * order and builds the binding only when each one is found. Fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was bound from.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class ActivitySelectServerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final ImageView buttonIcon;

	@NonNull
	public final LinearLayout buttonLayout;

	@NonNull
	public final ImageView buttonReload;

	@NonNull
	public final LinearLayout buttonSmart;

	@NonNull
	public final TextView fast;

	@NonNull
	public final ExpandableListView listServer;

	@NonNull
	public final TextView selectRegion;

	@NonNull
	public final TextView smartServerFinnder;

	/**
	 * Private, so bind is the only route to an instance, and every argument has already been
	 * checked for null there.
	 */
	private ActivitySelectServerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView buttonIcon, @NonNull LinearLayout buttonLayout, @NonNull ImageView buttonReload, @NonNull LinearLayout buttonSmart, @NonNull TextView fast, @NonNull ExpandableListView listServer, @NonNull TextView selectRegion, @NonNull TextView smartServerFinnder) {
		this.rootView = rootView;

		this.backButton = backButton;

		this.buttonIcon = buttonIcon;

		this.buttonLayout = buttonLayout;

		this.buttonReload = buttonReload;

		this.buttonSmart = buttonSmart;

		this.fast = fast;

		this.listServer = listServer;

		this.selectRegion = selectRegion;

		this.smartServerFinnder = smartServerFinnder;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout params from a container, and the caller must add
		// it to a hierarchy itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_select_server, parent, false);

		if (attachToParent) {
			// The root is added only after inflation. This throws NullPointerException if
			// attachToParent is true while parent is null.
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivitySelectServerBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; the first missing one is reported by its resource name.
		int id;

		missingId:
		{
			// findViewById checks rootView and all its descendants, so each view may sit at any
			// depth of the layout.
			id = R.id.backButton;

			ImageView backButton = rootView.findViewById(id);

			if (backButton == null) {
				break missingId;
			}

			id = R.id.buttonIcon;

			ImageView buttonIcon = rootView.findViewById(id);

			if (buttonIcon == null) {
				break missingId;
			}

			id = R.id.buttonLayout;

			LinearLayout buttonLayout = rootView.findViewById(id);

			if (buttonLayout == null) {
				break missingId;
			}

			id = R.id.buttonReload;

			ImageView buttonReload = rootView.findViewById(id);

			if (buttonReload == null) {
				break missingId;
			}

			id = R.id.buttonSmart;

			LinearLayout buttonSmart = rootView.findViewById(id);

			if (buttonSmart == null) {
				break missingId;
			}

			id = R.id.fast;

			TextView fast = rootView.findViewById(id);

			if (fast == null) {
				break missingId;
			}

			id = R.id.listServer;

			ExpandableListView listServer = rootView.findViewById(id);

			if (listServer == null) {
				break missingId;
			}

			id = R.id.selectRegion;

			TextView selectRegion = rootView.findViewById(id);

			if (selectRegion == null) {
				break missingId;
			}

			id = R.id.smartServerFinnder;

			TextView smartServerFinnder = rootView.findViewById(id);

			if (smartServerFinnder == null) {
				break missingId;
			}

			// The root is cast, not looked up. A root that is not a ConstraintLayout throws
			// ClassCastException here, after all children were found.
			return new ActivitySelectServerBinding((ConstraintLayout) rootView, backButton, buttonIcon, buttonLayout, buttonReload, buttonSmart, fast, listServer, selectRegion, smartServerFinnder);
		}

		String missingId = rootView.getResources().getResourceName(id);

		// getResourceName returns the package-qualified name, so the message names the exact view
		// missing from the layout.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
