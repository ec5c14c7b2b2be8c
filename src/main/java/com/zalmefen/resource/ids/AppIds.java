package com.zalmefen.resource.ids;

import com.zalmefen.R;

/**
 * Views of the base activity's own layout.
 */
public final class AppIds {
  /** The frame that BaseActivity wraps each screen's layout in (activity_edge_to_edge). */
  public static final int contentContainer = R.id.content_wrapper;
}
