/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes twenty of its child views.
 * Among them are three HelpButton instances, a nested ConstraintLayout and a LinearLayout. The
 * static bind method runs a chain of lookups in one fixed order. The first ID that cannot be found
 * ends the chain with a NullPointerException naming that ID. Only a complete set of views reaches
 * the private constructor, which copies each reference into a final field. getRoot then returns
 * the view originally passed in. No other state is kept, and the binding never changes the views
 * it holds.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.zalmefen.designSystem.view.HelpButton;

/**
 * View binding.
 */
public final class HelpButtonsBinding implements ViewBinding {

    /**
     * The root view handed to bind, kept private and returned through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from ViewIds.sectionTitleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from ViewIds.nameText, not from an ID called subtitle.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * iconImage and badgeImage are filled from ViewIds.sectionIconImage and
     * ViewIds.sectionBadgeImage respectively.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView labelText;

    /**
     * The first of three HelpButton fields; this one comes from ViewIds.sectionHelpButton, and the
     * other two use their own IDs, bottomHelpButton and secondHelpButton.
     */
    @NonNull
    public final HelpButton helpButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView thumbImage;

    /**
     * Bound as a LinearLayout; if the layout turns this ID into another ViewGroup type, the cast
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout listLayout;

    /**
     * A nested ConstraintLayout distinct from the root; bind finds it from the root like every
     * other child, not through any special path.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final HelpButton bottomHelpButton;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final HelpButton secondHelpButton;

    /**
     * Filled from ViewIds.label2Text, not from an ID named after the field.
     */
    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView secondIcon;

    /**
     * The four extra TextViews use their own IDs, extraText1 to extraText4, and are looked up
     * last, so a missing one is only reported if every earlier view was found.
     */
    @NonNull
    public final TextView extraText1;

    @NonNull
    public final TextView extraText2;

    @NonNull
    public final TextView extraText3;

    @NonNull
    public final TextView extraText4;

    /**
     * Private, so only bind can create an instance, and only after all twenty children passed
     * their null checks; the arguments in bind must keep this order, since many parameters share
     * the TextView, ImageView or HelpButton type and a swap would compile silently.
     */
    private HelpButtonsBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final ImageView iconImage,
            @NonNull final ImageView badgeImage,
            @NonNull final TextView labelText,
            @NonNull final HelpButton helpButton,
            @NonNull final TextView infoText,
            @NonNull final ImageView thumbImage,
            @NonNull final LinearLayout listLayout,
            @NonNull final ConstraintLayout bottomLayout,
            @NonNull final ImageView bottomIcon,
            @NonNull final HelpButton bottomHelpButton,
            @NonNull final TextView bottomText,
            @NonNull final HelpButton secondHelpButton,
            @NonNull final TextView secondText,
            @NonNull final ImageView secondIcon,
            @NonNull final TextView extraText1,
            @NonNull final TextView extraText2,
            @NonNull final TextView extraText3,
            @NonNull final TextView extraText4
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.labelText = labelText;
        this.helpButton = helpButton;
        this.infoText = infoText;
        this.thumbImage = thumbImage;
        this.listLayout = listLayout;
        this.bottomLayout = bottomLayout;
        this.bottomIcon = bottomIcon;
        this.bottomHelpButton = bottomHelpButton;
        this.bottomText = bottomText;
        this.secondHelpButton = secondHelpButton;
        this.secondText = secondText;
        this.secondIcon = secondIcon;
        this.extraText1 = extraText1;
        this.extraText2 = extraText2;
        this.extraText3 = extraText3;
        this.extraText4 = extraText4;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, which is the root type this binding
     * requires.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each nested if guards one lookup, and the constructor call sits at the innermost level, so
     * an instance is created only when all twenty lookups return non-null.
     */
    @NonNull
    public static HelpButtonsBinding bind(@NonNull final View view) {
        // Seeding viewId with the first ID and updating it before every later lookup means that,
        // on failure, it always names the lookup that just returned null.
        int viewId = ViewIds.sectionTitleText;

        // findChildViewById searches the descendants of view for the ID and returns null if none
        // matches; the TextView cast runs on that result before the null check.
        final TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (titleText != null) {
            viewId = ViewIds.nameText;

            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (subtitleText != null) {
                viewId = ViewIds.sectionIconImage;

                final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (iconImage != null) {
                    viewId = ViewIds.sectionBadgeImage;

                    final ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (badgeImage != null) {
                        viewId = ViewIds.labelText;

                        final TextView labelText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (labelText != null) {
                            viewId = ViewIds.sectionHelpButton;

                            // A cast to the design-system HelpButton type; a view with this ID but
                            // another class throws ClassCastException here rather than reaching
                            // the missing-view error.
                            final HelpButton helpButton = (HelpButton) ViewBindings.findChildViewById(view, viewId);
                            if (helpButton != null) {
                                viewId = ViewIds.infoText;

                                final TextView infoText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (infoText != null) {
                                    viewId = ViewIds.thumbImage;

                                    final ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (thumbImage != null) {
                                        viewId = ViewIds.listLayout;

                                        final LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (listLayout != null) {
                                            viewId = ViewIds.bottomLayout;

                                            // The nested ConstraintLayout is matched by its own ID
                                            // and then cast; if the layout used another type for
                                            // this ID, the cast would fail before the null check.
                                            final ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                            if (bottomLayout != null) {
                                                viewId = ViewIds.bottomIcon;

                                                // Although bottomIcon, bottomHelpButton and
                                                // bottomText have names that tie them to
                                                // bottomLayout, they are searched for from the root
                                                // view, not from inside bottomLayout, so the code
                                                // does not require them to be its children.
                                                final ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                if (bottomIcon != null) {
                                                    viewId = ViewIds.bottomHelpButton;

                                                    final HelpButton bottomHelpButton = (HelpButton) ViewBindings.findChildViewById(view, viewId);
                                                    if (bottomHelpButton != null) {
                                                        viewId = ViewIds.bottomText;

                                                        final TextView bottomText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (bottomText != null) {
                                                            viewId = ViewIds.secondHelpButton;

                                                            final HelpButton secondHelpButton = (HelpButton) ViewBindings.findChildViewById(view, viewId);
                                                            if (secondHelpButton != null) {
                                                                // The view stored as secondText is found under
                                                                // ViewIds.label2Text.
                                                                viewId = ViewIds.label2Text;

                                                                final TextView secondText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                if (secondText != null) {
                                                                    viewId = ViewIds.secondIcon;

                                                                    final ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (secondIcon != null) {
                                                                        viewId = ViewIds.extraText1;

                                                                        // The four extraText lookups follow the same
                                                                        // pattern, each with its own ID and a TextView cast.
                                                                        final TextView extraText1 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (extraText1 != null) {
                                                                            viewId = ViewIds.extraText2;

                                                                            final TextView extraText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (extraText2 != null) {
                                                                                viewId = ViewIds.extraText3;

                                                                                final TextView extraText3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                if (extraText3 != null) {
                                                                                    viewId = ViewIds.extraText4;

                                                                                    final TextView extraText4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (extraText4 != null) {
                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                        // after every child lookup has succeeded, so a wrong
                                                                                        // root type surfaces as ClassCastException at this
                                                                                        // point and not as a missing-view error.
                                                                                        return new HelpButtonsBinding(
                                                                                                (ConstraintLayout) view,
                                                                                                titleText,
                                                                                                subtitleText,
                                                                                                iconImage,
                                                                                                badgeImage,
                                                                                                labelText,
                                                                                                helpButton,
                                                                                                infoText,
                                                                                                thumbImage,
                                                                                                listLayout,
                                                                                                bottomLayout,
                                                                                                bottomIcon,
                                                                                                bottomHelpButton,
                                                                                                bottomText,
                                                                                                secondHelpButton,
                                                                                                secondText,
                                                                                                secondIcon,
                                                                                                extraText1,
                                                                                                extraText2,
                                                                                                extraText3,
                                                                                                extraText4
                                                                                        );
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from whichever check failed first. Example: if every view through bottomLayout
        // is found but ViewIds.bottomIcon is absent, viewId equals ViewIds.bottomIcon and the
        // message carries its resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }
}
