/*
 * Row holder that only inflates the loading layout and binds nothing.
 */
package findcity.adapter

import android.view.ViewGroup
import app.startup3.FindCityLayouts
import common.viewholder.BaseViewHolder

class LoadingViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent, FindCityLayouts.loading)
