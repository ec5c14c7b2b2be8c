package app.registration7;

/**
 * The reminder dialog's theme: the app's bottom sheet dialog theme.
 */
public final class RegistrationThemes {

    public static final int Theme_Registration = com.zalmefen.R.style.BottomSheetDialogTheme;

}
