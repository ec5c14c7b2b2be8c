/*
 * Holds three int constants that Java inlines at each use site.
 */
package app.messaging.action;

public final class ViewIds {
    public static final int first = 2131099912;

    public static final int second = 2131100846;

    public static final int third = 2131100862;
}
