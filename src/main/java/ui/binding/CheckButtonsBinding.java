/*
 * Binds a layout whose FrameLayout root holds a CheckButtons view and two TextViews. bind looks up
 * each child by id in a fixed order and passes them, with the root, to the private constructor.
 * The first child that is absent stops the search and is reported by resource name in a
 * NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.editTaskImpl.android.views.CheckButtons;

import app.registration4.ViewIds;

public final class CheckButtonsBinding implements ViewBinding {
    @NonNull
    public final CheckButtons buttons;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    private final FrameLayout rootView;
    private CheckButtonsBinding(
            @NonNull FrameLayout rootView,
            @NonNull CheckButtons buttons,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so when a break leaves this block, id still
        // names the view that was not found; a missing title, for example, leaves
        // BUTTONS_TITLE_TEXT here.
        missingId: {
            id = ViewIds.CHECK_BUTTONS;
            CheckButtons buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }
            id = ViewIds.BUTTONS_TITLE_TEXT;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.LABEL_TEXT;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The root cast happens only after all three children are found, so a root that is not
            // a FrameLayout throws ClassCastException here rather than the missing-view exception.
            return new CheckButtonsBinding((FrameLayout) rootView, buttons, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
