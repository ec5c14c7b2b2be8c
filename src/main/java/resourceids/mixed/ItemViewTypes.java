/*
 * Names the R.layout ids of the conversation screen: its activity and fragment layouts, and one
 * layout for each kind of message row. Each value is a layout resource id for LayoutInflater or
 * setContentView. Distinct layouts get distinct ids.
 */
package resourceids.mixed;

import com.zalmefen.R;

/**
 * Layouts of the conversation screen: its activity, fragment and the message rows.
 */
public final class ItemViewTypes {
    public static final int activity_conversation = R.layout.messaging_activity_conversation;
    public static final int conversationFragmentMessages = R.layout.messaging_conversation_fragment;
    public static final int item_message = R.layout.messaging_item_message;
    public static final int item_message_with_status = R.layout.messaging_item_message_with_status;
    public static final int textMessage = R.layout.messaging_text_message;
    /**
     * The plain, _with_status and _uploading image rows are separate layouts with separate ids.
     */
    public static final int item_image = R.layout.messaging_item_image;
    public static final int item_image_with_status = R.layout.messaging_item_image_with_status;
    public static final int item_image_uploading = R.layout.messaging_item_image_uploading;
    public static final int videoMessage = R.layout.messaging_video_message;
    public static final int loadMore = R.layout.messaging_load_more;
    public static final int informationMessage = R.layout.messaging_information_message;
    public static final int systemMessage = R.layout.messaging_system_message;
    public static final int activity_image_viewer = R.layout.messaging_activity_image_viewer;

    /**
     * The private constructor keeps this class a static holder.
     */
    private ItemViewTypes() {
    }
}
