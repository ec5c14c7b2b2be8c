/*
 * Row holder for the progress item: it only inflates the progress layout into parent.
 */
package tasklist.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.Layouts
import com.zalmefen.utils.inflate2

internal class PlaceholderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate2(Layouts.progressItem))
