/*
 * Injection entry point that supplies dependencies to a ChangeStatusFragment.
 */
package finishtask.changestatus

import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android.ChangeStatusFragment

interface ChangeStatusComponent {
    fun inject(fragment: ChangeStatusFragment)

}
