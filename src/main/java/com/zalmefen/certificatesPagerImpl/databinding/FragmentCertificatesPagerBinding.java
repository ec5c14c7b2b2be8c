/*
 * Holds typed references to the certificates pager layout's pager, image and two text views under
 * a FrameLayout root. inflate creates the layout and passes it to bind, and bind hands the root to
 * the constructor, which finds each child through find.
 */
package com.zalmefen.certificatesPagerImpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.zalmefen.designSystem.view.HackyViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.certificatesPagerImpl.R;

/**
 * Binding for fragment_certificates_pager.
 */
public final class FragmentCertificatesPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HackyViewPager pager;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Children are looked up in field order, and find throws on the first one missing, so no
     * binding is ever built with a null field.
     */
    private FragmentCertificatesPagerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.pager = find(rootView, R.id.pager);
        this.imageView = find(rootView, R.id.imageView);
        this.subtitleView = find(rootView, R.id.subtitleView);
        this.titleView = find(rootView, R.id.titleView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCertificatesPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
        // layout parameters, while bind still receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_certificates_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCertificatesPagerBinding bind(@NonNull View rootView) {
        return new FragmentCertificatesPagerBinding((FrameLayout) rootView);
    }

    /**
     * T is inferred from the assignment target, so a view of another type under the id fails with
     * a cast error at the caller. A missing id throws NullPointerException naming the resource.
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
