/*
 * Holds the views of a drawer screen as public final fields: a navigation view, a list, a search
 * box with its result list and icons, and title, subtitle, hint and avatar views. getRoot returns
 * the root DrawerLayout. The constructor only copies its twelve arguments into the matching fields
 * and finds no views itself.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavigationBinding implements ViewBinding {
	/**
	 * rootView and drawer are separate fields of the same type; nothing here requires them to be
	 * the same DrawerLayout, and getRoot reports only rootView.
	 */
	@NonNull public final DrawerLayout rootView;
	@NonNull public final RecyclerView list;
	@NonNull public final TextView title;
	@NonNull public final DrawerLayout drawer;
	@NonNull public final NavigationView navigation;
	@NonNull public final RecyclerView searchResults;
	@NonNull public final AutoCompleteTextView searchBox;
	@NonNull public final ImageView searchIcon;
	@NonNull public final ImageView closeIcon;
	@NonNull public final TextView subtitle;
	@NonNull public final TextView hint;
	@NonNull public final ImageView avatar;
	public DrawerNavigationBinding(@NonNull DrawerLayout rootView, @NonNull RecyclerView list,
			@NonNull TextView title, @NonNull DrawerLayout drawer,
			@NonNull NavigationView navigation, @NonNull RecyclerView searchResults,
			@NonNull AutoCompleteTextView searchBox, @NonNull ImageView icon,
			@NonNull ImageView closeIcon, @NonNull TextView subtitle, @NonNull TextView hint,
			@NonNull ImageView avatar) {
		this.rootView = rootView;
		this.list = list;
		this.title = title;
		this.drawer = drawer;
		this.navigation = navigation;
		this.searchResults = searchResults;
		this.searchBox = searchBox;
		// The parameter named icon is stored under the name searchIcon.
		this.searchIcon = icon;
		this.closeIcon = closeIcon;
		this.subtitle = subtitle;
		this.hint = hint;
		this.avatar = avatar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
