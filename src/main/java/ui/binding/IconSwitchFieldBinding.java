/*
 * Binds a layout whose root is itself an IconSwitchFieldView: bind does no child lookup and stores
 * the same view as both root and switchField.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalmefen.editTaskImpl.android.views.IconSwitchFieldView;

public final class IconSwitchFieldBinding implements ViewBinding {
    @NonNull
    public final IconSwitchFieldView switchField;
    @NonNull
    private final IconSwitchFieldView rootView;
    private IconSwitchFieldBinding(
            @NonNull IconSwitchFieldView rootView,
            @NonNull IconSwitchFieldView switchField) {
        this.rootView = rootView;
        this.switchField = switchField;
    }

    @Override
    @NonNull
    public IconSwitchFieldView getRoot() {
        return rootView;
    }

    @NonNull
    public static IconSwitchFieldBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is some other view type.
        IconSwitchFieldView switchField = (IconSwitchFieldView) rootView;
        return new IconSwitchFieldBinding(switchField, switchField);
    }
}
