package resourceids;

import com.zalmefen.R;

/**
 * Row layouts of the conversation list that the row holders name by purpose.
 */
public final class ConversationLayouts {
    public static final int IMAGE_REJECTED = R.layout.messaging_item_image_rejected;
    public static final int NEW_MESSAGES_LABEL = R.layout.messaging_new_messages_label;

    private ConversationLayouts() {
    }
}
