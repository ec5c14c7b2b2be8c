/*
 * Builds an InitPhotoPager from the data locker, repository, screen Dependencies and server URL
 * resolver via PhotoPagerModule.createInitPhotoPager. The providers stay unresolved until get,
 * which resolves all four and builds a new instance on each call. The component wraps this factory
 * in DoubleCheck, so only one is built per component.
 */
package app.photopager.di;

import app.photo.pager.PhotoPagerRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.photoPagerImpl.interactors.InitPhotoPager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitPhotoPagerFactory implements Factory<InitPhotoPager> {

	private final Provider<DataLocker> dataLockerProvider;

	private final Provider<PhotoPagerRepository> repositoryProvider;

	private final Provider<PhotoPagerComponent.Dependencies> argsProvider;

	private final Provider<ServerUrlResolver> serverUrlResolverProvider;

	private InitPhotoPagerFactory(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider, Provider<PhotoPagerComponent.Dependencies> argsProvider, Provider<ServerUrlResolver> serverUrlResolverProvider) {
		this.dataLockerProvider = dataLockerProvider;
		this.repositoryProvider = repositoryProvider;
		this.argsProvider = argsProvider;
		this.serverUrlResolverProvider = serverUrlResolverProvider;
	}

	public static InitPhotoPagerFactory create(Provider<DataLocker> dataLockerProvider, Provider<PhotoPagerRepository> repositoryProvider, Provider<PhotoPagerComponent.Dependencies> argsProvider, Provider<ServerUrlResolver> serverUrlResolverProvider) {
		return new InitPhotoPagerFactory(dataLockerProvider, repositoryProvider, argsProvider, serverUrlResolverProvider);
	}

	/**
	 * Can be called directly with ready objects; get routes through it, so the null check on the
	 * module's result applies either way.
	 */
	public static InitPhotoPager newInstance(DataLocker dataLocker, PhotoPagerRepository repository, PhotoPagerComponent.Dependencies args, ServerUrlResolver serverUrlResolver) {
		return Preconditions.checkNotNullFromProvides(PhotoPagerModule.createInitPhotoPager(dataLocker, repository, args, serverUrlResolver));
	}

	@Override
	public InitPhotoPager get() {
		// Providers are called in parameter order, so the data locker is requested first, and the
		// module receives each value exactly as its provider returns it.
		return newInstance(dataLockerProvider.get(), repositoryProvider.get(), argsProvider.get(), serverUrlResolverProvider.get());
	}
}
