package executorslistres;

/**
 * The executors list screen's transitions (a modal screen).
 */
public final class LanriTroAnims {

    public static final int enterAnimation = com.zalmefen.R.anim.modal_animation_enter;

    public static final int exitAnimation = com.zalmefen.R.anim.modal_animation_exit;

}
