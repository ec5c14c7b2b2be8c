package app.draneZa;

import com.zalmefen.R;

/** The view ids that the safe-deal screens' bindings look up. */
public final class IdResources {
  private IdResources() {}

  public static final int contentFrame = R.id.payments_content_frame;
  public static final int toolbar = R.id.toolbar;
  public static final int container = R.id.payments_second_frame;
  public static final int animation = R.id.payments_frame_animation;
  public static final int fragmentContainer = R.id.payments_fragment_container;
}
