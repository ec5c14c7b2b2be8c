package executorslistres;

/**
 * The executors list screen's view ids.
 */
public final class LanriTroIds {

    public static final int fragmentContainer = com.zalmefen.R.id.lanri_tro_container;

}
