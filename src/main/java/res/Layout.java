package res;

import com.zalmefen.R;

/** Layouts of the safety tips for executors. */
public final class Layout {
    public static final int activity_fragment_container = R.layout.task_card_features_fragment_container;
    public static final int fragment_safe_work_recommendations_for_executors = R.layout.task_card_features_safe_work_recommendations;
}
