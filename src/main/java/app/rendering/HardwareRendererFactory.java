/*
 * Returns a new android.graphics.HardwareRenderer instance on every call.
 */
package app.rendering;

import android.graphics.HardwareRenderer;

public final class HardwareRendererFactory {

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

}
