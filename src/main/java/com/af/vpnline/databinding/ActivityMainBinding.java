/*
 * Wraps the main activity layout, whose root is a DrawerLayout, in an object holding typed
 * references to its content areas, navigation panel and navigation list. Callers either call
 * inflate, which builds the tree and hands its root to bind, or pass an existing root to bind
 * directly. bind resolves every child once, so later access needs no lookups. If any child is
 * absent it throws instead of returning a partial binding.
 */
package com.af.vpnline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.af.vpnline.R;

public final class ActivityMainBinding implements ViewBinding {
	/**
	 * Same object as drawerLayout; it is kept separately to back getRoot.
	 */
	@NonNull
	private final DrawerLayout rootView;

	@NonNull
	public final RelativeLayout activityMainContentId;

	@NonNull
	public final DrawerLayout drawerLayout;

	@NonNull
	public final LinearLayout mainActivityContentId;

	@NonNull
	public final LinearLayout navigationLayout;

	@NonNull
	public final RecyclerView navigationRv;

	private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout activityMainContentId, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout mainActivityContentId, @NonNull LinearLayout navigationLayout, @NonNull RecyclerView navigationRv) {
		this.rootView = rootView;

		this.activityMainContentId = activityMainContentId;

		this.drawerLayout = drawerLayout;

		this.mainActivityContentId = mainActivityContentId;

		this.navigationLayout = navigationLayout;

		this.navigationRv = navigationRv;
	}

	@Override
	@NonNull
	public DrawerLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches, so a given parent only supplies the root's layout params.
		// When attachToParent is true, parent must be non-null or addView throws
		// NullPointerException.
		View root = inflater.inflate(R.layout.activity_main, parent, false);

		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; the first missing one is reported by its resource name.
		int id;

		missingId:
		{
			id = R.id.activity_main_content_id;

			RelativeLayout activityMainContentId = rootView.findViewById(id);

			if (activityMainContentId == null) {
				break missingId;
			}

			// The root itself is the drawer, so it is cast rather than looked up. A root of any
			// other type fails here with ClassCastException.
			DrawerLayout drawerLayout = (DrawerLayout) rootView;

			id = R.id.main_activity_content_id;

			LinearLayout mainActivityContentId = rootView.findViewById(id);

			if (mainActivityContentId == null) {
				break missingId;
			}

			id = R.id.navigation_layout;

			LinearLayout navigationLayout = rootView.findViewById(id);

			if (navigationLayout == null) {
				break missingId;
			}

			id = R.id.navigation_rv;

			RecyclerView navigationRv = rootView.findViewById(id);

			if (navigationRv == null) {
				break missingId;
			}

			return new ActivityMainBinding((DrawerLayout) rootView, activityMainContentId, drawerLayout, mainActivityContentId, navigationLayout, navigationRv);
		}

		// id still holds the last id tried, which is the one whose lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
