/*
 * Holds one int constant, banner; as a compile-time constant, its value is inlined into callers.
 */
package resources.ids;

public final class BannerResIds {

    public static final int banner = 2131362463;

}
