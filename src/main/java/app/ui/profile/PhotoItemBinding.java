/*
 * View binding for the photo list item: a FrameLayout root with one ImageView. inflate() builds
 * the layout, may attach it to the parent, and then binds it. bind() casts the root, and the
 * constructor finds the image immediately. A failed lookup throws before any binding exists.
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
 * Binding for profiles_item_photo.
 */
public final class PhotoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    private PhotoItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The image is resolved here, during construction, so a layout without R.id.image makes
        // bind() throw.
        this.image = find(rootView, R.id.image);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the layout gets LayoutParams that suit it, and attachToRoot stays
        // false so the code below decides whether to add the view.
        View root = inflater.inflate(R.layout.profiles_item_photo, parent, false);
        // Adding the view requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View rootView) {
        return new PhotoItemBinding((FrameLayout) rootView);
    }

    /**
     * Returns the child with this id. If there is none, throws a NullPointerException carrying the
     * id's resource name.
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
