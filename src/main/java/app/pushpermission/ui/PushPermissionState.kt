/*
 * A single Empty state, because the screen shows no loaded data.
 */
package app.pushpermission.ui

internal sealed class PushPermissionState {
    data object Empty : PushPermissionState()
}
