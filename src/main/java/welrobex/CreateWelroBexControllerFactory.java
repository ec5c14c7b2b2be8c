/*
 * Builds a CreateWelroBexController for Dagger by taking one value from each of six providers and
 * handing them, with the module, to the module's createController method. The static create method
 * only stores the providers, so nothing is resolved until get is called. Each get call asks every
 * provider again, so any reuse of values depends on the providers passed in. provideController
 * lets a caller pass ready values directly and skip the providers.
 */
package welrobex;

import com.zalmefen.drareRiaImpl.create.interactors.CreateWelroBexReducer;
import com.zalmefen.drareRiaImpl.create.interactors.InitCreateWelroBex;
import com.zalmefen.drareRiaImpl.create.interactors.UpdateCreateWelroBex;
import com.zalmefen.drareRiaImpl.create.interactors.UploadCreateWelroBex;
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateWelroBexControllerFactory implements Factory<CreateWelroBexController> {
    private final CreateWelroBexModule module;

    /**
     * Despite its name, this supplies BaseControllerDependencies, which becomes the first argument
     * to createController.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<CreateWelroBexReducer> reducerProvider;

    private final Provider<InitCreateWelroBex> initProvider;

    private final Provider<UpdateCreateWelroBex> updateProvider;

    private final Provider<UploadCreateWelroBex> uploadProvider;

    private CreateWelroBexControllerFactory(CreateWelroBexModule module,
            Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<CreateWelroBexReducer> reducerProvider, Provider<InitCreateWelroBex> initProvider,
            Provider<UpdateCreateWelroBex> updateProvider, Provider<UploadCreateWelroBex> uploadProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.initProvider = initProvider;
        this.updateProvider = updateProvider;
        this.uploadProvider = uploadProvider;
    }

    /**
     * The constructor is private, so instances are made only through this method. Providers are
     * kept by reference, so each must be non-null and ready by the time get runs.
     */
    public static CreateWelroBexControllerFactory create(CreateWelroBexModule module,
            Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<CreateWelroBexReducer> reducerProvider, Provider<InitCreateWelroBex> initProvider,
            Provider<UpdateCreateWelroBex> updateProvider, Provider<UploadCreateWelroBex> uploadProvider) {
        return new CreateWelroBexControllerFactory(module, controllerProvider, osProvider, reducerProvider,
                initProvider, updateProvider, uploadProvider);
    }

    public static CreateWelroBexController provideController(CreateWelroBexModule instance,
            BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher os,
            CreateWelroBexReducer reducer, InitCreateWelroBex init, UpdateCreateWelroBex update,
            UploadCreateWelroBex upload) {
        // checkNotNullFromProvides throws a NullPointerException if createController returns null,
        // so a null controller never reaches callers.
        return Preconditions.checkNotNullFromProvides(
                instance.createController(baseControllerDependencies, os, reducer, init, update, upload));
    }

    @Override
    public CreateWelroBexController get() {
        // Java evaluates these arguments left to right, so the base dependencies are fetched first
        // and upload last. If a provider throws, the providers after it are not asked.
        return provideController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(),
                initProvider.get(), updateProvider.get(), uploadProvider.get());
    }
}
