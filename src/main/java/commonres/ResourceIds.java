package commonres;

import com.zalmefen.R;

/**
 * The frame that BaseActivity wraps a screen's layout into (activity_edge_to_edge).
 */
public final class ResourceIds {
    public static final int contentContainer = R.id.content_wrapper;
}
