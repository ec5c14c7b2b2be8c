/*
 * Binds an inflated camera verification screen whose root is a ConstraintLayout to typed
 * references. bind() looks up five required child views by ID under the given root. Only when
 * every lookup succeeds does it call the private constructor, which stores the views in public
 * final fields for callers to read directly. getRoot() returns the same root that was passed to
 * bind(), so a caller inflates the layout, calls bind() once, then works through the fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.ViewIds;
import io.fotoapparat.view.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final ImageView iconImage;

    private CameraVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull CameraView cameraView, @NonNull View dividerView, @NonNull ImageView actionImage,
            @NonNull ImageView helpImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.cameraView = cameraView;
        this.dividerView = dividerView;
        this.actionImage = actionImage;
        this.helpImage = helpImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraVerificationBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so when a lookup returns null the
        // exception below names exactly that view. Lookups stop at the first miss; for example, a
        // missing cameraView means dividerView and the later views are never searched.
        int id;
        id = ViewIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ViewIds.cameraView;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView != null) {
                id = ViewIds.dividerView;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = ViewIds.actionImage;
                    ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
                    if (actionImage != null) {
                        id = ViewIds.helpImage;
                        ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
                        if (helpImage != null) {
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout, even when all five children were found.
                            return new CameraVerificationBinding((ConstraintLayout) rootView, iconImage, cameraView, dividerView, actionImage, helpImage);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
    }
}
