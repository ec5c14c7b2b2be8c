package selectiondi

import com.zalmefen.businessStatusImpl.pages.ralriDex.android.RalriDexFragment
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexPresenter

/**
 * Gives the confirmation page's fragment its presenter, over the page's retained reducer.
 */
fun interface RetainObjectProvider {
    fun getRetainedObject(fragment: RalriDexFragment): RalriDexPresenter
}
