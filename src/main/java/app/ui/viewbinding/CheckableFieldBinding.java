/*
 * Binds a checkable field row. bind takes an inflated root view and looks up five child views by
 * resource id in a fixed order. It wraps them, with the root, in a holder whose final fields
 * callers read directly. The lookups stop at the first missing child, and a single throw at the
 * end names that child through the view's resources. The root is cast to ConstraintLayout only
 * once every child has been found, so a root of another type fails with ClassCastException at that
 * point.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmefen.designSystem.view.TextFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class CheckableFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextFieldView checkableTextField;

    @NonNull
    public final View divider;

    /**
     * Only bind calls this, and only after every child lookup returned non-null, so each field
     * keeps its NonNull promise.
     */
    private CheckableFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull AppCompatCheckBox checkBox, @NonNull ImageView icon, @NonNull TextFieldView checkableTextField, @NonNull View divider) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.checkableTextField = checkableTextField;
        this.divider = divider;
    }

    @NonNull
    public static CheckableFieldBinding bind(@NonNull View view) {
        // id always holds the id of the lookup that may fail next, and each failed branch
        // overwrites it so the throw reports the first missing view. For example, if
        // backgroundView and checkBox are found but icon is null, id becomes IdRes.icon and the
        // divider and text field lookups never run.
        int id = IdRes.backgroundView;
        // ViewBindings.findChildViewById searches below the given view rather than the view
        // itself, so a nested child is found from the root.
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView != null) {
            int checkBoxId = IdRes.checkBox;
            // The cast is checked at run time, so a child with this id but another class throws
            // ClassCastException instead of the NullPointerException below.
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, checkBoxId);
            if (checkBox != null) {
                int iconId = IdRes.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, iconId);
                if (icon != null) {
                    int checkableTextFieldId = IdRes.checkableTextField;
                    TextFieldView checkableTextField = (TextFieldView) ViewBindings.findChildViewById(view, checkableTextFieldId);
                    if (checkableTextField != null) {
                        int dividerId = IdRes.divider;
                        View divider = ViewBindings.findChildViewById(view, dividerId);
                        if (divider != null) {
                            return new CheckableFieldBinding((ConstraintLayout) view, backgroundView, checkBox, icon, checkableTextField, divider);
                        }
                        id = dividerId;
                    } else {
                        id = checkableTextFieldId;
                    }
                } else {
                    id = iconId;
                }
            } else {
                id = checkBoxId;
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
