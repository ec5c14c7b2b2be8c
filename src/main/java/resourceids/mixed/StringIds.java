package resourceids.mixed;

import com.zalmefen.R;

// Android resource ids.

public final class StringIds {
  /**
   * Compile-time constant, inlined into callers; changing it requires recompiling every user.
   */
  public static final int firstId = 2131689473;
  /** The conversation toolbar's menu. */
  public static final int conversationMenu = R.menu.messaging_conversation;
}
