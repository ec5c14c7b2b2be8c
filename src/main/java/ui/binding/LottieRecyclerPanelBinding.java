/*
 * Maps the panel variant of the list screen onto typed fields: a FrameLayout root holding header
 * and footer containers, a RecyclerView and a Lottie progress animation. bind performs four
 * lookups in turn and throws as soon as one fails. When all four succeed it casts the root and
 * builds the binding, and getRoot later returns that root for attaching the screen.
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

public final class LottieRecyclerPanelBinding implements ViewBinding {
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

    private LottieRecyclerPanelBinding(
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

    /**
     * This returns the exact view passed to bind, so its type is FrameLayout and not the broader
     * View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieRecyclerPanelBinding bind(@NonNull View rootView) {
        // The header field is bound from the MAIN_CONTAINER id, and the footer field below it from
        // OVERLAY_CONTAINER.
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

        id = app.registration4.ViewIds.PROGRESS_ANIMATION;
        LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (progressAnimation == null) {
            throw missingId(rootView, id);
        }

        // The root is cast only here, so a root of the wrong type is reported only after every
        // child has been found.
        return new LottieRecyclerPanelBinding((FrameLayout) rootView, headerContainer,
                footerContainer, listView, progressAnimation);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // The resources come from rootView, so the name is resolved in the context that inflated
        // this layout.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
