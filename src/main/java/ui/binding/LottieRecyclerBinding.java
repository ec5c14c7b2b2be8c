/*
 * Binds a FrameLayout screen made of a list, a header container, a footer container and a Lottie
 * progress animation. bind looks up the four children in a fixed order, throws on the first one
 * that is missing, and casts the root last. The constructor then copies the views into public
 * final fields, and the screen code reads them from there.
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

public final class LottieRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    private final FrameLayout root;

    private LottieRecyclerBinding(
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
    public static LottieRecyclerBinding bind(@NonNull View rootView) {
        // The header field is read from the MAIN_CONTAINER id and the footer field from the
        // OVERLAY_CONTAINER id, so a search for the field name will not find the id. Each id must
        // name a FrameLayout in this layout, or the cast throws ClassCastException.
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

        // The constructor takes header before footer and both before the list. The two FrameLayout
        // arguments share a type, so swapping them would still compile but would bind the wrong
        // containers.
        return new LottieRecyclerBinding((FrameLayout) rootView, headerContainer, footerContainer,
                listView, progressAnimation);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // This builds the exception but does not throw it, so bind can write throw at the call
        // site and the compiler sees that the branch ends there.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
