/*
 * Holds a single static final int, which the compiler inlines into code that reads it.
 */
package com.zalmefen.fcm.notification;

public final class NotificationIconRes {

    public static final int notificationIconId =
        2131231505;
}
