/*
 * Binds a row layout whose ConstraintLayout root holds an ImageView, a SwitchCompat and two
 * TextViews. bind looks up the children by id in a fixed order and reports the first missing one
 * by resource name in a NullPointerException; otherwise it builds the binding. rowLayout is the
 * root itself, not a looked-up child.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registration4.ViewIds;

public final class SwitchRowBinding implements ViewBinding {
    /**
     * Always the same object as rootView, since bind casts the root for both.
     */
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    private final ConstraintLayout rootView;
    private SwitchRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull ConstraintLayout rowLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.toggleSwitch = toggleSwitch;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the throw after the labeled block can name the child
        // that was not found.
        int id;
        missingId: {
            id = ViewIds.ICON_VIEW;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = ViewIds.TOGGLE_SWITCH;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            // The root is cast here, between lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException even if the text views are missing, instead of
            // the missing-view exception.
            ConstraintLayout rowLayout = (ConstraintLayout) rootView;
            id = ViewIds.LABEL_TEXT;
            // titleText is read from the LABEL_TEXT id and subtitleText from SUBTITLE_TEXT.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.SUBTITLE_TEXT;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            return new SwitchRowBinding((ConstraintLayout) rootView, iconView, toggleSwitch,
                    rowLayout, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
