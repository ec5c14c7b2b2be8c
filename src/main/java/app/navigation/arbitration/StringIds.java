/*
 * Holds four string resource ids as public compile-time int constants, with no other behavior.
 */
package app.navigation.arbitration;

public final class StringIds {

    public final static int titleId = 2131951783;
    public final static int messageId = 2131951784;
    public final static int positiveButtonId = 2131951785;
    public final static int negativeButtonId = 2131951786;

}
