package app.resources.ids2;

import com.zalmefen.R;

/** View ids of the bottom sheet activities' coordinator layout (CoordinatorComposeBinding). */
public final class CoordinatorIds {
    public static final int composeViewId = R.id.bottomSheetComposeView;
    public static final int contentViewId = R.id.bottomSheetBackground;
}
