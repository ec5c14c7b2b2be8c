/*
 * Binds a ConstraintLayout screen with an animation view, a content frame, title and subtitle
 * texts, a details column and a footer. bind looks the six children up in a fixed order, nesting
 * each check inside the one before. It builds the binding only when all six are present. Each else
 * branch stores the failing id in id, so one shared throw at the end names exactly the first
 * missing view.
 */
package screen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class LottieDetailsBinding implements ViewBinding {
    private final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final LottieAnimationView animation;

    /**
     * Found under ViewIds.content, the same id the toolbar bindings use for their content frame.
     */
    public final FrameLayout container;

    public final TextView title;

    public final LinearLayout details;

    public final TextView subtitle;

    public final FrameLayout footer;

    private LottieDetailsBinding(ConstraintLayout root, LottieAnimationView animation,
            FrameLayout container, TextView title, LinearLayout details, TextView subtitle,
            FrameLayout footer) {
        this.root = root;
        this.animation = animation;
        this.container = container;
        this.title = title;
        this.details = details;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    /**
     * Order matters for the error message. With title and footer both missing, id ends as id3 and
     * the message names detailsTitle, since the later lookups never run.
     */
    public static LottieDetailsBinding bind(View rootView) {
        int id = ViewIds.animation;
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
        if (animation != null) {
            int id2 = ViewIds.content;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id2);
            if (container != null) {
                int id3 = ViewIds.detailsTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id3);
                if (title != null) {
                    int id4 = ViewIds.details;
                    LinearLayout details = ViewBindings.findChildViewById(rootView, id4);
                    if (details != null) {
                        int id5 = ViewIds.detailsSubtitle;
                        TextView subtitle = ViewBindings.findChildViewById(rootView, id5);
                        if (subtitle != null) {
                            int id6 = ViewIds.footer;
                            FrameLayout footer = ViewBindings.findChildViewById(rootView, id6);
                            if (footer != null) {
                                // The root cast comes last, so a wrong root type shows up as
                                // ClassCastException only when every child exists.
                                return new LottieDetailsBinding((ConstraintLayout) rootView,
                                    animation, container, title, details, subtitle, footer);
                            }
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached from any failed lookup. id then holds the first missing view's id, and
        // getResourceName turns it into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
