/*
 * Builds the PhotoPagerReducer from the data locker and photo pager repository through
 * PhotoPagerModule.createReducer. get resolves both providers on each call and builds a new
 * reducer. The component caches the reducer with DoubleCheck because both the controller and the
 * presenter factory take it.
 */
package app.photopager.di;

import app.photo.pager.PhotoPagerRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.photoPagerImpl.interactors.PhotoPagerReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoPagerReducerFactory implements Factory<PhotoPagerReducer> {

	private final Provider<DataLocker> dataLockerProvider;

	private final Provider<PhotoPagerRepository> repositoryProvider;

	private PhotoPagerReducerFactory(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider) {
		this.dataLockerProvider = dataLockerProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static PhotoPagerReducerFactory create(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider) {
		return new PhotoPagerReducerFactory(dataLockerProvider, repositoryProvider);
	}

	public static PhotoPagerReducer newInstance(DataLocker dataLocker, PhotoPagerRepository repository) {
		// Throws NullPointerException if the module method returns null.
		return Preconditions.checkNotNullFromProvides(PhotoPagerModule.createReducer(dataLocker, repository));
	}

	@Override
	public PhotoPagerReducer get() {
		return newInstance(dataLockerProvider.get(), repositoryProvider.get());
	}
}
