/*
 * Binds the drawer header shown to unverified users. bind finds the avatar, name and balance views
 * under a root LinearLayout, and the root itself doubles as userContainer. Each field is final and
 * non-null once bind returns.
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

/** Binding of drawer_unverified_user, the drawer's header for an unverified user or a business author (UnverifiedUserView). */
public final class UnverifiedUserBinding implements ViewBinding {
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

    private UnverifiedUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userContainer, @NonNull ImageView avatar, @NonNull TextView userName, @NonNull TextView balance) {
        this.rootView = rootView;
        this.userContainer = userContainer;
        this.avatar = avatar;
        this.userName = userName;
        this.balance = balance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only three lookups run. userContainer needs none, since findChildViewById searches below the
     * root and never matches it. On the first null the break leaves id naming that view, so the
     * message names the first missing one of avatar, userName and balance, in that order.
     */
    @NonNull
    public static UnverifiedUserBinding bind(@NonNull View rootView) {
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
            // rootView is passed twice, once as the root and once as userContainer, so both fields
            // reference the same LinearLayout; the cast throws ClassCastException if the root is
            // another type.
            return new UnverifiedUserBinding((LinearLayout) rootView, (LinearLayout) rootView, avatar, userName, balance);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
