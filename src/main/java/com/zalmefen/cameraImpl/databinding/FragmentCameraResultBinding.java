/*
 * Holds typed references to the camera result layout's views under a FrameLayout root. bind looks
 * up the image and the back, close and done buttons in that order, nesting each lookup inside the
 * previous one's success. The id variable holds the ID last tried, so when a lookup fails, the
 * code after the nested ifs names exactly that ID in the NullPointerException.
 */
package com.zalmefen.cameraImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/**
 * Binding for the camera's result page (layout fragment_camera_result): the picture, and the close,
 * back and done buttons.
 */
public final class FragmentCameraResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView doneButton;

    private FragmentCameraResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView resultImage,
            @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull TextView doneButton) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCameraResultBinding bind(@NonNull View rootView) {
        // id is set before each lookup; if, for example, closeButton is missing, id still holds
        // camera_result_close_button when the throw below runs.
        int id;
        id = R.id.camera_result_image;
        ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
        if (resultImage != null) {
            id = R.id.camera_result_back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.camera_result_close_button;
                ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.camera_result_done_button;
                    TextView doneButton = ViewBindings.findChildViewById(rootView, id);
                    if (doneButton != null) {
                        // Reaching this return means all four views were found; the root is cast
                        // to FrameLayout only here.
                        return new FragmentCameraResultBinding((FrameLayout) rootView, resultImage, backButton, closeButton, doneButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
