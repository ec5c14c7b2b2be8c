/*
 * Assembles the recover-password controller from eleven dependencies: base controller support, a
 * CachedThreadPoolDispatcher, the reducer, the init, update, validate-email, info and execute
 * interactors, an AuthNavigator, a NavigationAction and a ResourceProvider. The reducer and those
 * five interactors have factories in this package that build them from a DataLocker and the
 * RecoverPasswordRepository, so whether they share one repository depends on how that provider is
 * scoped. create stores the module and providers. get resolves every provider in parameter order
 * and passes the results to the module through the static provideController, which rejects a null
 * result.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ExecuteRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.GetRecoverPasswordInfo;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.InitRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.RecoverPasswordReducer;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.UpdateRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ValidateEmailRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordController;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import com.zalmefen.navigationMenu.NavigationAction;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RecoverPasswordControllerFactory implements Factory<RecoverPasswordController> {
    /**
     * Stored as an object because provideController is called on it; only the other eleven
     * dependencies go through providers.
     */
    private final RecoverPasswordModule module;
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;
    private final Provider<RecoverPasswordReducer> reducerProvider;
    private final Provider<InitRecoverPassword> initProvider;
    private final Provider<UpdateRecoverPassword> updateProvider;
    private final Provider<ValidateEmailRecoverPassword> validateProvider;
    private final Provider<GetRecoverPasswordInfo> infoProvider;
    private final Provider<AuthNavigator> authNavigatorProvider;
    private final Provider<ExecuteRecoverPassword> executeProvider;
    private final Provider<NavigationAction> navigationActionProvider;
    /**
     * Resolved last and passed as the final module argument.
     */
    private final Provider<ResourceProvider> resourcesProvider;

    /**
     * Private: instances come only from create, which passes its arguments through unchanged and
     * in the same order.
     */
    private RecoverPasswordControllerFactory(
            RecoverPasswordModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<RecoverPasswordReducer> reducerProvider,
            Provider<InitRecoverPassword> initProvider,
            Provider<UpdateRecoverPassword> updateProvider,
            Provider<ValidateEmailRecoverPassword> validateProvider,
            Provider<GetRecoverPasswordInfo> infoProvider,
            Provider<AuthNavigator> authNavigatorProvider,
            Provider<ExecuteRecoverPassword> executeProvider,
            Provider<NavigationAction> navigationActionProvider,
            Provider<ResourceProvider> resourcesProvider
    ) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.reducerProvider = reducerProvider;
        this.initProvider = initProvider;
        this.updateProvider = updateProvider;
        this.validateProvider = validateProvider;
        this.infoProvider = infoProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.executeProvider = executeProvider;
        this.navigationActionProvider = navigationActionProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public RecoverPasswordController get() {
        // Resolution runs top to bottom in the module's parameter order. For example, if
        // executeProvider throws, navigationActionProvider and resourcesProvider are never asked
        // and no controller is built. Every call repeats all eleven lookups.
        return provideController(
                module,
                controllerProvider.get(),
                dispatcherProvider.get(),
                reducerProvider.get(),
                initProvider.get(),
                updateProvider.get(),
                validateProvider.get(),
                infoProvider.get(),
                authNavigatorProvider.get(),
                executeProvider.get(),
                navigationActionProvider.get(),
                resourcesProvider.get());
    }

    /**
     * Captures providers without calling any of them, so wiring the component does not build the
     * reducer or interactors; that happens on the first get().
     */
    public static RecoverPasswordControllerFactory create(
            RecoverPasswordModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<RecoverPasswordReducer> reducerProvider,
            Provider<InitRecoverPassword> initProvider,
            Provider<UpdateRecoverPassword> updateProvider,
            Provider<ValidateEmailRecoverPassword> validateProvider,
            Provider<GetRecoverPasswordInfo> infoProvider,
            Provider<AuthNavigator> authNavigatorProvider,
            Provider<ExecuteRecoverPassword> executeProvider,
            Provider<NavigationAction> navigationActionProvider,
            Provider<ResourceProvider> resourcesProvider
    ) {
        return new RecoverPasswordControllerFactory(module,
                controllerProvider,
                dispatcherProvider,
                reducerProvider,
                initProvider,
                updateProvider,
                validateProvider,
                infoProvider,
                authNavigatorProvider,
                executeProvider,
                navigationActionProvider,
                resourcesProvider
        );
    }

    /**
     * Static form taking resolved objects; get() goes through it, so direct callers and the
     * component reach the module the same way. The getInfo parameter receives what infoProvider
     * supplied.
     */
    public static RecoverPasswordController provideController(
            RecoverPasswordModule instance,
            BaseControllerDependencies controller,
            CachedThreadPoolDispatcher dispatcher,
            RecoverPasswordReducer reducer,
            InitRecoverPassword init,
            UpdateRecoverPassword update,
            ValidateEmailRecoverPassword validate,
            GetRecoverPasswordInfo getInfo,
            AuthNavigator authNavigator,
            ExecuteRecoverPassword execute,
            NavigationAction navigationAction,
            ResourceProvider resources) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // non-null controller is the only possible result.
        return Preconditions.checkNotNullFromProvides(instance.provideController(controller,
                dispatcher,
                reducer,
                init,
                update,
                validate,
                getInfo,
                authNavigator,
                execute,
                navigationAction,
                resources));
    }
}
