package app.registration7;

/**
 * The reminder dialog's layout.
 */
public final class RegistrationLayouts {

    public static final int fragment_dialog_bottom_sheet_container = com.zalmefen.R.layout.syvo_dor_dialog;

}
