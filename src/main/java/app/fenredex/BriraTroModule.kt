/*
 * Dagger module holding a business status request; its unscoped provider returns a new
 * BusinessStatusReducer on every injection.
 */
package app.fenredex

import app.businessstatus.BusinessStatusReducer
import com.zalmefen.businessStatus.BusinessStatusRequest
import dagger.Module
import dagger.Provides

@Module
class BriraTroModule(
    private val businessStatusRequest: BusinessStatusRequest
) {

    @Provides
    fun providesBusinessStatusStore(): BusinessStatusReducer {
        return BusinessStatusReducer()
    }
}
