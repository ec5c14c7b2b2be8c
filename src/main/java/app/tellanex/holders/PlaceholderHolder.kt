/*
 * Inflates the placeholder layout and binds nothing; it has no click handling.
 */
package app.tellanex.holders

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class PlaceholderHolder(parent: ViewGroup) :
    BaseViewHolder(parent, LayoutIds.placeholder)
