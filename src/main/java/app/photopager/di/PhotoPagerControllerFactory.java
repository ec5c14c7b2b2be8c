/*
 * Builds the PhotoPagerController from seven inputs: base controller dependencies, screen
 * Dependencies, a cached thread pool dispatcher, the reducer, and the interactors for init,
 * initial info and update. create stores the providers, and get resolves each one and passes the
 * values through newInstance to PhotoPagerModule.createPhotoPagerController. Scoped inputs such as
 * the reducer come back as the same objects every time, while unscoped ones are whatever their
 * providers return. The component wraps this factory in DoubleCheck, so fragment injection
 * triggers at most one build per component.
 */
package app.photopager.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.photoPagerImpl.interactors.GetInitialPhotoPagerInfo;
import com.zalmefen.photoPagerImpl.interactors.InitPhotoPager;
import com.zalmefen.photoPagerImpl.interactors.PhotoPagerReducer;
import com.zalmefen.photoPagerImpl.interactors.UpdatePhotoPager;
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoPagerControllerFactory implements Factory<PhotoPagerController> {

	private final Provider<BaseControllerDependencies> controllerProvider;

	private final Provider<PhotoPagerComponent.Dependencies> argsProvider;

	/**
	 * The component fills this from its platformProvider, which reads AppComponent.getOsInfo.
	 */
	private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

	private final Provider<PhotoPagerReducer> reducerProvider;

	private final Provider<InitPhotoPager> initPagerProvider;

	private final Provider<GetInitialPhotoPagerInfo> infoProvider;

	private final Provider<UpdatePhotoPager> updatePagerProvider;

	private PhotoPagerControllerFactory(Provider<BaseControllerDependencies> controllerProvider, Provider<PhotoPagerComponent.Dependencies> argsProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<PhotoPagerReducer> reducerProvider, Provider<InitPhotoPager> initPagerProvider, Provider<GetInitialPhotoPagerInfo> infoProvider, Provider<UpdatePhotoPager> updatePagerProvider) {
		this.controllerProvider = controllerProvider;
		this.argsProvider = argsProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.reducerProvider = reducerProvider;
		this.initPagerProvider = initPagerProvider;
		this.infoProvider = infoProvider;
		this.updatePagerProvider = updatePagerProvider;
	}

	public static PhotoPagerControllerFactory create(Provider<BaseControllerDependencies> controllerProvider, Provider<PhotoPagerComponent.Dependencies> argsProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<PhotoPagerReducer> reducerProvider, Provider<InitPhotoPager> initPagerProvider, Provider<GetInitialPhotoPagerInfo> infoProvider, Provider<UpdatePhotoPager> updatePagerProvider) {
		return new PhotoPagerControllerFactory(controllerProvider, argsProvider, dispatcherProvider, reducerProvider, initPagerProvider, infoProvider, updatePagerProvider);
	}

	/**
	 * All seven parameter types differ, so passing arguments in the wrong order fails to compile
	 * instead of miswiring silently.
	 */
	public static PhotoPagerController newInstance(BaseControllerDependencies controllerDependencies, PhotoPagerComponent.Dependencies args, CachedThreadPoolDispatcher dispatcherDependencies, PhotoPagerReducer reducer, InitPhotoPager initPager, GetInitialPhotoPagerInfo info, UpdatePhotoPager update) {
		return Preconditions.checkNotNullFromProvides(PhotoPagerModule.createPhotoPagerController(controllerDependencies, args, dispatcherDependencies, reducer, initPager, info, update));
	}

	@Override
	public PhotoPagerController get() {
		// Resolving every provider here rather than in create keeps construction lazy until the
		// first get.
		return newInstance(controllerProvider.get(), argsProvider.get(), dispatcherProvider.get(), reducerProvider.get(), initPagerProvider.get(), infoProvider.get(), updatePagerProvider.get());
	}
}
