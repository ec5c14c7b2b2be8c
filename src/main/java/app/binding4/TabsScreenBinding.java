/*
 * Binds a FrameLayout root holding eight children, among them a LottieAnimationView, a TabLayout
 * and a ViewPager2. bind looks up each child by id in a chain of nested null checks. It either
 * builds the instance or throws, naming the first missing id. It only stores the TabLayout and the
 * ViewPager2, and nothing in this class connects them to each other.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.features2.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class TabsScreenBinding implements ViewBinding {
  /**
   * Cast to FrameLayout only after all eight lookups succeed; a root of another class fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Positional arguments in an order unlike the lookup order in bind; swapping the two TextViews
   * would compile but exchange titleText and counterText.
   */
  private TabsScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout containerFrame,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView counterText,
      @NonNull ImageView iconImage, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.containerFrame = containerFrame;
    this.contentLayout = contentLayout;
    this.counterText = counterText;
    this.iconImage = iconImage;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path names the view that returned null.
    int id;
    id = R.id.tabs_content;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout != null) {
      id = R.id.tabs_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
        id = R.id.tabs_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.tabs_container;
          FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
          if (containerFrame != null) {
            id = R.id.tabs_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
              // The tab strip is looked up under the id tabs and must be a TabLayout, or the
              // assignment fails with a ClassCastException.
              id = R.id.tabs;
              TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
              if (tabLayout != null) {
                // counterText comes from info_text, the id CardLayoutBinding binds as
                // footnoteText.
                id = R.id.info_text;
                TextView counterText = ViewBindings.findChildViewById(rootView, id);
                if (counterText != null) {
                  id = R.id.tabs_pager;
                  ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                  // The pager is the last required view; only after it is found does bind build
                  // the instance.
                  if (pager != null) {
                    return new TabsScreenBinding((FrameLayout) rootView, animationView,
                        containerFrame, contentLayout, counterText, iconImage, pager, tabLayout,
                        titleText);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
