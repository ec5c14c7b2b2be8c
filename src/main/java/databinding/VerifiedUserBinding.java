/*
 * Binds the drawer header for a verified user. bind finds five child views under a root
 * LinearLayout and stores them, with that root, in final non-null fields. The root also serves as
 * userContainer, so both fields name the same view. Compared with the unverified header, it adds
 * the balance icon and the about-me hint.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/** Binding of drawer_verified_user, the drawer's header for a verified user (VerifiedUserView). */
public final class VerifiedUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout userContainer;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView balance;

    @NonNull
    public final ImageView balanceIcon;

    @NonNull
    public final TextView aboutMeHint;

    private VerifiedUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userContainer, @NonNull ImageView avatar, @NonNull TextView userName, @NonNull TextView balance, @NonNull ImageView balanceIcon, @NonNull TextView aboutMeHint) {
        this.rootView = rootView;
        this.userContainer = userContainer;
        this.avatar = avatar;
        this.userName = userName;
        this.balance = balance;
        this.balanceIcon = balanceIcon;
        this.aboutMeHint = aboutMeHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run avatar, userName, balance, balanceIcon, then aboutMeHint, via findChildViewById,
     * which searches only the root's descendants. userContainer is not looked up because it is the
     * root. id is set before each lookup, so the break on a null leaves it naming the first
     * missing view, e.g. balanceIcon when both it and aboutMeHint are absent.
     */
    @NonNull
    public static VerifiedUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }
            id = R.id.balanceIcon;
            ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (balanceIcon == null) {
                break missingId;
            }
            id = R.id.aboutMeHint;
            TextView aboutMeHint = ViewBindings.findChildViewById(rootView, id);
            if (aboutMeHint == null) {
                break missingId;
            }
            // The same cast root fills both rootView and userContainer; a root of another type
            // throws ClassCastException here.
            return new VerifiedUserBinding((LinearLayout) rootView, (LinearLayout) rootView, avatar, userName, balance, balanceIcon, aboutMeHint);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
