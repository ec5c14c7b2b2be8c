/*
 * Binds a summary screen in a FrameLayout root. The root holds a LinearLayout of labelled rows,
 * each with a container, an icon and a value, plus an extra container and a Lottie progress view.
 * bind resolves the eleven children one at a time, always in the same order, and throws on the
 * first id that does not resolve. The private constructor stores the results, so the public fields
 * are never null once bind returns.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.registration4.res;
import com.airbnb.lottie.LottieAnimationView;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class SummaryRowsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstValue;

    /**
     * The row layout is read from the MAIN_CONTAINER id, which the list bindings in this package
     * read as a FrameLayout. Here the view under that id has to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView secondValue;

    /**
     * The animation comes from the PROGRESS_ANIMATION id that the list bindings also use, so code
     * that shows or hides progress can address it the same way.
     */
    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    private final FrameLayout root;

    /**
     * The third container is bound from the OVERLAY_CONTAINER id, not from a THIRD-style id like
     * the first and second containers.
     */
    @NonNull
    public final FrameLayout thirdContainer;

    @NonNull
    public final ImageView secondIcon;

    /**
     * The parameters follow lookup order: labels first, then the first row, then the second row,
     * then the overlay container and the animation. Neighbouring TextView and FrameLayout
     * parameters share types, so a misordered call still compiles.
     */
    private SummaryRowsBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout summaryLayout,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull FrameLayout firstContainer,
            @NonNull ImageView firstIcon,
            @NonNull TextView firstValue,
            @NonNull FrameLayout secondContainer,
            @NonNull ImageView secondIcon,
            @NonNull TextView secondValue,
            @NonNull FrameLayout thirdContainer,
            @NonNull LottieAnimationView progressAnimation
    ) {
        this.root = root;
        this.summaryLayout = summaryLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstContainer = firstContainer;
        this.firstIcon = firstIcon;
        this.firstValue = firstValue;
        this.secondContainer = secondContainer;
        this.secondIcon = secondIcon;
        this.secondValue = secondValue;
        this.thirdContainer = thirdContainer;
        this.progressAnimation = progressAnimation;
    }

    @NonNull
    public static SummaryRowsBinding bind(@NonNull View rootView) {
        // Each step reuses the single id variable, so when a lookup fails, missingId receives the
        // id of that step and not an earlier one.
        int id = app.registration4.ViewIds.MAIN_CONTAINER;
        LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (summaryLayout == null) {
            throw missingId(rootView, id);
        }

        // Both labels are resolved before any row container, so a layout missing a label and a row
        // reports the label.
        id = app.registration4.ViewIds.FIRST_LABEL;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstLabel == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.SECOND_LABEL;
        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondLabel == null) {
            throw missingId(rootView, id);
        }

        // The first row's container, icon and value are three separate ids. A row whose container
        // exists but whose icon is missing still fails at the icon step.
        id = app.registration4.ViewIds.FIRST_CONTAINER;
        FrameLayout firstContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstContainer == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.FIRST_ICON;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.FIRST_VALUE;
        TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstValue == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.SECOND_CONTAINER;
        FrameLayout secondContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondContainer == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.SECOND_ICON;
        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.SECOND_VALUE;
        TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondValue == null) {
            throw missingId(rootView, id);
        }

        // The cast to FrameLayout depends on how the layout declares this overlay id. Another type
        // throws ClassCastException rather than the missing-view exception.
        id = app.registration4.ViewIds.OVERLAY_CONTAINER;
        FrameLayout thirdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (thirdContainer == null) {
            throw missingId(rootView, id);
        }

        // This is the last child lookup, so a successful call has already confirmed every other
        // id.
        id = app.registration4.ViewIds.PROGRESS_ANIMATION;
        LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (progressAnimation == null) {
            throw missingId(rootView, id);
        }

        // The root is cast last, so a root of the wrong type is reported only after all eleven
        // children have been found.
        return new SummaryRowsBinding((FrameLayout) rootView, summaryLayout, firstLabel,
                secondLabel, firstContainer, firstIcon, firstValue, secondContainer, secondIcon,
                secondValue, thirdContainer, progressAnimation);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // The exception is returned rather than thrown so that bind can use throw at each call
        // site, which lets the compiler treat every null branch as ending there.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
