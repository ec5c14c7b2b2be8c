/*
 * Declares one callback that receives the clicked View as its anchor.
 */
package app.menu

import android.view.View

interface MenuAnchorListener {

    fun onAnchorClick(anchorView: View)
}
