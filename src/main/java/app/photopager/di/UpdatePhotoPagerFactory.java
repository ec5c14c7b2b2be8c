/*
 * Builds an UpdatePhotoPager from the data locker and photo pager repository through
 * PhotoPagerModule.createUpdatePhotoPager. create only stores the providers, and each get resolves
 * them and builds a fresh instance. The one-per-component behaviour comes from the component's
 * DoubleCheck wrapper, not from this class.
 */
package app.photopager.di;

import app.photo.pager.PhotoPagerRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.photoPagerImpl.interactors.UpdatePhotoPager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdatePhotoPagerFactory implements Factory<UpdatePhotoPager> {

	private final Provider<DataLocker> dataLockerProvider;

	private final Provider<PhotoPagerRepository> repositoryProvider;

	private UpdatePhotoPagerFactory(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider) {
		this.dataLockerProvider = dataLockerProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static UpdatePhotoPagerFactory create(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider) {
		return new UpdatePhotoPagerFactory(dataLockerProvider, repositoryProvider);
	}

	public static UpdatePhotoPager newInstance(DataLocker dataLocker, PhotoPagerRepository repository) {
		return Preconditions.checkNotNullFromProvides(PhotoPagerModule.createUpdatePhotoPager(dataLocker, repository));
	}

	@Override
	public UpdatePhotoPager get() {
		// The component passes its scoped repository provider, so this receives the same
		// repository as the reducer.
		return newInstance(dataLockerProvider.get(), repositoryProvider.get());
	}
}
