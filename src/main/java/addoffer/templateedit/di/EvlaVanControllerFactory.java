/*
 * Turns the nine inputs that the module's provideController needs into an EvlaVanController on
 * demand. create stores the module and eight providers without calling any of them, so nothing is
 * resolved until get() runs. get() then pulls one value from each provider, left to right in the
 * declared order, and hands them to the static provideEvlaVanController, which calls the module
 * and rejects a null result. Callers that already hold resolved values can call
 * provideEvlaVanController directly and skip the providers.
 */
package addoffer.templateedit.di;

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.EvlaVanReducer;
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.InitEvlaVan;
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UpdateEvlaVan;
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UploadEvlaVan;
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanController;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an EvlaVanController through the module. This class keeps no instance, so each
 * get() returns whatever the module hands back for that call.
 */
public final class EvlaVanControllerFactory implements Factory<EvlaVanController> {
    private final EvlaVanModule module;

    private final Provider<BaseControllerDependencies> baseControllerProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<EvlaVanReducer> reducerProvider;

    private final Provider<InitEvlaVan> initTemplateProvider;

    private final Provider<UpdateEvlaVan> updateTemplateProvider;

    private final Provider<UploadEvlaVan> uploadTemplateProvider;

    private final Provider<AddOfferPresenter> mainPresenterProvider;

    private final Provider<SetNeedUpdateInfo> setNeedUpdateInfoProvider;

    /**
     * Private, so instances come only through create; the providers are stored as given and are
     * not checked for null here.
     */
    private EvlaVanControllerFactory(
            EvlaVanModule module,
            Provider<BaseControllerDependencies> baseControllerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<EvlaVanReducer> reducerProvider,
            Provider<InitEvlaVan> initTemplateProvider,
            Provider<UpdateEvlaVan> updateTemplateProvider,
            Provider<UploadEvlaVan> uploadTemplateProvider,
            Provider<AddOfferPresenter> mainPresenterProvider,
            Provider<SetNeedUpdateInfo> setNeedUpdateInfoProvider
    ) {
        this.module = module;
        this.baseControllerProvider = baseControllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.initTemplateProvider = initTemplateProvider;
        this.updateTemplateProvider = updateTemplateProvider;
        this.uploadTemplateProvider = uploadTemplateProvider;
        this.mainPresenterProvider = mainPresenterProvider;
        this.setNeedUpdateInfoProvider = setNeedUpdateInfoProvider;
    }

    /**
     * Static entry point a component uses to wire this binding; each call builds a new factory
     * object around the same providers it is given.
     */
    public static EvlaVanControllerFactory create(
            EvlaVanModule module,
            Provider<BaseControllerDependencies> baseControllerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<EvlaVanReducer> reducerProvider,
            Provider<InitEvlaVan> initTemplateProvider,
            Provider<UpdateEvlaVan> updateTemplateProvider,
            Provider<UploadEvlaVan> uploadTemplateProvider,
            Provider<AddOfferPresenter> mainPresenterProvider,
            Provider<SetNeedUpdateInfo> setNeedUpdateInfoProvider
    ) {
        return new EvlaVanControllerFactory(module, baseControllerProvider, osProvider, reducerProvider, initTemplateProvider, updateTemplateProvider, uploadTemplateProvider, mainPresenterProvider, setNeedUpdateInfoProvider);
    }

    /**
     * The arguments are forwarded to module.provideController by position, so they must keep its
     * order; if the module returns null, checkNotNullFromProvides throws a NullPointerException
     * instead of letting a null controller reach the caller.
     */
    public static EvlaVanController provideEvlaVanController(
            EvlaVanModule module,
            BaseControllerDependencies baseControllerDependencies,
            CachedThreadPoolDispatcher os,
            EvlaVanReducer reducer,
            InitEvlaVan initTemplate,
            UpdateEvlaVan updateTemplate,
            UploadEvlaVan uploadTemplate,
            AddOfferPresenter mainPresenter,
            SetNeedUpdateInfo setNeedUpdateInfo
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideController(baseControllerDependencies, os, reducer, initTemplate, updateTemplate, uploadTemplate, mainPresenter, setNeedUpdateInfo));
    }

    @Override
    public EvlaVanController get() {
        // Every call resolves all eight providers again, so any provider that is not cached
        // upstream yields a new object for each controller, for example a new InitEvlaVan
        // alongside a new EvlaVanReducer.
        return provideEvlaVanController(module, baseControllerProvider.get(), osProvider.get(), reducerProvider.get(), initTemplateProvider.get(), updateTemplateProvider.get(), uploadTemplateProvider.get(), mainPresenterProvider.get(), setNeedUpdateInfoProvider.get());
    }
}
