/*
 * Assembles the WeldeDor dependency graph: createFactory returns a ComponentFactory, whose create
 * rejects null arguments and returns a WeldeDorComponentImpl that exposes the graph through
 * getViewModel. The impl's constructor calls initialize once, which chains app-component wrappers,
 * module-backed factories and DoubleCheck-memoized providers, with viewModelProvider at the end of
 * the chain. The repository, the reducer, every interactor and the view model are wrapped in
 * DoubleCheck.provider, so within one component instance each is built at most once and later
 * get() calls return that same object.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.network.interactors.galleries.SaveGallery;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.GetWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.InitWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.RemoveSelectedImagesWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UpdateWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadImageWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.ValidateWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorUiStateReducer;
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import app.torbeno.RalteTecRepository;

/**
 * Holds no state; its only public member, createFactory, returns a new ComponentFactory on every
 * call.
 */
public final class DaggerWeldeDorComponent {
    public static WeldeDorComponent.Factory createFactory() {
        return new ComponentFactory();
    }

    /**
     * Stateless, so one factory can create any number of components; each create yields a separate
     * WeldeDorComponentImpl with its own memoized providers, so nothing cached by DoubleCheck is
     * shared between two components.
     */
    private static final class ComponentFactory implements WeldeDorComponent.Factory {
        @Override
        public WeldeDorComponent create(WeldeDorModule viewModelModule, AppComponent appComponent) {
            // Both arguments are checked before construction, so a null module or app component
            // fails here with a NullPointerException rather than later inside some get() call.
            Preconditions.checkNotNull(viewModelModule);
            Preconditions.checkNotNull(appComponent);
            return new WeldeDorComponentImpl(viewModelModule, appComponent);
        }
    }

    private static final class WeldeDorComponentImpl implements WeldeDorComponent {
        private final WeldeDorComponentImpl self;

        /**
         * Every provider field is assigned exactly once, in initialize, before the constructor
         * returns.
         */
        Provider<DataLocker> dataLockerProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * Memoized: the reducer and all seven interactor factories receive this one DoubleCheck
         * wrapper, so in a given component they all work with the same RalteTecRepository object.
         */
        Provider<RalteTecRepository> repositoryProvider;

        Provider<WeldeDorUiStateReducer> uiStateReducerProvider;

        Provider<ComposeRootDependencies> componentContextProvider;

        Provider<InitWeldeDor> initAlbumFactory;

        Provider<UpdateWeldeDor> updateAlbumFactory;

        Provider<GetWeldeDor> getAlbumFactory;

        Provider<ValidateWeldeDor> validateAlbumFactory;

        Provider<ResourceProvider> sharedDependencyProvider;

        Provider<DeleteContent> deleteContentProvider;

        Provider<AddRalteTec> interactorProvider;

        Provider<RemoveSelectedImagesWeldeDor> removeSelectedImagesFactory;

        Provider<UploadImage> uploadImageProvider;

        Provider<UploadImageWeldeDor> uploadImageAlbumFactory;

        Provider<SaveGallery> saveGalleryProvider;

        Provider<UploadWeldeDor> uploadAlbumFactory;

        Provider<WeldeDorViewModel> viewModelProvider;

        /**
         * initialize runs inside the constructor, so a component handed out by ComponentFactory
         * already has every provider field set.
         */
        WeldeDorComponentImpl(WeldeDorModule viewModelModule, AppComponent appComponent) {
            this.self = this;
            initialize(viewModelModule, appComponent);
        }

        private void initialize(WeldeDorModule viewModelModule, AppComponent appComponent) {
            // The two app-component wrappers come first because each factory create below stores
            // the provider reference it is given; a field still null when passed in would be
            // stored as null and fail only at a later get() with a NullPointerException.
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // The repository delegate is fetched only on this wrapper's first get(); once the
            // repository is built it is kept, and later get() calls no longer reach
            // getRepositoryDelegate().
            this.repositoryProvider = DoubleCheck.provider(WeldeDorRepositoryFactory.create(viewModelModule, repositoryDelegateProvider));
            // Needs both dataLockerProvider and repositoryProvider, which is why it follows them;
            // its own DoubleCheck keeps one reducer per component.
            this.uiStateReducerProvider = DoubleCheck.provider(UiStateReducerFactory.create(viewModelModule, dataLockerProvider, repositoryProvider));
            // Providers backed by the app component are plain wrappers without DoubleCheck.provider, and each of
            // them asks the app component again on every get().
            this.componentContextProvider = new ComponentContextProvider(appComponent);
            // Init, update, get and validate take only the data locker and repository, so their
            // order among themselves does not matter; each has its own DoubleCheck, giving one
            // instance of each per component.
            this.initAlbumFactory = DoubleCheck.provider(InitWeldeDorFactory.create(viewModelModule, dataLockerProvider, repositoryProvider));
            this.updateAlbumFactory = DoubleCheck.provider(UpdateWeldeDorFactory.create(viewModelModule, dataLockerProvider, repositoryProvider));
            this.getAlbumFactory = DoubleCheck.provider(GetWeldeDorFactory.create(viewModelModule, dataLockerProvider, repositoryProvider));
            this.validateAlbumFactory = DoubleCheck.provider(ValidateWeldeDorFactory.create(viewModelModule, dataLockerProvider, repositoryProvider));
            // Only the view model factory receives this provider and componentContextProvider; no
            // interactor factory depends on either.
            this.sharedDependencyProvider = new SharedDependencyProvider(appComponent);
            this.deleteContentProvider = new DeleteContentProvider(appComponent);
            // Unlike repositoryProvider, this AddRalteTec provider is not memoized, so the remove,
            // upload-image and upload factories each call getRalteTecReader() on their own get();
            // whether they receive the same object is decided by the app component.
            this.interactorProvider = new InteractorProvider(appComponent);
            // Removing images also needs DeleteContent and AddRalteTec, so both of those
            // providers are assigned on the lines just above.
            this.removeSelectedImagesFactory = DoubleCheck.provider(RemoveSelectedImagesWeldeDorFactory.create(viewModelModule, dataLockerProvider, repositoryProvider, deleteContentProvider, interactorProvider));
            // Assigned just before UploadImageWeldeDorFactory.create, its only consumer here.
            this.uploadImageProvider = new UploadImageProvider(appComponent);
            this.uploadImageAlbumFactory = DoubleCheck.provider(UploadImageWeldeDorFactory.create(viewModelModule, dataLockerProvider, repositoryProvider, interactorProvider, uploadImageProvider));
            this.saveGalleryProvider = new SaveGalleryProvider(appComponent);
            // Needs the AddRalteTec provider and the SaveGallery provider, and both are already
            // assigned above.
            this.uploadAlbumFactory = DoubleCheck.provider(UploadWeldeDorFactory.create(viewModelModule, dataLockerProvider, repositoryProvider, interactorProvider, saveGalleryProvider));
            // Assigned last because it takes ten of the providers above, each of which must
            // already be set; the first successful get() builds the view model and DoubleCheck
            // returns that same instance afterwards.
            this.viewModelProvider = DoubleCheck.provider(WeldeDorViewModelFactory.create(viewModelModule, uiStateReducerProvider, componentContextProvider, initAlbumFactory, updateAlbumFactory, getAlbumFactory, validateAlbumFactory, sharedDependencyProvider, removeSelectedImagesFactory, uploadImageAlbumFactory, uploadAlbumFactory));
        }

        @Override // app.ixtavik.WeldeDorComponent
        public WeldeDorViewModel getViewModel() {
            // Every call goes through viewModelProvider. Whether repeated calls return the same
            // instance is decided by DoubleCheck.provider, not by this method.
            return viewModelProvider.get();
        }

        /**
         * Like every wrapper class below, checkNotNullFromComponent turns a null from the app
         * component into a NullPointerException on get(). This one feeds the reducer and all seven
         * interactor factories.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        /**
         * Read only by WeldeDorRepositoryFactory, and since that factory is memoized, reached only
         * until the repository is first built.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Delivers the result of getComposeRouter() as the ComposeRootDependencies the view model
         * factory takes.
         */
        private static final class ComponentContextProvider implements Provider<ComposeRootDependencies> {
            private final AppComponent appComponent;

            ComponentContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public ComposeRootDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getComposeRouter());
            }
        }

        private static final class SharedDependencyProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            SharedDependencyProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getResourceManager());
            }
        }

        /**
         * Only RemoveSelectedImagesWeldeDorFactory receives this wrapper, so DeleteContent is
         * requested only when the remove interactor is built.
         */
        private static final class DeleteContentProvider implements Provider<DeleteContent> {
            private final AppComponent appComponent;

            DeleteContentProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public DeleteContent get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.deleteContent());
            }
        }

        /**
         * Supplies AddRalteTec, taken from getRalteTecReader(). The remove, upload-image and
         * upload factories all share it.
         */
        private static final class InteractorProvider implements Provider<AddRalteTec> {
            private final AppComponent appComponent;

            InteractorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public AddRalteTec get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRalteTecReader());
            }
        }

        /**
         * Only UploadImageWeldeDorFactory receives this wrapper, so UploadImage is requested only
         * while that interactor is being built.
         */
        private static final class UploadImageProvider implements Provider<UploadImage> {
            private final AppComponent appComponent;

            UploadImageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public UploadImage get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getUploadImage());
            }
        }

        /**
         * Only UploadWeldeDorFactory receives this wrapper; saveGallery() is called when the
         * upload interactor is built.
         */
        private static final class SaveGalleryProvider implements Provider<SaveGallery> {
            private final AppComponent appComponent;

            SaveGalleryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override // javax.inject.Provider
            public SaveGallery get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.saveGallery());
            }
        }
    }
}
