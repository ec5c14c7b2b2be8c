/*
 * Binds a layout whose FrameLayout root holds a NestedScrollView, a LinearLayout, a FrameLayout, a
 * LottieAnimationView and three FieldIconDisclosureView fields. bind looks them up by id in that
 * order, and the private constructor stores them. The constructor's parameters follow the same
 * order rather than the field declarations. The first absent child ends the search and is reported
 * by resource name in a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;

import app.registration4.ViewIds;

public final class ScrollLottieBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FieldIconDisclosureView firstField;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final FieldIconDisclosureView secondField;
    @NonNull
    public final FieldIconDisclosureView thirdField;
    @NonNull
    private final FrameLayout rootView;
    /**
     * firstField is declared before frameContainer but passed after loadingAnimation. bind's call
     * and this list must stay in step, since the three field parameters share a type and a swap
     * would still compile.
     */
    private ScrollLottieBinding(
            @NonNull FrameLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull FieldIconDisclosureView firstField,
            @NonNull FieldIconDisclosureView secondField,
            @NonNull FieldIconDisclosureView thirdField) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.loadingAnimation = loadingAnimation;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollLottieBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so when a break leaves the block it names the
        // missing child. A missing LOTTIE_THIRD_FIELD skips nothing but the construction, while a
        // missing CONTENT_LAYOUT skips all five later lookups.
        int id;
        missingId: {
            id = ViewIds.SCROLL_CONTAINER;
            // The lookup does not check types, so a child with this id that is not a
            // NestedScrollView throws ClassCastException at this assignment.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = ViewIds.CONTENT_LAYOUT;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ViewIds.FRAME_CONTAINER;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = ViewIds.LOADING_ANIMATION;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = ViewIds.LOTTIE_FIRST_FIELD;
            FieldIconDisclosureView firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }
            id = ViewIds.LOTTIE_SECOND_FIELD;
            FieldIconDisclosureView secondField = ViewBindings.findChildViewById(rootView, id);
            if (secondField == null) {
                break missingId;
            }
            id = ViewIds.LOTTIE_THIRD_FIELD;
            FieldIconDisclosureView thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }
            // The root cast runs last, so a root that is not a FrameLayout throws
            // ClassCastException only when every child was found.
            return new ScrollLottieBinding((FrameLayout) rootView, scrollView, contentLayout,
                    frameContainer, loadingAnimation, firstField, secondField, thirdField);
        }
        // getResourceName turns the stored id into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
