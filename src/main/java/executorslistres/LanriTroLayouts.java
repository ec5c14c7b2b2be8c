package executorslistres;

/**
 * The executors list's layouts: the modal screen and its list page.
 */
public final class LanriTroLayouts {

    public static final int activityLanriTro = com.zalmefen.R.layout.activity_lanri_tro;

    public static final int fragmentLanriTro = com.zalmefen.R.layout.fragment_lanri_tro;

}
