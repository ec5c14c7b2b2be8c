/*
 * Gives typed access to the three text views of an inflated city_rating layout. Here the lookups
 * happen in the private constructor through find, which throws on the first missing id, so no
 * labelled block is needed. inflate creates the layout and hands it to bind, which only casts the
 * root.
 */
package com.zalmefen.myProfileImpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.myProfileImpl.R;

/**
 * Binding for city_rating.
 */
public final class CityRatingBinding implements ViewBinding {
    /**
     * getRoot returns this root; the three text views are all looked up beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewD;

    @NonNull
    public final TextView textViewC;

    @NonNull
    public final TextView textViewE;

    /**
     * The lookups run in field order D, C, E. The first absent id throws out of the constructor,
     * so no partly filled binding can exist, and the later ids go unchecked.
     */
    private CityRatingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.textViewD = find(rootView, R.id.textViewD);
        this.textViewC = find(rootView, R.id.textViewC);
        this.textViewE = find(rootView, R.id.textViewE);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent but not attached, so it still gets the parent's
        // layout params. Attaching is left to the check below, so the view is added at most once.
        View root = inflater.inflate(R.layout.city_rating, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null; addView on a null parent
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityRatingBinding bind(@NonNull View rootView) {
        // The cast is the only check made before the lookups; a root that is not a LinearLayout
        // throws ClassCastException before any child is searched.
        return new CityRatingBinding((LinearLayout) rootView);
    }

    /**
     * T is inferred from the field being assigned. Generics are erased, so a view of the wrong
     * type surfaces as ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
