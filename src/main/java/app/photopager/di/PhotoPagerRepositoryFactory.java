/*
 * Builds the PhotoPagerRepository from a RepositoryDelegate through
 * PhotoPagerModule.createRepository, resolving the delegate only when get is called. Every get
 * yields a new repository. The component wraps this factory in DoubleCheck so the reducer and the
 * three interactors share one.
 */
package app.photopager.di;

import app.photo.pager.PhotoPagerRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoPagerRepositoryFactory implements Factory<PhotoPagerRepository> {

	private final Provider<RepositoryDelegate> repositoryDelegateProvider;

	private PhotoPagerRepositoryFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
		this.repositoryDelegateProvider = repositoryDelegateProvider;
	}

	public static PhotoPagerRepositoryFactory create(Provider<RepositoryDelegate> repositoryDelegateProvider) {
		return new PhotoPagerRepositoryFactory(repositoryDelegateProvider);
	}

	public static PhotoPagerRepository newInstance(RepositoryDelegate repositoryDelegate) {
		// A null from the module fails here with NullPointerException.
		return Preconditions.checkNotNullFromProvides(PhotoPagerModule.createRepository(repositoryDelegate));
	}

	@Override
	public PhotoPagerRepository get() {
		return newInstance(repositoryDelegateProvider.get());
	}
}
