/*
 * Dagger module that keeps the BriraTroRequest given at construction and provides a
 * BriraTroReducer built from that request and an injected ResourceProvider.
 */
package app.briraTro

import app.certificates.injectors.BriraTroReducer
import app.resources.ResourceProvider
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest
import dagger.Module
import dagger.Provides

@Module
internal class BriraTroModule(
    private val request: BriraTroRequest,
) {

    @Provides
    fun createViewModel(
        resourcesManager: ResourceProvider,
    ): BriraTroReducer {
        return BriraTroReducer(request, resourcesManager)
    }
}
