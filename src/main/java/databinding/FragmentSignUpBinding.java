/*
 * Turns an inflated sign-up view into typed references. bind walks seventeen ids in a fixed order,
 * keeps each found view in a local, and only when all are present passes them with the root to the
 * private constructor. A missing view ends the walk through a labeled break, and the shared id
 * variable then names it in the thrown exception. Callers read the public final fields; getRoot
 * returns the root as a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/**
 * Binding for fragment_sign_up: back, the e-mail option, the social options (text and icon each), their title, the terms link, the progress.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ImageView itemFiveIcon;

    @NonNull
    public final TextView itemFiveTitle;

    @NonNull
    public final ImageView itemFourIcon;

    @NonNull
    public final TextView itemFourTitle;

    @NonNull
    public final ImageView itemOneIcon;

    @NonNull
    public final TextView itemOneSubtitle;

    @NonNull
    public final TextView itemOneTitle;

    /**
     * Item six has an icon but no title field here, unlike items one to five. Only items one and
     * two also carry a subtitle.
     */
    @NonNull
    public final ImageView itemSixIcon;

    @NonNull
    public final ImageView itemThreeIcon;

    @NonNull
    public final TextView itemThreeTitle;

    @NonNull
    public final ImageView itemTwoIcon;

    @NonNull
    public final TextView itemTwoSubtitle;

    @NonNull
    public final TextView itemTwoTitle;

    @NonNull
    public final TextView socialsTitle;

    @NonNull
    public final FrameLayout startContainer;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters run in alphabetical order of the field names, not in layout order. bind's final
     * call must list the locals in the same order, and because many neighbours share a type, a
     * swap would still compile and silently exchange fields.
     */
    private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer, @NonNull ImageView itemFiveIcon, @NonNull TextView itemFiveTitle, @NonNull ImageView itemFourIcon, @NonNull TextView itemFourTitle, @NonNull ImageView itemOneIcon, @NonNull TextView itemOneSubtitle, @NonNull TextView itemOneTitle, @NonNull ImageView itemSixIcon, @NonNull ImageView itemThreeIcon, @NonNull TextView itemThreeTitle, @NonNull ImageView itemTwoIcon, @NonNull TextView itemTwoSubtitle, @NonNull TextView itemTwoTitle, @NonNull TextView socialsTitle, @NonNull FrameLayout startContainer, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.itemFiveIcon = itemFiveIcon;
        this.itemFiveTitle = itemFiveTitle;
        this.itemFourIcon = itemFourIcon;
        this.itemFourTitle = itemFourTitle;
        this.itemOneIcon = itemOneIcon;
        this.itemOneSubtitle = itemOneSubtitle;
        this.itemOneTitle = itemOneTitle;
        this.itemSixIcon = itemSixIcon;
        this.itemThreeIcon = itemThreeIcon;
        this.itemThreeTitle = itemThreeTitle;
        this.itemTwoIcon = itemTwoIcon;
        this.itemTwoSubtitle = itemTwoSubtitle;
        this.itemTwoTitle = itemTwoTitle;
        this.socialsTitle = socialsTitle;
        this.startContainer = startContainer;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is reassigned before every findChildViewById
        // call, so after a break it still names the view that was not found.
        int id;
        // The labeled block gives one shared exit for all seventeen failure checks. The only
        // normal way out is the return at its end, so the code after the block runs only when some
        // view is missing.
        missingId: {
            id = R.id.contentContainer;
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the id. Its generic return type lets the result go straight into a
            // FrameLayout local, so a view of another class under this id throws
            // ClassCastException at this assignment.
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                // Example: if the layout lacks contentContainer, the break leaves id at
                // R.id.contentContainer, and the message built below ends with that resource's
                // full name.
                break missingId;
            }
            id = R.id.itemFiveIcon;
            ImageView itemFiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemFiveIcon == null) {
                break missingId;
            }
            id = R.id.itemFiveTitle;
            TextView itemFiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemFiveTitle == null) {
                break missingId;
            }
            id = R.id.itemFourIcon;
            ImageView itemFourIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemFourIcon == null) {
                break missingId;
            }
            id = R.id.itemFourTitle;
            TextView itemFourTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemFourTitle == null) {
                break missingId;
            }
            id = R.id.itemOneIcon;
            ImageView itemOneIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemOneIcon == null) {
                break missingId;
            }
            id = R.id.itemOneSubtitle;
            TextView itemOneSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (itemOneSubtitle == null) {
                break missingId;
            }
            id = R.id.itemOneTitle;
            TextView itemOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemOneTitle == null) {
                break missingId;
            }
            id = R.id.itemSixIcon;
            ImageView itemSixIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemSixIcon == null) {
                break missingId;
            }
            id = R.id.itemThreeIcon;
            ImageView itemThreeIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemThreeIcon == null) {
                break missingId;
            }
            id = R.id.itemThreeTitle;
            TextView itemThreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemThreeTitle == null) {
                break missingId;
            }
            id = R.id.itemTwoIcon;
            ImageView itemTwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemTwoIcon == null) {
                break missingId;
            }
            id = R.id.itemTwoSubtitle;
            TextView itemTwoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTwoSubtitle == null) {
                break missingId;
            }
            id = R.id.itemTwoTitle;
            TextView itemTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTwoTitle == null) {
                break missingId;
            }
            id = R.id.socialsTitle;
            TextView socialsTitle = ViewBindings.findChildViewById(rootView, id);
            if (socialsTitle == null) {
                break missingId;
            }
            id = R.id.startContainer;
            FrameLayout startContainer = ViewBindings.findChildViewById(rootView, id);
            if (startContainer == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The cast to LinearLayout is the root's only type check. A root of any other class
            // throws ClassCastException, and only after all seventeen lookups have succeeded.
            return new FragmentSignUpBinding((LinearLayout) rootView, contentContainer, itemFiveIcon, itemFiveTitle, itemFourIcon, itemFourTitle, itemOneIcon, itemOneSubtitle, itemOneTitle, itemSixIcon, itemThreeIcon, itemThreeTitle, itemTwoIcon, itemTwoSubtitle, itemTwoTitle, socialsTitle, startContainer, subtitleText);
        }
        // getResourceName returns the package:type/entry form of the id. It throws
        // Resources.NotFoundException if the id has no resource name, and that exception then
        // replaces the intended one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
