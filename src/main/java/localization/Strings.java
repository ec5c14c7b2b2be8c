/*
 * Copies string resource ids from the generated R.string class into static int fields that are
 * read once when this class loads; each field name, prefixed common_ or personalInfo_, differs
 * from its resource name, so renaming a resource means editing the right-hand side here.
 */
package localization;

import com.zalmefen.R;

/**
 * String ids of the personal information screen (res/values/profiles_personal_info_strings.xml),
 * written from the controller's calls.
 */
public final class Strings {
    public static final int common_avatarCropErrorMessage = R.string.personal_info_avatar_crop_error;
    public static final int common_cancelButton = R.string.personal_info_cancel;
    public static final int common_logoutButton = R.string.personal_info_logout;
    public static final int common_phoneNumberChangeTitle = R.string.personal_info_phone_change_title;
    public static final int personalInfo_deleteAccountDialogPositiveButton = R.string.personal_info_delete_account_positive;
    public static final int personalInfo_deleteAccountDialogTitle = R.string.personal_info_delete_account_title;
    public static final int personalInfo_errorSnackbarTitle = R.string.personal_info_error_snackbar;
    public static final int personalInfo_logoutDialogNegativeButton = R.string.personal_info_logout_negative;
    public static final int personalInfo_logoutDialogTitle = R.string.personal_info_logout_title;

    /**
     * Private so the class cannot be instantiated and serves only as a holder of constants.
     */
    private Strings() {
    }
}
