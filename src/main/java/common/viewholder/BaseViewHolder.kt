/*
 * Row holder base that hands the view inflate2 builds from layoutId to RecyclerView.ViewHolder.
 */
package common.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.inflate2

abstract class BaseViewHolder(
    parent: ViewGroup,
    layoutId: Int
) : RecyclerView.ViewHolder(parent.inflate2(layoutId))
