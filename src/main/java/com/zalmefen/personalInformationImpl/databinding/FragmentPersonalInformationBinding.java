/*
 * Binds seventeen views of a form, from the toolbar and avatar through name, email, sex, birth
 * date, region and phone fields to the save button, logout text, progress bar and
 * CloudMessageView, all found under the root given to bind. bind looks them up one by one inside a
 * labeled block and leaves it at the first miss, so the line after the block can name the failing
 * id. A successful bind also requires the root to be a FrameLayout, which getRoot then returns
 * without a cast.
 */
package com.zalmefen.personalInformationImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.designSystem.view.TextFieldView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.personalInformationImpl.R;

/**
 * Binding for fragment_personal_information (written: no file held it): the views the personal
 * information fragment binds.
 */
public final class FragmentPersonalInformationBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, not View, because bind casts the root to FrameLayout before storing
     * it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar topAppBar;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvEditAvatar;

    @NonNull
    public final TextFieldView tilFirstName;

    @NonNull
    public final TextFieldView tilLastName;

    @NonNull
    public final TextFieldView tilEmail;

    /**
     * rbMan and rbWoman are looked up from the root, not from rgSex, so bind does not check that
     * they sit inside this group.
     */
    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final RadioButton rbMan;

    @NonNull
    public final RadioButton rbWoman;

    @NonNull
    public final TextFieldView tvBirthDate;

    /**
     * tilRegion and tvRegion are separate ids and both are required; a layout with only one of
     * them fails bind.
     */
    @NonNull
    public final TextFieldView tilRegion;

    @NonNull
    public final TextFieldView tvRegion;

    @NonNull
    public final TextFieldView tilPhoneNumber;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CloudMessageView snackbar;

    /**
     * Private, so bind is the only way to get an instance, and every field it receives has already
     * been checked for null.
     */
    private FragmentPersonalInformationBinding(@NonNull FrameLayout rootView, @NonNull Toolbar topAppBar, @NonNull ImageView ivAvatar, @NonNull TextView tvEditAvatar, @NonNull TextFieldView tilFirstName, @NonNull TextFieldView tilLastName, @NonNull TextFieldView tilEmail, @NonNull RadioGroup rgSex, @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman, @NonNull TextFieldView tvBirthDate, @NonNull TextFieldView tilRegion, @NonNull TextFieldView tvRegion, @NonNull TextFieldView tilPhoneNumber, @NonNull Button btnSave, @NonNull TextView tvLogout, @NonNull ProgressBar progressBar, @NonNull CloudMessageView snackbar) {
        this.rootView = rootView;
        this.topAppBar = topAppBar;
        this.ivAvatar = ivAvatar;
        this.tvEditAvatar = tvEditAvatar;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilEmail = tilEmail;
        this.rgSex = rgSex;
        this.rbMan = rbMan;
        this.rbWoman = rbWoman;
        this.tvBirthDate = tvBirthDate;
        this.tilRegion = tilRegion;
        this.tvRegion = tvRegion;
        this.tilPhoneNumber = tilPhoneNumber;
        this.btnSave = btnSave;
        this.tvLogout = tvLogout;
        this.progressBar = progressBar;
        this.snackbar = snackbar;
    }

    /**
     * Returns the FrameLayout type, so callers get layout-specific methods without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
        // Declared before the block and overwritten before each lookup, so after a break it still
        // holds the id that was not found.
        int id;
        // A break out of this label skips the remaining lookups and the return, landing on the
        // throw below.
        missing: {
            id = R.id.topAppBar;
            // The generic lookup returns whatever type the variable expects, so a view of the
            // wrong class throws ClassCastException at this assignment rather than giving null.
            Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) break missing;
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) break missing;
            id = R.id.tvEditAvatar;
            TextView tvEditAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvEditAvatar == null) break missing;
            id = R.id.tilFirstName;
            TextFieldView tilFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilFirstName == null) break missing;
            id = R.id.tilLastName;
            TextFieldView tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) break missing;
            id = R.id.tilEmail;
            TextFieldView tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) break missing;
            id = R.id.rgSex;
            RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
            if (rgSex == null) break missing;
            id = R.id.rbMan;
            RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
            if (rbMan == null) break missing;
            id = R.id.rbWoman;
            RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
            if (rbWoman == null) break missing;
            id = R.id.tvBirthDate;
            TextFieldView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthDate == null) break missing;
            id = R.id.tilRegion;
            TextFieldView tilRegion = ViewBindings.findChildViewById(rootView, id);
            if (tilRegion == null) break missing;
            id = R.id.tvRegion;
            TextFieldView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) break missing;
            id = R.id.tilPhoneNumber;
            TextFieldView tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilPhoneNumber == null) break missing;
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) break missing;
            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) break missing;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missing;
            id = R.id.snackbar;
            CloudMessageView snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) break missing;
            // Reached only when all seventeen lookups found a view; the FrameLayout cast comes
            // last, so a root of another type throws ClassCastException even though every child
            // was present.
            return new FragmentPersonalInformationBinding((FrameLayout) rootView, topAppBar, ivAvatar, tvEditAvatar, tilFirstName, tilLastName, tilEmail, rgSex, rbMan, rbWoman, tvBirthDate, tilRegion, tvRegion, tilPhoneNumber, btnSave, tvLogout, progressBar, snackbar);
        }
        // Reached only through a break; for example, if tvEditAvatar is absent, id equals
        // R.id.tvEditAvatar here and the lookups from tilFirstName on never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
