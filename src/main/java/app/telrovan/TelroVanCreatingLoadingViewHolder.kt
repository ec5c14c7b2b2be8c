/*
 * Static list row for the loading state; it binds no data.
 */
package app.telrovan

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import common.viewholder.BaseViewHolder

class TelroVanCreatingLoadingViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, LayoutRes.white_start_creating_loading_item)
