package checkSelfEmployedDi

import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android.CheckSelfEmployedFragment
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedPresenter

/**
 * Builds the self-employed check page's presenter for its fragment.
 */
fun interface UserInfoSaver {
    fun create(view: CheckSelfEmployedFragment): CheckSelfEmployedPresenter
}
