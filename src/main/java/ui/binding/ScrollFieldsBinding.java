/*
 * Binds a layout whose FrameLayout root holds a NestedScrollView, a LinearLayout, four
 * FieldIconDisclosureView fields, a FrameLayout and a LottieAnimationView. bind finds each child
 * by id in a fixed order. It stops at the first absent child and reports it by resource name in a
 * NullPointerException. When all are present, it builds the binding through the private
 * constructor, and getRoot returns the root bind was given.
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

public final class ScrollFieldsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FieldIconDisclosureView firstField;
    @NonNull
    public final FieldIconDisclosureView secondField;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final FieldIconDisclosureView thirdField;
    @NonNull
    public final FieldIconDisclosureView fourthField;
    /**
     * Private; getRoot exposes it with the narrowed FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Parameters follow the field order. Four of them share the FieldIconDisclosureView type, so a
     * misordered call from bind would still compile and bind fields crosswise.
     */
    private ScrollFieldsBinding(
            @NonNull FrameLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull FieldIconDisclosureView firstField,
            @NonNull FieldIconDisclosureView secondField,
            @NonNull FrameLayout frameContainer,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull FieldIconDisclosureView thirdField,
            @NonNull FieldIconDisclosureView fourthField) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.firstField = firstField;
        this.secondField = secondField;
        this.frameContainer = frameContainer;
        this.loadingAnimation = loadingAnimation;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFieldsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once a break leaves the labeled block, it names the
        // child that was not found; a missing second field, for example, leaves
        // SCROLL_SECOND_FIELD here.
        int id;
        missingId: {
            id = ViewIds.SCROLL_CONTAINER;
            // The generic lookup casts at this assignment, so a child with this id of another
            // class throws ClassCastException instead of being reported as missing.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = ViewIds.CONTENT_LAYOUT;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ViewIds.SCROLL_FIRST_FIELD;
            FieldIconDisclosureView firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }
            id = ViewIds.SCROLL_SECOND_FIELD;
            FieldIconDisclosureView secondField = ViewBindings.findChildViewById(rootView, id);
            if (secondField == null) {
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
            id = ViewIds.SCROLL_THIRD_FIELD;
            FieldIconDisclosureView thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }
            id = ViewIds.SCROLL_FOURTH_FIELD;
            FieldIconDisclosureView fourthField = ViewBindings.findChildViewById(rootView, id);
            if (fourthField == null) {
                break missingId;
            }
            // Reached only after all eight lookups succeed; the root cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new ScrollFieldsBinding((FrameLayout) rootView, scrollView, contentLayout,
                    firstField, secondField, frameContainer, loadingAnimation, thirdField,
                    fourthField);
        }
        // Only the first missing child in lookup order is named, even if later ones are also
        // absent. An id unknown to the resources makes getResourceName throw
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
