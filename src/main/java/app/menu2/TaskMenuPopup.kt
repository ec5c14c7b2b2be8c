/*
 * Shows the menu as a focusable drop-down PopupWindow anchored to the clicked view, with menuItems
 * listed through MenuItemAdapter in a vertical RecyclerView. Each anchor click builds a new window
 * and adapter over the same shared list, so the popup shows whatever the list holds at that
 * moment.
 */
package app.menu2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuAnchorListener
import app.menu.MenuItem2
import menuresources.Dimens
import menuresources.Layouts
import menuresources.ViewIds

class TaskMenuPopup(private val context: Context) : MenuAnchorListener {

  private val menuItems = ArrayList<MenuItem2>()

  private var popupWindow: PopupWindow? = null

  private fun createWindow(): PopupWindow {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val layout = inflater.inflate(Layouts.menuPopup, null)

    val recyclerView = layout.findViewById<RecyclerView>(ViewIds.recyclerViewId)
    recyclerView.layoutManager = LinearLayoutManager(context)

    recyclerView.adapter = MenuItemAdapter(context, menuItems)
    // This tells RecyclerView that changes to the items never alter its own size.
    recyclerView.setHasFixedSize(true)

    val window = PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
      contentView = layout
      // A focusable window receives key events such as back.
      isFocusable = true
      width = LinearLayout.LayoutParams.WRAP_CONTENT
      height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    return window
  }

  override fun onAnchorClick(view: View) {
    popupWindow = createWindow()

    // Both offsets are the popupOffset dimension times 12, negated, so the popup moves left and up
    // from the anchor. For example, a 2 px dimension gives -24 and -24.
    popupWindow?.showAsDropDown(
      view,
      -context.resources.getDimensionPixelSize(Dimens.popupOffset) * 12,
      -context.resources.getDimensionPixelSize(Dimens.popupOffset) * 12
    )

    // The popup is still shown when the list is empty, and the empty state is only logged under
    // the MenuAnchorListener class name.
    if (menuItems.size == 0) {
      Log.e(MenuAnchorListener::class.java.name, "The menu is empty")
    }
  }
}
