/*
 * Binds a list of MenuItem2 entries into RecyclerView rows inflated from the menu-item layout.
 * Each row shows the item's text with an optional leading icon and passes clicks to the item's own
 * listener. Items are read by position on every bind, so the list's size must match what the
 * adapter last reported to the RecyclerView.
 */
package app.menu2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuItem2
import menuresources.Layouts
import menuresources.ViewIds

class MenuItemAdapter(
  private val context: Context,
  private val menuItems: List<MenuItem2>
) : RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder>() {

  override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
    // The listener is set on every bind because a recycled row would otherwise keep the handler of
    // the item it showed before.
    holder.root.setOnClickListener(menuItems[position].onClickListener)

    holder.titleView.text = menuItems[position].text
    // Items without an icon clear any drawable left from a previous bind.
    val iconResId = menuItems[position].icon

    // The drawable is loaded through the adapter's context and drawn at its intrinsic size in the
    // left slot, while the top, right and bottom slots stay empty.
    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
      iconResId?.let { ContextCompat.getDrawable(context, it) },
      null,
      null,
      null
    )

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(Layouts.menuItem, parent, false)

    return MenuItemViewHolder(view)
  }

  override fun getItemCount(): Int {
    return menuItems.size
  }

  inner class MenuItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val root = v
    /**
     * The title view is looked up once per holder, so later binds don't search the view tree
     * again.
     */
    val titleView = v.findViewById<TextView>(ViewIds.titleViewId)
  }
}
