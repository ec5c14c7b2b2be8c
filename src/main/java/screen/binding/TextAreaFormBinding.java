/*
 * Binds a LinearLayout form with a text area and a hint TextView. bind finds the text area first
 * and the hint second, and throws a NullPointerException naming the first one missing.
 */
package screen.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.designSystem.view.TextAreaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class TextAreaFormBinding implements ViewBinding {
    private final LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public final TextAreaView textArea;

    /**
     * Found under ViewIds.caption, the id that LabelCardBinding exposes as label.
     */
    public final TextView hint;

    private TextAreaFormBinding(LinearLayout root, TextAreaView textArea, TextView hint) {
        this.root = root;
        this.textArea = textArea;
        this.hint = hint;
    }

    public static TextAreaFormBinding bind(View rootView) {
        int id = ViewIds.textArea;
        TextAreaView textArea = ViewBindings.findChildViewById(rootView, id);
        if (textArea != null) {
            int id2 = ViewIds.caption;
            TextView hint = ViewBindings.findChildViewById(rootView, id2);
            if (hint != null) {
                return new TextAreaFormBinding((LinearLayout) rootView, textArea, hint);
            }
            // Points id at the caption so the message names the hint's id rather than the text
            // area's.
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
