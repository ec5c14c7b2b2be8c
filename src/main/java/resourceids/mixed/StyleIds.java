package resourceids.mixed;

// Android resource ids.

public final class StyleIds {
  /**
   * Compile-time constant, inlined into callers; changing it requires recompiling every user.
   */
  public static final int firstId = 2131820549;
  // the chat menu sheet's offers count
  public static final int offersCount = com.zalmefen.R.plurals.messaging_chat_menu_offers_count;
}
