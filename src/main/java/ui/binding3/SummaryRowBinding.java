/*
 * Binds or inflates a row layout whose root is a ConstraintLayout holding four TextViews. bind
 * looks up each child id in order with ViewBindings.findChildViewById and builds the binding only
 * if all four are present. inflate creates the layout first, optionally attaches it, then binds
 * it.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.Layouts;
import app.modules.ViewResourceIds;

public final class SummaryRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    private SummaryRowBinding(ConstraintLayout rootView, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static SummaryRowBinding bind(View view) {
        // id always holds the most recent lookup, so the exception names the first absent text.
        // For example, a null from the third lookup leaves id at summaryThirdText.
        int id = ViewResourceIds.summaryFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ViewResourceIds.summarySecondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                id = ViewResourceIds.summaryThirdText;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                if (thirdText != null) {
                    id = ViewResourceIds.summaryFourthText;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (fourthText != null) {
                        // The root cast happens only after all four children are found. A root
                        // that is not a ConstraintLayout throws ClassCastException here.
                        return new SummaryRowBinding((ConstraintLayout) view, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static SummaryRowBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attach) {
        // Inflated with attachToRoot false, so the returned view is the row itself rather than
        // root, while root still supplies layout params. When attach is true, root must be
        // non-null, since addView is called on it.
        View root0 = inflater.inflate(Layouts.summaryRow, root, false);
        if (attach) {
            root.addView(root0);
        }
        return bind(root0);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
