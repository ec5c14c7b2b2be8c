package app.resources.ids2;

import com.zalmefen.R;

/**
 * View ids of the image viewer screen.
 */
public final class ContentIds {
    /** The container that wraps the viewer's layout when the activity's base layout hosts it. */
    public static final int content_container = R.id.messaging_content_container;

    private ContentIds() {
    }
}
