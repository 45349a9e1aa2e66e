/*
 * Holds direct references to the views of one inflated layout. The root is a CardView that
 * contains an ad banner, a search field with its icons, a title, a content frame and a ViewPager2
 * area. The constructor only stores each reference it receives and looks nothing up, so a caller
 * must pass views that already belong to the inflated tree. getRoot returns the card so the
 * binding can be attached to a parent or set as content.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;

/**
 * Implements ViewBinding, whose only contract is getRoot. Every other field is public and final,
 * so callers read the views directly and the references never change after construction.
 */
public final class CardAdPagerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Each parameter is assigned to the field of the same name. Swapping two arguments of the same
   * type, such as the several ImageView icons, still compiles but wires the wrong view.
   */
  public CardAdPagerBinding(@NonNull final CardView rootView, @NonNull final AdView adView,
      @NonNull final ImageView leftIcon, @NonNull final ImageView rightIcon,
      @NonNull final FrameLayout contentFrame, @NonNull final View divider,
      @NonNull final ImageView addIcon, @NonNull final ImageView removeIcon,
      @NonNull final EditText searchField, @NonNull final ImageView clearIcon,
      @NonNull final TextView titleText, @NonNull final ImageView menuIcon,
      @NonNull final ImageView closeIcon, @NonNull final ViewPager2 pager) {
    this.rootView = rootView;
    this.adView = adView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.addIcon = addIcon;
    this.removeIcon = removeIcon;
    this.searchField = searchField;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
    this.menuIcon = menuIcon;
    this.closeIcon = closeIcon;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored card, which the ViewBinding contract treats as the root of the layout.
    return rootView;
  }
}
