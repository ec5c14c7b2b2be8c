/*
 * Gives the card variant of the list screen typed access to its FrameLayout root, header and
 * footer containers, RecyclerView and Lottie progress view. bind must be called with the inflated
 * root. It resolves the four children by id, checks that none is null, and hands them to the
 * private constructor, so every public field is set once and never changes.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.registration4.res;
import com.airbnb.lottie.LottieAnimationView;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class LottieRecyclerCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final FrameLayout headerContainer;

    private LottieRecyclerCardBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout headerContainer,
            @NonNull FrameLayout footerContainer,
            @NonNull RecyclerView listView,
            @NonNull LottieAnimationView progressAnimation
    ) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.listView = listView;
        this.progressAnimation = progressAnimation;
    }

    @NonNull
    public static LottieRecyclerCardBinding bind(@NonNull View rootView) {
        // The ids are the same four that the other list bindings in this package use, so this
        // layout has to declare every one of them under the types cast below.
        int id = app.registration4.ViewIds.MAIN_CONTAINER;
        FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerContainer == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.OVERLAY_CONTAINER;
        FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerContainer == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.LIST_VIEW;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            throw missingId(rootView, id);
        }

        // The progress view is checked last, so a layout that lacks both the list and the
        // animation reports the list id.
        id = app.registration4.ViewIds.PROGRESS_ANIMATION;
        LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (progressAnimation == null) {
            throw missingId(rootView, id);
        }

        // The argument order follows the constructor's parameters, not the order in which the
        // fields are declared. Two of the arguments are FrameLayouts that the compiler cannot tell
        // apart.
        return new LottieRecyclerCardBinding((FrameLayout) rootView, headerContainer,
                footerContainer, listView, progressAnimation);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // The full resource name makes the message name the exact entry that is missing, whereas
        // the integer id alone would be hard to trace.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
