/*
 * Builds the PhotoPagerPresenterFactory from the reducer and a ResourceProvider through
 * PhotoPagerModule.createPresenterFactory. Each get resolves both providers and builds a new
 * object. The component's DoubleCheck wrapper limits it to one per component, and that one shares
 * the reducer with the controller.
 */
package app.photopager.di;

import app.resources.ResourceProvider;
import com.zalmefen.photoPagerImpl.interactors.PhotoPagerReducer;
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoPagerPresenterFactoryFactory implements Factory<PhotoPagerPresenterFactory> {

	private final Provider<PhotoPagerReducer> reducerProvider;

	/**
	 * Holds a ResourceProvider despite the mapper name; the component supplies it from
	 * AppComponent.getResourceManager.
	 */
	private final Provider<ResourceProvider> mapperProvider;

	private PhotoPagerPresenterFactoryFactory(Provider<PhotoPagerReducer> reducerProvider, Provider<ResourceProvider> mapperProvider) {
		this.reducerProvider = reducerProvider;
		this.mapperProvider = mapperProvider;
	}

	public static PhotoPagerPresenterFactoryFactory create(Provider<PhotoPagerReducer> reducerProvider, Provider<ResourceProvider> mapperProvider) {
		return new PhotoPagerPresenterFactoryFactory(reducerProvider, mapperProvider);
	}

	public static PhotoPagerPresenterFactory newInstance(PhotoPagerReducer reducer, ResourceProvider mapper) {
		return Preconditions.checkNotNullFromProvides(PhotoPagerModule.createPresenterFactory(reducer, mapper));
	}

	@Override
	public PhotoPagerPresenterFactory get() {
		return newInstance(reducerProvider.get(), mapperProvider.get());
	}
}
