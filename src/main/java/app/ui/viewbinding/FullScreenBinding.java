/*
 * Binds a full-screen layout rooted in a FrameLayout, resolving fourteen required children in one
 * nested chain of lookups. Each step records the id it is checking, so the single throw at the end
 * reports the first child that was not found. The constructor takes its parameters in lookup
 * order, which differs from field declaration order. bind() and the constructor must therefore be
 * changed together.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;

import resourceids.ViewIds;

public final class FullScreenBinding implements k8.a_2 {
    public final LottieAnimationView animation;
    /**
     * Guidelines are required like any other child; a layout without this one cannot be bound.
     */
    public final Guideline bottomGuide;
    public final CardView card;
    public final CloudMessageView cloudMessage;
    /**
     * Filled from the view found under ViewIds.iconImage, the same id IconTextBinding uses for its
     * icon.
     */
    public final ImageView closeIcon;
    public final FrameLayout footer;
    public final ImageView image;
    public final MainButtonWithBubbleView mainButton;
    public final FrameLayout overlay;
    public final ProgressBar progress;
    private final FrameLayout root;
    /**
     * Filled from the TextView found under ViewIds.iconText, the same id IconTextBinding uses for
     * its text.
     */
    public final TextView subtitle;
    public final CentringToolbar toolbar;
    public final Guideline topGuide;
    public final TextView titleText;

    /**
     * The root comes first and is the view passed to bind(). The remaining fourteen parameters
     * follow the order in which bind() looks the children up.
     */
    private FullScreenBinding(FrameLayout frameLayout, CardView cardView, Guideline guideline, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, MainButtonWithBubbleView mainButtonWithBubbleView, FrameLayout frameLayout2, FrameLayout frameLayout3, ProgressBar progressBar, LottieAnimationView lottieAnimationView, Guideline guideline2, CloudMessageView cloudMessageView, CentringToolbar centringToolbar) {
        this.root = frameLayout;
        this.card = cardView;
        this.topGuide = guideline;
        this.titleText = textView;
        this.closeIcon = imageView;
        this.subtitle = textView2;
        this.image = imageView2;
        this.mainButton = mainButtonWithBubbleView;
        this.footer = frameLayout2;
        this.overlay = frameLayout3;
        this.progress = progressBar;
        this.animation = lottieAnimationView;
        this.bottomGuide = guideline2;
        this.cloudMessage = cloudMessageView;
        this.toolbar = centringToolbar;
    }

    public static FullScreenBinding bind(View view) {
        // id is overwritten before every lookup so that, on failure, it still names the lookup
        // that returned null.
        int id = ViewIds.fullScreenCard;
        CardView cardView = (CardView) k8.b_2.a(view, id);
        if (cardView != null) {
            id = ViewIds.fullScreenTopGuide;
            Guideline guideline = (Guideline) k8.b_2.a(view, id);
            if (guideline != null) {
                id = ViewIds.fullScreenTitle;
                TextView textView = (TextView) k8.b_2.a(view, id);
                if (textView != null) {
                    // This lookup and the next use ids shared with IconTextBinding. Their results
                    // become closeIcon and subtitle respectively.
                    id = ViewIds.iconImage;
                    ImageView imageView = (ImageView) k8.b_2.a(view, id);
                    if (imageView != null) {
                        id = ViewIds.iconText;
                        TextView textView2 = (TextView) k8.b_2.a(view, id);
                        if (textView2 != null) {
                            id = ViewIds.fullScreenImage;
                            ImageView imageView2 = (ImageView) k8.b_2.a(view, id);
                            if (imageView2 != null) {
                                id = ViewIds.fullScreenMainButton;
                                MainButtonWithBubbleView mainButtonWithBubbleView = (MainButtonWithBubbleView) k8.b_2.a(view, id);
                                if (mainButtonWithBubbleView != null) {
                                    id = ViewIds.fullScreenFooter;
                                    FrameLayout frameLayout = (FrameLayout) k8.b_2.a(view, id);
                                    if (frameLayout != null) {
                                        id = ViewIds.fullScreenOverlay;
                                        FrameLayout frameLayout2 = (FrameLayout) k8.b_2.a(view, id);
                                        if (frameLayout2 != null) {
                                            id = ViewIds.fullScreenProgress;
                                            ProgressBar progressBar = (ProgressBar) k8.b_2.a(view, id);
                                            if (progressBar != null) {
                                                id = ViewIds.fullScreenAnimation;
                                                // The Lottie view is resolved like any other child.
                                                // A layout that lacks it, or holds a different class
                                                // under this id, cannot be bound.
                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) k8.b_2.a(view, id);
                                                if (lottieAnimationView != null) {
                                                    id = ViewIds.fullScreenBottomGuide;
                                                    Guideline guideline2 = (Guideline) k8.b_2.a(view, id);
                                                    if (guideline2 != null) {
                                                        id = ViewIds.fullScreenCloudMessage;
                                                        CloudMessageView cloudMessageView = (CloudMessageView) k8.b_2.a(view, id);
                                                        if (cloudMessageView != null) {
                                                            id = ViewIds.fullScreenToolbar;
                                                            CentringToolbar centringToolbar = (CentringToolbar) k8.b_2.a(view, id);
                                                            if (centringToolbar != null) {
                                                                // The root cast runs only here, after every child
                                                                // was found. A root that is not a FrameLayout but
                                                                // has all its children fails with ClassCastException
                                                                // rather than the missing-view exception.
                                                                return new FullScreenBinding((FrameLayout) view, cardView, guideline, textView, imageView, textView2, imageView2, mainButtonWithBubbleView, frameLayout, frameLayout2, progressBar, lottieAnimationView, guideline2, cloudMessageView, centringToolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the progress bar is absent, id equals ViewIds.fullScreenProgress when
        // control reaches here, and the message ends with that resource's name. An id with no
        // resource entry makes getResourceName throw Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
