/*
 * Collects the conversation screen's R.color ids as static fields. Each is a resource id, not a
 * colour value, so it needs ContextCompat.getColor or a similar call to become one.
 */
package resourceids.mixed;

import com.zalmefen.R;

/**
 * Colours of the conversation screen.
 */
public final class ConversationColors {
    public static final int TITLE_TEXT = R.color.messaging_title_text;
    public static final int actionButtonDisabled = R.color.messaging_action_button_disabled;
    public static final int actionButtonEnabled = R.color.messaging_action_button_enabled;
    public static final int image_viewer_background = R.color.messaging_image_viewer_background;
    public static final int linkColor = R.color.messaging_link;
    public static final int message_time_text = R.color.messaging_message_time_text;

    /**
     * The constructor is private and empty, so the class is never instantiated.
     */
    private ConversationColors() {
    }
}
