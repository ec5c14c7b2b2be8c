/*
 * Inflates the spacer layout directly into a plain RecyclerView.ViewHolder, without
 * BaseViewHolder, binding or clicks.
 */
package app.tellanex.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.features2.LayoutIds
import com.zalmefen.utils.inflate

class SpacerHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(LayoutIds.spacer))
