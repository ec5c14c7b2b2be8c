/*
 * Holds two image views and a caption text view under a ConstraintLayout root. bind resolves the
 * three children by id in order and throws a NullPointerException naming the first id not found.
 * Otherwise it casts the root and builds the holder.
 */
package app.feature.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView primaryImage;

    /**
     * Bound from Ids.imageCaption, not from an id named titleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView secondaryImage;


    private ImageTextBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView primaryImage, @NonNull TextView titleText,
                             @NonNull ImageView secondaryImage) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.titleText = titleText;
        this.secondaryImage = secondaryImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw below with id still set. Example: if primaryImage
        // is found but imageCaption is not, the message names Ids.imageCaption and secondaryImage
        // is never searched.
        missingId:
        {
            id = Ids.primaryImage;
            ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = Ids.imageCaption;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.secondaryImage;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
            return new ImageTextBinding((ConstraintLayout) rootView, primaryImage, titleText,
                    secondaryImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
