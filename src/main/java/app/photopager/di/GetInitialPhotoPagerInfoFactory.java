/*
 * Builds a GetInitialPhotoPagerInfo from a data locker and the photo pager repository by
 * delegating to PhotoPagerModule.createGetInitialPhotoPagerInfo. create only stores the two
 * providers. Each get pulls values from them and builds a new object, so any caching comes from
 * wrapping this factory in DoubleCheck.
 */
package app.photopager.di;

import app.photo.pager.PhotoPagerRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.photoPagerImpl.interactors.GetInitialPhotoPagerInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetInitialPhotoPagerInfoFactory implements Factory<GetInitialPhotoPagerInfo> {

	private final Provider<DataLocker> dataLockerProvider;

	private final Provider<PhotoPagerRepository> repositoryProvider;

	private GetInitialPhotoPagerInfoFactory(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider) {
		this.dataLockerProvider = dataLockerProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static GetInitialPhotoPagerInfoFactory create(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider) {
		return new GetInitialPhotoPagerInfoFactory(dataLockerProvider, repositoryProvider);
	}

	public static GetInitialPhotoPagerInfo newInstance(DataLocker dataLocker, PhotoPagerRepository repository) {
		// A null result from the module method throws NullPointerException here instead of being
		// returned.
		return Preconditions.checkNotNullFromProvides(PhotoPagerModule.createGetInitialPhotoPagerInfo(dataLocker, repository));
	}

	@Override
	public GetInitialPhotoPagerInfo get() {
		return newInstance(dataLockerProvider.get(), repositoryProvider.get());
	}
}
