package res;

import com.zalmefen.R;

/** The safety tips' enter and exit animations. */
public final class Anim {
    public static final int enter = R.anim.activity_enter;
    public static final int exit = R.anim.activity_exit;
}
