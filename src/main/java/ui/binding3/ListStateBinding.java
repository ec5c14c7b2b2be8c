/*
 * Wraps an inflated view tree whose root is a FrameLayout and holds typed references to seven
 * required descendants, all found by id in one pass. The static bind method looks up each view in
 * a fixed order and calls the private constructor only when all seven exist, so every public field
 * of a returned instance is non-null. If any lookup fails, bind throws instead of returning a
 * partly filled object.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.modules.ViewResourceIds;
import com.airbnb.lottie.LottieAnimationView;

public final class ListStateBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. It is the same view that was passed to bind,
     * cast to FrameLayout.
     */
    private final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final FrameLayout secondaryFrame;
    public final RecyclerView itemList;
    public final LottieAnimationView loadingAnimation;
    public final TextView emptyText;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;

    private ListStateBinding(FrameLayout rootView, LinearLayout contentLayout, FrameLayout secondaryFrame,
            RecyclerView itemList, LottieAnimationView loadingAnimation, TextView emptyText,
            FrameLayout frameOne, FrameLayout frameTwo) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.secondaryFrame = secondaryFrame;
        this.itemList = itemList;
        this.loadingAnimation = loadingAnimation;
        this.emptyText = emptyText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListStateBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each failed check falls straight through to the
        // end of the method, so this variable still holds the first missing id when the error is
        // built.
        int id;
        id = ViewResourceIds.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewResourceIds.secondaryFrame;
            FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFrame != null) {
                id = ViewResourceIds.itemList;
                RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                if (itemList != null) {
                    id = ViewResourceIds.loadingAnimation;
                    LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
                    if (loadingAnimation != null) {
                        // The emptyText field is filled from the messageText id, so the field name
                        // and the id name differ here.
                        id = ViewResourceIds.messageText;
                        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                        if (emptyText != null) {
                            id = ViewResourceIds.frameOne;
                            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
                            if (frameOne != null) {
                                id = ViewResourceIds.frameTwo;
                                FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
                                if (frameTwo != null) {
                                    // Reached only after all seven lookups return non-null. The
                                    // cast throws ClassCastException if the root passed to bind is
                                    // not a FrameLayout.
                                    return new ListStateBinding((FrameLayout) rootView, contentLayout, 
                                        secondaryFrame, itemList, loadingAnimation, emptyText, 
                                        frameOne, frameTwo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if contentLayout and secondaryFrame are found but itemList is not, id still
        // equals ViewResourceIds.itemList here. getResourceName then turns it into the resource's
        // full name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
