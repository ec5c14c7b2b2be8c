/*
 * Builds the additional-info sign-up controller by fetching eleven dependencies from Dagger
 * providers and passing them, with the held module, to
 * AdditionalInfoSignUpModule.createController. create only stores the providers. Each get call
 * resolves all eleven and hands them to provideAdditionalInfoSignUpController, which can also be
 * called directly with objects that are already built. The module's result is null-checked, so a
 * null controller fails when it is provided, not later where it is used.
 */
package auth.additionalinfo.di;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.InitAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UpdateAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UploadAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.ValidateAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpController;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import analytics.core.EventHandler;
import app.session.SessionLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdditionalInfoSignUpControllerFactory implements Factory<AdditionalInfoSignUpController> {

    /**
     * Supplies the BaseControllerDependencies that go first in the createController argument list.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher, passed to createController as the platform
     * argument.
     */
    private final Provider<CachedThreadPoolDispatcher> platform;

    /**
     * Supplies the reducer; the same reducer type also feeds the presenter factory in this
     * package.
     */
    private final Provider<AdditionalInfoSignUpReducer> reducerProvider;

    private final Provider<InitAdditionalInfoSignUp> initProvider;

    private final Provider<UpdateAdditionalInfoSignUp> updateProvider;

    private final Provider<ValidateAdditionalInfoSignUp> validateProvider;

    /**
     * Supplies the AuthNavigator, which get passes in the navigator position of createController.
     */
    private final Provider<AuthNavigator> presenterProvider;

    private final Provider<UploadAdditionalInfoSignUp> uploadProvider;

    /**
     * Supplies the SessionLoader, passed to the module as the resources argument.
     */
    private final Provider<SessionLoader> resourcesProvider;

    /**
     * Supplies the EventHandler, passed to the module as the monitorings argument.
     */
    private final Provider<EventHandler> sessionProvider;

    private final Provider<ServerUrlResolver> urlResolverProvider;

    /**
     * The module is held as a plain object, not as a Provider, so every get call goes through the
     * same module instance.
     */
    private final AdditionalInfoSignUpModule module;

    /**
     * Private, so instances come only from create; it stores each reference as given and checks
     * none of them for null.
     */
    private AdditionalInfoSignUpControllerFactory(AdditionalInfoSignUpModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> platform, Provider<AdditionalInfoSignUpReducer> reducerProvider, Provider<InitAdditionalInfoSignUp> initProvider, Provider<UpdateAdditionalInfoSignUp> updateProvider, Provider<ValidateAdditionalInfoSignUp> validateProvider, Provider<AuthNavigator> presenterProvider, Provider<UploadAdditionalInfoSignUp> uploadProvider, Provider<SessionLoader> resourcesProvider, Provider<EventHandler> sessionProvider, Provider<ServerUrlResolver> urlResolverProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.platform = platform;
        this.reducerProvider = reducerProvider;
        this.initProvider = initProvider;
        this.updateProvider = updateProvider;
        this.validateProvider = validateProvider;
        this.presenterProvider = presenterProvider;
        this.uploadProvider = uploadProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionProvider = sessionProvider;
        this.urlResolverProvider = urlResolverProvider;
    }

    /**
     * Static entry point for component code; no provider is resolved yet, so building the factory
     * never triggers construction of any dependency.
     */
    public static AdditionalInfoSignUpControllerFactory create(AdditionalInfoSignUpModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> platform, Provider<AdditionalInfoSignUpReducer> reducerProvider, Provider<InitAdditionalInfoSignUp> initProvider, Provider<UpdateAdditionalInfoSignUp> updateProvider, Provider<ValidateAdditionalInfoSignUp> validateProvider, Provider<AuthNavigator> presenterProvider, Provider<UploadAdditionalInfoSignUp> uploadProvider, Provider<SessionLoader> resourcesProvider, Provider<EventHandler> sessionProvider, Provider<ServerUrlResolver> urlResolverProvider) {
        return new AdditionalInfoSignUpControllerFactory(module, controllerProvider, platform, reducerProvider, initProvider, updateProvider, validateProvider, presenterProvider, uploadProvider, resourcesProvider, sessionProvider, urlResolverProvider);
    }

    /**
     * Forwards every argument except the module to createController in the same order.
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
     * null. Because the method is static and takes resolved objects, a caller can build a
     * controller without wrapping anything in a Provider.
     */
    public static AdditionalInfoSignUpController provideAdditionalInfoSignUpController(AdditionalInfoSignUpModule module, BaseControllerDependencies controllerDependencies, CachedThreadPoolDispatcher platform, AdditionalInfoSignUpReducer reducer, InitAdditionalInfoSignUp init, UpdateAdditionalInfoSignUp update, ValidateAdditionalInfoSignUp validate, AuthNavigator navigator, UploadAdditionalInfoSignUp upload, SessionLoader resources, EventHandler monitorings, ServerUrlResolver serverUrlResolver) {
        return Preconditions.checkNotNullFromProvides(module.createController(controllerDependencies, platform, reducer, init, update, validate, navigator, upload, resources, monitorings, serverUrlResolver));
    }

    @Override
    public AdditionalInfoSignUpController get() {
        // Resolves every provider on each call, in left-to-right argument order, and caches
        // nothing. Whether two calls share dependency instances depends on how those providers are
        // scoped, not on this class.
        return provideAdditionalInfoSignUpController(module, controllerProvider.get(), platform.get(), reducerProvider.get(), initProvider.get(), updateProvider.get(), validateProvider.get(), presenterProvider.get(), uploadProvider.get(), resourcesProvider.get(), sessionProvider.get(), urlResolverProvider.get());
    }
}
