/*
 * Holds the enter and exit animation ids for activity transitions.
 */
package app.resourceids;

import com.zalmefen.R;

/**
 * Animation resource ids.
 */
public final class AnimRes {
  public static final int activity_enter = R.anim.activity_enter;
  public static final int activity_exit = R.anim.activity_exit;
}
