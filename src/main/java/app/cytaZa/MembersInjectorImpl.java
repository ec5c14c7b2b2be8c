package app.cytaZa;

import app.resources.ResourceProvider;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

/**
 * These static setters write CytaZaViewModel fields directly, so those fields must
 * stay visible to this package. There are no null checks, so a null argument is stored as is.
 */
public final class MembersInjectorImpl {

    public static void injectUiUpdater(CytaZaViewModel instance, ComposeRootDependencies uiUpdater) {
        instance.uiUpdater = uiUpdater;
    }

    public static void injectResourcesManager(CytaZaViewModel instance, ResourceProvider resourcesManager) {
        instance.resourcesManager = resourcesManager;
    }

    public static void injectServerUrlResolver(CytaZaViewModel instance, ServerUrlResolver serverUrlResolver) {
        instance.serverUrlResolver = serverUrlResolver;
    }

    public static void injectReducer(CytaZaViewModel instance, CytaZaReducer reducer) {
        instance.reducer = reducer;
    }
}
