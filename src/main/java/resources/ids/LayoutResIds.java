package resources.ids;

public final class LayoutResIds {

    /**
     * Both values are inlined where used, so callers need recompiling after edits.
     */
    public static final int first = 2131558981;
    public static final int second = 2131558982;

}
