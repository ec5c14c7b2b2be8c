/*
 * Wires the task photo screen's objects: a factory accepts a TaskPhotoModule and an AppComponent,
 * and the component implementation builds one provider per dependency. Dependencies owned by the
 * AppComponent are fetched through small adapter providers on every request. Each object the
 * module supplies is wrapped in DoubleCheck, so it is built once per component and then shared.
 * initialize only links providers; objects are created on the first inject or getPresenterFactory
 * call. As a result the controller, the presenter factory and each interactor see the same reducer
 * and repository.
 */
package app.taskphoto.di;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.editTaskImpl.pages.photo.android.TaskPhotoFragment;
import com.zalmefen.editTaskImpl.pages.photo.android.TaskPhotoFragmentInjector;
import com.zalmefen.editTaskImpl.pages.photo.interactors.GetTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.InitTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.RemoveTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.TaskPhotoReducer;
import com.zalmefen.editTaskImpl.pages.photo.interactors.UpdateTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.UploadTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoController;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.resources.ResourceProvider;
import photorepository.TaskPhotoRepository;

public final class TaskPhotoComponent {

    /**
     * Each call returns a new, stateless factory, and every component it creates has its own set
     * of cached instances.
     */
    public static TaskPhotoComponent2.Factory newFactory() {
        return new TaskPhotoComponentFactory() ;
    }

    private static final class TaskPhotoComponentFactory implements TaskPhotoComponent2.Factory{

        @Override
        public TaskPhotoComponent2 create(TaskPhotoModule taskPhotoModule, AppComponent appComponent) {
            // Both arguments are checked up front, so a null module or app component fails here
            // with a NullPointerException rather than later inside a provider.
            Preconditions.checkNotNull(taskPhotoModule);
            Preconditions.checkNotNull(appComponent);
            return new TaskPhotoComponentImpl(taskPhotoModule, appComponent);
        }
    }

    /**
     * Holds the provider graph for one component; instances cached by DoubleCheck belong to this
     * object, so two components never share a controller or reducer.
     */
    private static final class TaskPhotoComponentImpl implements TaskPhotoComponent2 {
        /**
         * These provider fields are assigned once, in initialize, which the constructor calls, and
         * are read by inject and getPresenterFactory.
         */
        dagger.internal.Provider<BaseControllerDependencies> controllerFactoryProvider;

        dagger.internal.Provider<ResourceProvider> resourceProvider;

        dagger.internal.Provider<DataLocker> dataLockerProvider;

        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

        dagger.internal.Provider<TaskPhotoRepository> taskPhotoRepositoryProvider;

        dagger.internal.Provider<TaskPhotoReducer> taskPhotoReducerProvider;

        dagger.internal.Provider<InitTaskPhoto> initTaskPhotoProvider;

        dagger.internal.Provider<GetTaskPhoto> getTaskPhotoProvider;

        dagger.internal.Provider<ServerUrlResolver> serverUrlResolverProvider;

        dagger.internal.Provider<UploadTaskPhoto> uploadTaskPhotoProvider;

        dagger.internal.Provider<RemoveTaskPhoto> removeTaskPhotoProvider;

        dagger.internal.Provider<UpdateTaskPhoto> updateTaskPhotoProvider;

        dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

        dagger.internal.Provider<TaskPhotoController> taskPhotoControllerProvider;

        dagger.internal.Provider<com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenterFactory> taskPhotoPresenterProvider;

        dagger.internal.Provider<DeleteContent> deleteContentProvider;

        dagger.internal.Provider<UploadImage> uploadImageProvider;

        private final TaskPhotoComponentImpl taskPhotoComponentImpl = this;

        TaskPhotoComponentImpl(TaskPhotoModule taskPhotoModule, AppComponent appComponent) {
            initialize(taskPhotoModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TaskPhotoModule taskPhotoModule, final AppComponent appComponent) {
            this.controllerFactoryProvider = new ControllerProvider(appComponent);
            this.resourceProvider = new ResourceManagerProvider(appComponent);
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // DoubleCheck memoizes the first result, so one repository is shared by the reducer
            // and all five interactors; without it each consumer would get its own repository.
            this.taskPhotoRepositoryProvider = DoubleCheck.provider(TaskPhotoRepositoryFactory.create(taskPhotoModule, repositoryDelegateProvider));
            // The reducer is cached as well, which is what lets the controller and the presenter
            // factory receive the same reducer instance.
            this.taskPhotoReducerProvider = DoubleCheck.provider(TaskPhotoReducerFactory.create(taskPhotoModule, dataLockerProvider, taskPhotoRepositoryProvider));
            this.initTaskPhotoProvider = DoubleCheck.provider(InitTaskPhotoFactory.create(taskPhotoModule, dataLockerProvider, taskPhotoRepositoryProvider));
            // Assigned here, before the upload factory below captures it.
            this.uploadImageProvider = new UploadImageProvider(appComponent);
            this.uploadTaskPhotoProvider = DoubleCheck.provider(UploadTaskPhotoFactory.create(taskPhotoModule, uploadImageProvider, dataLockerProvider, taskPhotoRepositoryProvider));
            this.getTaskPhotoProvider = DoubleCheck.provider(GetTaskPhotoFactory.create(taskPhotoModule, dataLockerProvider, taskPhotoRepositoryProvider));
            this.updateTaskPhotoProvider = DoubleCheck.provider(UpdateTaskPhotoFactory.create(taskPhotoModule, dataLockerProvider, taskPhotoRepositoryProvider));
            // Must be set before the remove factory just below captures it.
            this.deleteContentProvider = new DeleteContentProvider(appComponent);
            this.removeTaskPhotoProvider = DoubleCheck.provider(RemoveTaskPhotoFactory.create(taskPhotoModule, dataLockerProvider, taskPhotoRepositoryProvider, deleteContentProvider));
            // Backed by AppComponent.getOsInfo, which supplies the CachedThreadPoolDispatcher the
            // controller receives.
            this.osProvider = new OsProvider(appComponent);
            // Resolving the controller the first time also builds the reducer, the repository and
            // every interactor it depends on, and later gets return the cached controller. For
            // example, the first inject call builds the repository while creating the reducer, and
            // the init interactor then receives that same repository.
            this.taskPhotoControllerProvider = DoubleCheck.provider(TaskPhotoControllerFactory.create(taskPhotoModule, taskPhotoReducerProvider, osProvider, controllerFactoryProvider, initTaskPhotoProvider, uploadTaskPhotoProvider, getTaskPhotoProvider, updateTaskPhotoProvider, removeTaskPhotoProvider, resourceProvider));
            serverUrlResolverProvider = new ServerUrlResolverProvider(appComponent);
            // Shares the cached reducer with the controller, so if the controller was built first,
            // this call reuses its reducer instead of creating another.
            this.taskPhotoPresenterProvider = DoubleCheck.provider(TaskPhotoPresenterFactoryFactory.create(taskPhotoModule, taskPhotoReducerProvider, serverUrlResolverProvider));
        }

        /**
         * Passes the cached controller to the fragment, so injecting two fragments through the
         * same component gives both the same controller.
         */
        private TaskPhotoFragment injectTaskPhotoFragment(TaskPhotoFragment taskPhotoFragment) {
            TaskPhotoFragmentInjector.injectController(taskPhotoFragment, taskPhotoControllerProvider.get());
            return taskPhotoFragment;
        }

        @Override
        public com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenterFactory getPresenterFactory() {
            // Returns the same presenter factory on every call within this component.
            return taskPhotoPresenterProvider.get();
        }

        @Override
        public void inject(TaskPhotoFragment taskPhotoFragment) {
            injectTaskPhotoFragment(taskPhotoFragment);
        }

        /**
         * Reads the DataLocker from the AppComponent on each get, with no caching at this level;
         * any caching depends on the AppComponent.
         */
        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                // checkNotNullFromComponent turns a null from the app component into a
                // NullPointerException.
                return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        /**
         * Supplies the RepositoryDelegate from which the module builds the shared
         * TaskPhotoRepository.
         */
        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        /**
         * Supplies the BaseControllerDependencies passed to the controller factory.
         */
        private static final class ControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Supplies UploadImage, which only the upload interactor factory receives.
         */
        private static final class UploadImageProvider implements dagger.internal.Provider<UploadImage> {
            private final AppComponent appComponent;

            UploadImageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UploadImage get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUploadImage());
            }
        }

        /**
         * Supplies DeleteContent, consumed only by the remove interactor factory.
         */
        private static final class DeleteContentProvider implements dagger.internal.Provider<DeleteContent> {
            private final AppComponent appComponent;

            DeleteContentProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeleteContent get() {
                return Preconditions.checkNotNullFromComponent(appComponent.deleteContent());
            }
        }

        /**
         * Reads the ResourceProvider through AppComponent.getResourceManager; only the controller
         * receives it.
         */
        private static final class ResourceManagerProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent appComponent;

            ResourceManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        /**
         * Supplies the ServerUrlResolver that only the presenter factory receives.
         */
        private static final class ServerUrlResolverProvider implements dagger.internal.Provider<ServerUrlResolver> {
            private final AppComponent appComponent;

            ServerUrlResolverProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
            }
        }


    }
}
