/*
 * Injection contract whose single method fills a ChangeStatusFragment's dependencies.
 */
package selroLio

import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android.ChangeStatusFragment

interface ChangeStatusInjector {
    fun inject(changeStatusFragment: ChangeStatusFragment)
}
