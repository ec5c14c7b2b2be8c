/*
 * Binds a FrameLayout row made of a SwitchCompat, its label and a detail text. The root is exposed
 * a second time as rowLayout.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import resourceids.ViewIds;

public final class SwitchRowBinding implements androidx.viewbinding.ViewBinding {
    public final TextView detailText;
    public final FrameLayout rowLayout;
    private final FrameLayout root;
    public final SwitchCompat switchControl;
    public final TextView switchLabel;

    private SwitchRowBinding(FrameLayout frameLayout, SwitchCompat switchCompat, TextView textView, FrameLayout frameLayout2, TextView textView2) {
        this.root = frameLayout;
        this.switchControl = switchCompat;
        this.switchLabel = textView;
        this.rowLayout = frameLayout2;
        this.detailText = textView2;
    }

    public static SwitchRowBinding bind(View view) {
        int id = ViewIds.switchControl;
        SwitchCompat switchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (switchCompat != null) {
            id = ViewIds.switchLabel;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root is cast after the switch and label were found but before the detail
                // text lookup. A wrong root type is therefore reported ahead of a missing detail
                // text.
                FrameLayout frameLayout = (FrameLayout) view;
                id = ViewIds.switchDetailText;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // frameLayout fills both root and rowLayout, so the two fields always refer to
                    // the same view.
                    return new SwitchRowBinding(frameLayout, switchCompat, textView, frameLayout, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
