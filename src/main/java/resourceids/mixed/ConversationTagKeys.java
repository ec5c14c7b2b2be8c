package resourceids.mixed;

import com.zalmefen.R;

/**
 * View ids and view tag keys of the conversation screen.
 */
public final class ConversationTagKeys {
    public static final int fragment_container = R.id.fragment_container;
    /** The tag a load-more row carries while it shows progress. */
    public static final int loadMoreTag = R.id.messaging_load_more_tag;
    public static final int LOAD_MORE = R.id.messaging_load_more_tag;
    public static final int actionInfo = R.id.messaging_action_info;
    public static final int actionCall = R.id.messaging_action_call;
    public static final int actionMute = R.id.messaging_action_mute;
    public static final int scrollDownButton = R.id.messaging_scroll_down_button;
    public static final int bottomAnchor = R.id.messaging_bottom_anchor;
    /** The toolbar above the list. */
    public static final int top_bar = R.id.toolbar;
    /** The message input panel. */
    public static final int bottom_group = R.id.constraint_main;
    /** The task panel under the toolbar. */
    public static final int bottom_panel = R.id.linear_section;
    public static final int bottom_bar = R.id.constraint_bottom;
    /** The notice shown instead of the input when the chat is closed. */
    public static final int blocked_group = R.id.frame_middle;

    private ConversationTagKeys() {
    }
}
