package executorslistres;

/**
 * The executors list's texts.
 */
public final class LanriTroStrings {

    public static final int helpText = com.zalmefen.R.string.lanri_tro_help_text;

}
