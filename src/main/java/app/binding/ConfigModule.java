/*
 * Wraps an already inflated layout so callers get its four child views as typed final fields. The
 * private constructor makes bind() the only way in. bind() looks each child up by id and either
 * returns a complete binding or throws, so no field ever holds null. getRoot() returns the exact
 * view that was passed to bind().
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmefen.R;
import com.zalmefen.designSystem.view.ViewPagerIndicatorView;

/**
 * Binding for the vacancies onboarding screen: a toolbar, the pager, its page indicator and the
 * next button.
 */
public final class ConfigModule implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPagerIndicatorView pageIndicator;

  @NonNull
  public final TextView nextButton;

  private ConfigModule(@NonNull View rootView, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull ViewPagerIndicatorView pageIndicator,
      @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigModule bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id it just tried. For example, a missing page indicator leaves id =
    // R.id.pageIndicator, and the exception message names that resource.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ViewPagerIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new ConfigModule(rootView, toolbar, viewPager, pageIndicator, nextButton);
    }
    // Reached only after a lookup returned null. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
