package res;

import com.zalmefen.R;

/** Ids the safety tips' activity looks up. */
public final class Id {
    public static final int fragmentContainer = R.id.fragmentContainer;
}
