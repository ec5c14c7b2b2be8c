/*
 * Builds the photo pager's object graph from an AppComponent and the per-screen Dependencies, then
 * gives a controller to fragments and a presenter factory to callers. builder() returns a factory
 * whose create checks both inputs and constructs the component, and the component wires every
 * provider once in initialize. App-level services are read through small adapters that call
 * AppComponent on each get. The repository, reducer, interactors, controller and presenter factory
 * are each wrapped in DoubleCheck, so one component builds each of them at most once and then
 * shares it. Nothing is constructed until inject or getPresenterFactory first asks for it.
 */
package app.photopager.di;

import app.di2.AppComponent;
import app.photo.pager.PhotoPagerRepository;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.photoPagerImpl.android.PhotoPagerFragment;
import com.zalmefen.photoPagerImpl.android.PhotoPagerFragmentMembersInjector;
import com.zalmefen.photoPagerImpl.interactors.GetInitialPhotoPagerInfo;
import com.zalmefen.photoPagerImpl.interactors.InitPhotoPager;
import com.zalmefen.photoPagerImpl.interactors.PhotoPagerReducer;
import com.zalmefen.photoPagerImpl.interactors.UpdatePhotoPager;
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerController;
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerPresenterFactory;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPhotoPagerComponent {

	/**
	 * 创建component工厂
	 */
	public static PhotoPagerComponent.Factory builder() {
		return new ComponentBuilderImpl();
	}

	/**
	 * 工厂实现
	 */
	private final static class ComponentBuilderImpl implements PhotoPagerComponent.Factory {

		@Override
		public PhotoPagerComponent create(AppComponent appComponent, PhotoPagerComponent.Dependencies args) {
			// Both checks throw NullPointerException before any provider exists, so a null input
			// fails here rather than on a later get.
			Preconditions.checkNotNull(appComponent);
			Preconditions.checkNotNull(args);
			return new PhotoPagerComponentImpl(appComponent, args);
		}
	}

	/**
	 * Component实现
	 */
	private final static class PhotoPagerComponentImpl implements PhotoPagerComponent {

		private final PhotoPagerComponentImpl self = this;

		/**
		 * These fields are assigned only in initialize; the adapter ones call AppComponent on
		 * every get, while the DoubleCheck ones cache their first result.
		 */
		Provider<BaseControllerDependencies> controllerProvider;

		Provider<PhotoPagerComponent.Dependencies> argsProvider;

		Provider<CachedThreadPoolDispatcher> platformProvider;

		Provider<DataLocker> dataLockerProvider;

		Provider<RepositoryDelegate> repositoryDelegateProvider;

		Provider<PhotoPagerRepository> repositoryProvider;

		Provider<PhotoPagerReducer> reducerProvider;

		Provider<ServerUrlResolver> serverUrlResolverProvider;

		Provider<InitPhotoPager> initPagerProvider;

		Provider<GetInitialPhotoPagerInfo> initialInfoProvider;

		Provider<UpdatePhotoPager> updatePagerProvider;

		Provider<PhotoPagerController> photoPagerControllerProvider;

		Provider<ResourceProvider> mapperProvider;

		Provider<PhotoPagerPresenterFactory> presenterProvider;

		PhotoPagerComponentImpl(AppComponent appComponent, PhotoPagerComponent.Dependencies args) {
			initialize(appComponent, args);
		}

		private void initialize(AppComponent appComponent, PhotoPagerComponent.Dependencies args) {

			// Order matters below: each factory's create captures the provider objects passed to
			// it, so a provider must be assigned before any factory that takes it; moving the
			// repository line after the reducer line would hand the reducer factory a null
			// provider.
			this.controllerProvider = new ControllerProvider(appComponent);

			// The caller's args object is wrapped as it is, so the controller and InitPhotoPager
			// receive this exact instance.
			this.argsProvider = InstanceFactory.create(args);

			this.platformProvider = new PlatformProvider(appComponent);

			this.dataLockerProvider = new DataLockerProvider(appComponent);

			this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);

			// DoubleCheck caches the first repository built, so the reducer and all three
			// interactors below share one repository per component.
			repositoryProvider = DoubleCheck.provider(PhotoPagerRepositoryFactory.create(repositoryDelegateProvider));

			reducerProvider = DoubleCheck.provider(PhotoPagerReducerFactory.create(dataLockerProvider, repositoryProvider));

			serverUrlResolverProvider = new ServerUrlResolverProvider(appComponent);

			initPagerProvider = DoubleCheck.provider(InitPhotoPagerFactory.create(dataLockerProvider, repositoryProvider, argsProvider, serverUrlResolverProvider));

			initialInfoProvider = DoubleCheck.provider(GetInitialPhotoPagerInfoFactory.create(dataLockerProvider, repositoryProvider));

			updatePagerProvider = DoubleCheck.provider(UpdatePhotoPagerFactory.create(dataLockerProvider, repositoryProvider));

			// The controller gets the same scoped reducer that the presenter factory receives
			// below, so both work on one reducer instance.
			photoPagerControllerProvider = DoubleCheck.provider(PhotoPagerControllerFactory.create(controllerProvider, argsProvider, platformProvider, reducerProvider, initPagerProvider, initialInfoProvider, updatePagerProvider));

			mapperProvider = new DependencyProvider(appComponent);

			presenterProvider = DoubleCheck.provider(PhotoPagerPresenterFactoryFactory.create(reducerProvider, mapperProvider));
		}

		@Override
		public void inject(PhotoPagerFragment fragment) {
			injectFragment(fragment);
		}

		@Override
		public PhotoPagerPresenterFactory getPresenterFactory() {
			return presenterProvider.get();
		}

		private PhotoPagerFragment injectFragment(PhotoPagerFragment fragment) {
			// The first call here builds the whole controller chain, including the reducer,
			// interactors and repository, and reads the needed services from AppComponent.
			PhotoPagerFragmentMembersInjector.injectController(fragment, photoPagerControllerProvider.get());
			return fragment;
		}

		private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
			private final AppComponent component;

			ControllerProvider(AppComponent component) {
				this.component = component;
			}

			@Override
			public BaseControllerDependencies get() {
				// checkNotNullFromComponent throws NullPointerException when AppComponent returns
				// null, so a missing app-level service shows up at first use rather than as a null
				// inside the controller; the other adapters behave the same way.
				return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
			}
		}

		private static final class PlatformProvider implements Provider<CachedThreadPoolDispatcher> {
			private final AppComponent component;

			PlatformProvider(AppComponent component) {
				this.component = component;
			}

			@Override
			public CachedThreadPoolDispatcher get() {
				return Preconditions.checkNotNullFromComponent(component.getOsInfo());
			}
		}

		private static final class DataLockerProvider implements Provider<DataLocker> {
			private final AppComponent component;

			DataLockerProvider(AppComponent component) {
				this.component = component;
			}

			@Override
			public DataLocker get() {
				// Each of the four scoped consumers calls this once, so getDataLocker may run up
				// to four times per component; whether it returns one object each time is up to
				// AppComponent.
				return Preconditions.checkNotNullFromComponent(component.getDataLocker());
			}
		}

		private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
			private final AppComponent component;

			RepositoryDelegateProvider(AppComponent component) {
				this.component = component;
			}

			@Override
			public RepositoryDelegate get() {
				return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
			}
		}

		private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
			private final AppComponent component;

			ServerUrlResolverProvider(AppComponent component) {
				this.component = component;
			}

			@Override
			public ServerUrlResolver get() {
				return Preconditions.checkNotNullFromComponent(component.getServerUrlResolver());
			}
		}

		private static final class DependencyProvider implements Provider<ResourceProvider> {
			private final AppComponent component;

			DependencyProvider(AppComponent component) {
				this.component = component;
			}

			@Override
			public ResourceProvider get() {
				// Supplies the ResourceProvider that the presenter factory receives as its mapper,
				// read from getResourceManager.
				return Preconditions.checkNotNullFromComponent(component.getResourceManager());
			}
		}
	}

}
