package resources.layouts;

import com.zalmefen.R;

/**
 * View ids by name, for the task-creation success screen.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int container = R.id.container;
}
