/*
 * Binds a screen with a ConstraintLayout root to typed fields: a header image, contacts and phone
 * images, a separator and a next image. It works the same way as the camera verification binding.
 * bind() resolves each child by ID in a fixed order and constructs the binding only when all five
 * are found. Otherwise it throws, naming the first missing ID.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorleRiaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView contactsImage;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView phoneImage;

    @NonNull
    public final View separatorView;

    private LorleRiaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage,
            @NonNull ImageView contactsImage, @NonNull ImageView phoneImage, @NonNull View separatorView,
            @NonNull ImageView nextImage) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.contactsImage = contactsImage;
        this.phoneImage = phoneImage;
        this.separatorView = separatorView;
        this.nextImage = nextImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LorleRiaBinding bind(@NonNull View rootView) {
        // Field names differ from the IDs looked up: headerImage comes from ViewIds.iconImage,
        // separatorView from ViewIds.dividerView and nextImage from ViewIds.actionImage. Renaming
        // a field or an ID must keep these pairings in step.
        int id;
        id = ViewIds.iconImage;
        ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
        if (headerImage != null) {
            id = ViewIds.contactsImage;
            ImageView contactsImage = ViewBindings.findChildViewById(rootView, id);
            if (contactsImage != null) {
                id = ViewIds.phoneImage;
                ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
                if (phoneImage != null) {
                    id = ViewIds.dividerView;
                    View separatorView = ViewBindings.findChildViewById(rootView, id);
                    if (separatorView != null) {
                        id = ViewIds.actionImage;
                        ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
                        if (nextImage != null) {
                            // Throws ClassCastException if the root view is not a
                            // ConstraintLayout.
                            return new LorleRiaBinding((ConstraintLayout) rootView, headerImage, contactsImage, phoneImage, separatorView, nextImage);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's ID, for example
        // ViewIds.phoneImage when the phone image is absent, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
    }
}
