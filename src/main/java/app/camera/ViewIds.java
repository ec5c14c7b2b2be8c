/*
 * Gathers five R.id values as static final int fields for Java and Kotlin callers; the private
 * constructor keeps the class from being instantiated.
 */
package app.camera;

import com.zalmefen.R;

/**
 * View ids of the camera page (layout fragment_camera).
 */
public final class ViewIds {
    public static final int iconImage = R.id.camera_icon_image;
    public static final int cameraView = R.id.camera_view;
    public static final int dividerView = R.id.camera_divider_view;
    public static final int actionImage = R.id.camera_action_image;
    public static final int helpImage = R.id.camera_help_image;

    private ViewIds() {
    }
}
