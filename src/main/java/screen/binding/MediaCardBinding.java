/*
 * Binds a card whose ConstraintLayout root holds a badge, a thumbnail, a title, an icon, a Lottie
 * animation and two ShapeableImageViews (avatar and photo). bind resolves the seven children in
 * constructor-argument order, each lookup guarded by the one before. It returns the binding only
 * when none is null. A failed lookup records its id, and the common tail converts that id into a
 * resource name for the NullPointerException message.
 */
package screen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class MediaCardBinding implements ViewBinding {
    private final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final ImageView badge;

    public final ImageView thumbnail;

    public final TextView title;

    /**
     * ShapeableImageView extends ImageView, so avatar and photo can also be handled as plain image
     * views.
     */
    public final ShapeableImageView avatar;

    public final ImageView icon;

    public final LottieAnimationView animation;

    public final ShapeableImageView photo;

    private MediaCardBinding(ConstraintLayout root, ImageView badge, ImageView thumbnail,
            TextView title, ShapeableImageView avatar, ImageView icon,
            LottieAnimationView animation, ShapeableImageView photo) {
        this.root = root;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.title = title;
        this.avatar = avatar;
        this.icon = icon;
        this.animation = animation;
        this.photo = photo;
    }

    /**
     * Every lookup searches under the same rootView, and the first child that is absent stops the
     * search.
     */
    public static MediaCardBinding bind(View rootView) {
        int id = ViewIds.badge;
        ImageView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge != null) {
            int id2 = ViewIds.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id2);
            if (thumbnail != null) {
                int id3 = ViewIds.mediaTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id3);
                if (title != null) {
                    int id4 = ViewIds.avatar;
                    ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id4);
                    if (avatar != null) {
                        int id5 = ViewIds.mediaIcon;
                        ImageView icon = ViewBindings.findChildViewById(rootView, id5);
                        if (icon != null) {
                            int id6 = ViewIds.mediaAnimation;
                            // The animation view is located like any other child; nothing here
                            // starts or configures the animation.
                            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id6);
                            if (animation != null) {
                                int id7 = ViewIds.photo;
                                ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id7);
                                if (photo != null) {
                                    return new MediaCardBinding((ConstraintLayout) rootView,
                                        badge, thumbnail, title, avatar, icon, animation, photo);
                                }
                                // Only photo is missing on this path, so the message names
                                // ViewIds.photo.
                                id = id7;
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Example: if badge exists but thumbnail does not, id was set to id2 and the message ends
        // with the thumbnail's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
