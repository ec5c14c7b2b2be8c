/*
 * Holds the circle-crop overlay's two colour ids; the private constructor keeps the class from
 * being instantiated.
 */
package app.registration10;

import com.zalmefen.R;

/**
 * Colours of the circle-crop overlay.
 */
public final class ColorResources {
    public static final int FOREGROUND = R.color.circle_crop_foreground;
    public static final int TRANSPARENT = R.color.circle_crop_transparent;

    private ColorResources() {
    }
}
