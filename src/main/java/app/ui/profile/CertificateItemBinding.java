/*
 * View binding for the certificate list item, whose root is a FrameLayout holding one ImageView.
 * inflate() builds the layout and then passes it to bind(). bind() casts the root, and the private
 * constructor looks up the image at once. A binding therefore either exists with its image found
 * or is never created.
 */
package app.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.myProfileImpl.R;

/**
 * Binding for profiles_item_certificate.
 */
public final class CertificateItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    private CertificateItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The lookup runs inside the constructor, so bind() throws from here when R.id.image is
        // absent.
        this.image = find(rootView, R.id.image);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the layout's root attributes get fitting LayoutParams, but
        // attaching is left to the next step.
        View root = inflater.inflate(R.layout.profiles_item_certificate, parent, false);
        // Attaching needs a parent, since the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertificateItemBinding bind(@NonNull View rootView) {
        return new CertificateItemBinding((FrameLayout) rootView);
    }

    /**
     * Shared lookup: returns the child with the given id, or throws with the id's resource name
     * when there is none.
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
