/*
 * Supplies LorvaRaController to Dagger by passing four resolved dependencies to the module's
 * provideLorvaRaController. create only stores the module and the four providers. get resolves
 * every provider in argument order and delegates to the static provideController, which throws if
 * the module returns null. The factory itself caches nothing, so repeated get calls resolve
 * everything again; LorvaRaComponentFactory wraps it in DoubleCheck, so there the controller is
 * built once per component.
 */
package lorvara;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaController;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskcard.sbr.LorvaRaReducer;

public final class LorvaRaControllerFactory implements Factory<LorvaRaController> {
    private final LorvaRaModule module;
    /**
     * Each provider is queried only inside get, never at construction.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<LorvaRaReducer> interactorProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<GetOfferInfoById> offerInfoProvider;

    private LorvaRaControllerFactory(
            LorvaRaModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<LorvaRaReducer> interactorProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<GetOfferInfoById> offerInfoProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.interactorProvider = interactorProvider;
        this.osProvider = osProvider;
        this.offerInfoProvider = offerInfoProvider;
    }

    @Override
    public LorvaRaController get() {
        // Arguments are resolved left to right, so the base dependencies are fetched first. If one
        // provider throws, the providers after it are never called and no controller is built.
        return provideController(
                module,
                controllerProvider.get(),
                interactorProvider.get(),
                osProvider.get(),
                offerInfoProvider.get());
    }

    /**
     * Stores the references without checks; a null provider shows up only as a
     * NullPointerException on the first get.
     */
    public static LorvaRaControllerFactory create(
            LorvaRaModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<LorvaRaReducer> interactorProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<GetOfferInfoById> offerInfoProvider) {
        return new LorvaRaControllerFactory(
                module, controllerProvider, interactorProvider, osProvider, offerInfoProvider);
    }

    /**
     * Usable without providers when all four values are already at hand; a null result from the
     * module triggers NullPointerException.
     */
    public static LorvaRaController provideController(
            LorvaRaModule instance,
            BaseControllerDependencies controller,
            LorvaRaReducer interactor,
            CachedThreadPoolDispatcher os,
            GetOfferInfoById offerInfo) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideLorvaRaController(controller, interactor, os, offerInfo));
    }
}
