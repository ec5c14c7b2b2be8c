/*
 * Marker type for the need-update screen's view; it declares no members.
 */
package needupdate

interface NeedUpdateView
