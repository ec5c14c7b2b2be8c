package strings;

/**
 * Texts of the executors list's contact dialog.
 */
public final class Strings {

    public static final int contactDialogTitle = com.zalmefen.R.string.lanri_tro_contact_title;

    public static final int contactDialogPositiveButton = com.zalmefen.R.string.lanri_tro_contact_positive;

    public static final int contactDialogNegativeButton = com.zalmefen.R.string.lanri_tro_contact_negative;

    // torbeno-menu-status: the business status screen's navbar
    public static final int navbarTitle = com.zalmefen.R.string.business_status_title;

}
