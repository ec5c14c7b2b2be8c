/*
 * Binds a ConstraintLayout root to its LottieAnimationView child, found through
 * binding.ViewBindings by LottieViewIds.animationView. bind is the only way to create one, because
 * the constructor is private.
 */
package ui.lottie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import binding.ViewBinding;
import binding.ViewBindings;

import app.resources.LottieViewIds;

public final class LottieViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    private LottieViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @NonNull
    public static LottieViewBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, the labeled block breaks to the shared error code, where id still
        // holds the ID that was not found.
        missingId: {
            id = LottieViewIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new LottieViewBinding((ConstraintLayout) rootView, animationView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
