/*
 * Binds a field that embeds an included layout together with a text field. bind locates the
 * include root by id and hands it to IconTextBinding.bind. It then looks up the text field and
 * casts the root to LinearLayout. The class implements a_2 rather than ViewBinding, and its
 * lookups go through b_2.a.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.TextFieldView;

import k8.a_2;
import k8.b_2;
import resourceids.dimens.IdRes;

public final class IncludedFieldBinding implements a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconTextBinding iconTextInclude;

    @NonNull
    public final TextFieldView includedTextField;

    private IncludedFieldBinding(@NonNull LinearLayout rootView, @NonNull IconTextBinding iconTextInclude, @NonNull TextFieldView includedTextField) {
        this.rootView = rootView;
        this.iconTextInclude = iconTextInclude;
        this.includedTextField = includedTextField;
    }

    @NonNull
    public static IncludedFieldBinding bind(@NonNull View view) {
        int id = IdRes.iconTextInclude;
        View includeView = b_2.a(view, id);
        if (includeView != null) {
            // the included layout is bound by its own binding class
            IconTextBinding iconTextInclude = IconTextBinding.bind(includeView);
            // IconTextBinding.bind has already run at this point, so the included layout is bound
            // even when the text field turns out to be absent and bind then throws.
            int includedTextFieldId = IdRes.includedTextField;
            TextFieldView includedTextField = (TextFieldView) b_2.a(view, includedTextFieldId);
            if (includedTextField != null) {
                return new IncludedFieldBinding((LinearLayout) view, iconTextInclude, includedTextField);
            }
            id = includedTextFieldId;
        }
        // id still equals IdRes.iconTextInclude when the include itself was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
