/*
 * Collects the views of an onboarding screen under a FrameLayout root: a title, a button row, a
 * content area, a progress indicator, an overlay and a ViewPager2. bind tries six ids in a fixed
 * order, each only after the one before was found. It then either constructs the binding with the
 * cast root or throws a NullPointerException naming the id that failed. All fields are final, so
 * the binding reflects the hierarchy as it was when bind ran.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmefen.authImpl.tour.pages.onboarding.android.progressIndicator.TourOnboardingProgressIndicator;

import activityNavigation.ResourceIds;

public final class OnboardingPagerBinding implements ViewBinding {

    private final FrameLayout root;

    public final @NonNull TextView titleText;
    public final @NonNull LinearLayout buttonsLayout;
    public final @NonNull ConstraintLayout contentLayout;
    /**
     * The lookup casts to TourOnboardingProgressIndicator, so the layout must place that class or
     * a subclass under this id, or bind throws ClassCastException.
     */
    public final @NonNull TourOnboardingProgressIndicator progressIndicator;
    /**
     * Typed as plain View, so any view class under the overlay id is accepted; only the other
     * fields force a specific class through the cast.
     */
    public final @NonNull View overlay;
    public final @NonNull ViewPager2 pager;

    /**
     * Private, so instances come only from bind with every argument already found.
     */
    private OnboardingPagerBinding(
            @NonNull FrameLayout root,
            @NonNull TextView titleText,
            @NonNull LinearLayout buttonsLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TourOnboardingProgressIndicator progressIndicator,
            @NonNull View overlay,
            @NonNull ViewPager2 pager
    ) {
        this.root = root;

        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.overlay = overlay;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingPagerBinding bind(@NonNull View view) {
        // The lookups run in field order and stop at the first null. For example, if contentLayout
        // is missing, titleText and buttonsLayout are found, id is left at
        // ResourceIds.contentLayout, and progressIndicator, overlay and pager are never searched.
        int id = ResourceIds.titleText;

        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(view, id);
            if (buttonsLayout != null) {
                id = ResourceIds.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ResourceIds.progressIndicator;
                    TourOnboardingProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, id);
                    if (progressIndicator != null) {
                        id = ResourceIds.overlay;
                        // findChildViewById searches the whole subtree under the root, so the
                        // overlay can sit at any depth.
                        View overlay = ViewBindings.findChildViewById(view, id);
                        if (overlay != null) {
                            id = ResourceIds.pager;
                            ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                            if (pager != null) {
                                // The root is cast to FrameLayout only after all six lookups
                                // succeed; a root of another type fails with ClassCastException
                                // here.
                                return new OnboardingPagerBinding(
                                        (FrameLayout) view,
                                        titleText,
                                        buttonsLayout,
                                        contentLayout,
                                        progressIndicator,
                                        overlay,
                                        pager
                                );
                            }
                        }
                    }
                }
            }
        }

        // Turns the int id left from the failed lookup into its resource name, so the message
        // identifies the missing view; the NullPointerException means bind never returns a partial
        // binding.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
