/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, a link text,
 * two CellCommentView options and a continue button. The static bind looks each child up by its ID
 * under the given root and passes them to the private constructor, so a binding exists only when
 * all four views were found. The first missing ID ends binding with a NullPointerException that
 * carries that ID's resource name.
 */
package com.zalmefen.businessStatusImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.businessStatusImpl.R;
import com.zalmefen.designSystem.view.CellCommentView;

/**
 * Binding for fragment_status_confirmation_selection: the download link, the two self-employed options and the legal entity's button.
 */
public final class FragmentRalriDexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final CellCommentView firstOption;

    @NonNull
    public final CellCommentView secondOption;

    @NonNull
    public final Button continueButton;

    private FragmentRalriDexBinding(@NonNull LinearLayout rootView, @NonNull TextView linkText, @NonNull CellCommentView firstOption, @NonNull CellCommentView secondOption, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.linkText = linkText;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Callers pass the root of an already inflated layout; that root is cast to LinearLayout at
     * the end, so a root of another type fails with ClassCastException only after all four lookups
     * pass.
     */
    @NonNull
    public static FragmentRalriDexBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several views are missing only the first one is
        // named, for example linkText when both it and continueButton are absent.
        TextView linkText = ViewBindings.findChildViewById(rootView, R.id.linkText);
        if (linkText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linkText)));
        }
        CellCommentView firstOption = ViewBindings.findChildViewById(rootView, R.id.firstOption);
        if (firstOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstOption)));
        }
        CellCommentView secondOption = ViewBindings.findChildViewById(rootView, R.id.secondOption);
        if (secondOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondOption)));
        }
        Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.continueButton)));
        }
        return new FragmentRalriDexBinding((LinearLayout) rootView, linkText, firstOption, secondOption, continueButton);
    }
}
