/*
 * Events the push permission screen sends to its view model.
 */
package app.pushpermission.ui

internal sealed class PushPermissionEvent {
    data object ButtonClickEvent : PushPermissionEvent()
    data class PermissionResultEvent(val isAllowed: Boolean) : PushPermissionEvent()
}
