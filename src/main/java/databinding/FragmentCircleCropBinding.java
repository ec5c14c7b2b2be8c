/*
 * Binds a FrameLayout root to a CircleCropImageView, two ImageView controls, a TextView control
 * and a ProgressBar. bind searches the five IDs in a fixed order through nested null checks: each
 * check that passes moves id on to the next lookup, and the first failure falls out of the nesting
 * to a shared throw. The object is built only when all five views are found, and the root is cast
 * at that point.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.R;
import com.zalmefen.circleCropImpl.android.CircleCropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_circle_crop: the crop view, the close, rotate and ready buttons and the
 * progress view.
 */
public final class FragmentCircleCropBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleCropImageView cropImageView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView rotateButton;

    @NonNull
    public final TextView readyButton;

    @NonNull
    public final ProgressBar progressView;

    private FragmentCircleCropBinding(@NonNull FrameLayout rootView, @NonNull CircleCropImageView cropImageView,
            @NonNull ImageView closeButton, @NonNull ImageView rotateButton, @NonNull TextView readyButton,
            @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.closeButton = closeButton;
        this.rotateButton = rotateButton;
        this.readyButton = readyButton;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleCropBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the shared throw below can name it.
        int id;
        id = R.id.circle_crop_image_view;
        // Example: if the crop view is found but the close button is not, id stays at
        // circle_crop_close_button and the message reports that name; the rotate, ready and
        // progress IDs are never searched.
        CircleCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
        if (cropImageView != null) {
            id = R.id.circle_crop_close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.circle_crop_rotate_button;
                ImageView rotateButton = ViewBindings.findChildViewById(rootView, id);
                if (rotateButton != null) {
                    id = R.id.circle_crop_ready_button;
                    TextView readyButton = ViewBindings.findChildViewById(rootView, id);
                    if (readyButton != null) {
                        id = R.id.circle_crop_progress_view;
                        ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
                        if (progressView != null) {
                            return new FragmentCircleCropBinding((FrameLayout) rootView, cropImageView, closeButton,
                                    rotateButton, readyButton, progressView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and throws Resources.NotFoundException instead if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
