package app.offercard

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class PlaceholderViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.placeholder)
