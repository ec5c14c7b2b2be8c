package app.resource.constants;

import com.zalmefen.trialImpl.R;

/**
 * Ids of the simple list item (title badge, icon and value).
 */
public final class ViewIds {
   public static final int itemTitle = R.id.itemTitle;
   public static final int itemIcon = R.id.itemIcon;
   public static final int itemValue = R.id.itemValue;
}
