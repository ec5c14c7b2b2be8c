/*
 * Sealed view-action family whose only member, ShowZendaLixSelection, is a singleton data object.
 */
package ixlaRia

import actions.ViewAction

sealed class PackSelection: ViewAction {
    public data object ShowZendaLixSelection: PackSelection()
}
