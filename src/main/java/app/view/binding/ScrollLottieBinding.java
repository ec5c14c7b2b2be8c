/*
 * Binds a ConstraintLayout screen holding three texts, a header frame, a scroll view, a Lottie
 * animation view, a footer text and a footer frame. bind resolves eight ids in order, each only
 * after the previous one was found. It then constructs the binding with the cast root or throws a
 * NullPointerException naming the first missing id. Several fields are found through ids whose
 * names differ from the field names, so changes to the layout must follow the ids used in bind.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import activityNavigation.ResourceIds;

/**
 * Fields are final and set once by the private constructor.
 */
public final class ScrollLottieBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;
    public final @NonNull TextView descriptionText;
    public final @NonNull FrameLayout headerFrame;
    public final @NonNull ScrollView scrollView;
    public final @NonNull LottieAnimationView lottieView;
    public final @NonNull TextView footerText;
    public final @NonNull FrameLayout footerFrame;

    private ScrollLottieBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull FrameLayout headerFrame,
            @NonNull ScrollView scrollView,
            @NonNull LottieAnimationView lottieView,
            @NonNull TextView footerText,
            @NonNull FrameLayout footerFrame
    ) {
        this.root = root;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.headerFrame = headerFrame;
        this.scrollView = scrollView;
        this.lottieView = lottieView;
        this.footerText = footerText;
        this.footerFrame = footerFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollLottieBinding bind(@NonNull View view) {
        // Field and id names diverge here: titleText comes from headerTitleText, headerFrame from
        // contentFrame, lottieView from animationView, footerText from messageText and footerFrame
        // from bottomContainer.
        int id = ResourceIds.headerTitleText;

        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ResourceIds.descriptionText;
                TextView descriptionText = ViewBindings.findChildViewById(view, id);
                if (descriptionText != null) {
                    // The same contentFrame id that LottieWebBinding uses; each lookup searches
                    // only the view passed to bind, so the two bindings do not interfere.
                    id = ResourceIds.contentFrame;
                    FrameLayout headerFrame = ViewBindings.findChildViewById(view, id);
                    if (headerFrame != null) {
                        id = ResourceIds.scrollView;
                        // A ScrollView found as a descendant, unlike ScrollCardsBinding where the
                        // ScrollView is the root itself.
                        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            id = ResourceIds.animationView;
                            LottieAnimationView lottieView = ViewBindings.findChildViewById(view, id);
                            if (lottieView != null) {
                                id = ResourceIds.messageText;
                                TextView footerText = ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    // This layout must carry a FrameLayout under bottomContainer;
                                    // ToolbarBinding reads the same id as a LinearLayout, and a
                                    // mismatch makes that lookup throw ClassCastException instead
                                    // of reaching the null path.
                                    id = ResourceIds.bottomContainer;
                                    FrameLayout footerFrame = ViewBindings.findChildViewById(view, id);
                                    if (footerFrame != null) {
                                        // The root cast runs only after all eight lookups succeed.
                                        return new ScrollLottieBinding(
                                                (ConstraintLayout) view,
                                                titleText,
                                                subtitleText,
                                                descriptionText,
                                                headerFrame,
                                                scrollView,
                                                lottieView,
                                                footerText,
                                                footerFrame
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still names whichever of the eight lookups returned null, and later lookups were
        // skipped.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
