package resourceids.mixed;

import com.zalmefen.R;

// Android resource ids.

public final class DrawableIds {
  /**
   * Compile-time constants, inlined into callers; changing them requires recompiling every user.
   */
  public static final int firstId = 2131231244;
  public static final int secondId = 2131231310;
  public static final int thirdId = 2131232113;
  public static final int fourthId = 2131232114;
  /** The read and unread marks of the user's own messages. */
  public static final int ic_message_read = R.drawable.messaging_ic_message_read;
  public static final int ic_message_unread = R.drawable.messaging_ic_message_unread;
  /** The task panel's toolbar icon while the panel is shown and hidden. */
  public static final int iconChecked = R.drawable.messaging_ic_task_info_checked;
  public static final int iconUnchecked = R.drawable.messaging_ic_task_info_unchecked;
}
