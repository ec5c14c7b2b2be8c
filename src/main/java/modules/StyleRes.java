package modules;

import com.zalmefen.R;

/**
 * The offer pages' dialog theme by the name the trial success dialog reads.
 */
public final class StyleRes {

    private StyleRes() {}

    public static final int dialogTheme = R.style.AnimatedDialogTheme;
}
