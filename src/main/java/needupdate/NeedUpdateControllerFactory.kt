/*
 * Builds the NeedUpdateStateController for a given NeedUpdateFragment.
 */
package needupdate

import com.zalmefen.needUpdateImpl.android.NeedUpdateFragment

interface NeedUpdateControllerFactory {
    fun create(fragment: NeedUpdateFragment): NeedUpdateStateController
}
