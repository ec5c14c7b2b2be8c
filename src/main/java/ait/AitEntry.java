package ait;

import j5.b0_2;
import j5.c0_2;
import j5.d0_2;
import j5.x_2;

/**
 * A single application entry within an Application Information Table.
 */
public final class AitEntry implements d0_2.a_2 {

    /**
     * The application control code of this {@link AitEntry}.
     */
    public final int controlCode;

    /**
     * The URL of this {@link AitEntry}: the URL base followed by the URL path.
     */
    public final String url;

    /**
     * Creates a new {@link AitEntry}.
     */
    public AitEntry(int flag, String url) {
        // Both values are stored as given, with no check; a null url is kept and shows as "null"
        // in toString.
        controlCode = flag;
        this.url = url;
    }

    /**
     * The three overrides pass this entry to c0_2 and add nothing of their own.
     */
    @Override
    public void a(b0_2.b_2 builder) {
        c0_2.c(this, builder);
    }

    @Override
    public x_2 b() {
        return c0_2.b(this);
    }

    @Override
    public byte[] c() {
        return c0_2.a(this);
    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }
}
