/*
 * Supplies an UploadCreateWelroBex interactor. Unlike the init and update factories, it also takes
 * a CreateTemplate alongside the DataLocker and WelroBexRepository. create stores all three
 * providers. Each get resolves them in the order locker, repository, template and passes them to
 * the module's createUploadInteractor. Because nothing is cached here, reuse of the interactor
 * depends on a wrapper around this factory.
 */
package welrobex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.drareRia.CreateTemplate;
import com.zalmefen.drareRiaImpl.create.interactors.UploadCreateWelroBex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

public final class UploadCreateWelroBexFactory implements Factory<UploadCreateWelroBex> {
    private final CreateWelroBexModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<WelroBexRepository> repositoryProvider;

    /**
     * Source of the CreateTemplate. In the component it reads appComponent.createTemplate() on
     * each get, without caching.
     */
    private final Provider<CreateTemplate> templateProvider;

    private UploadCreateWelroBexFactory(CreateWelroBexModule module, Provider<DataLocker> lockerProvider,
            Provider<WelroBexRepository> repositoryProvider, Provider<CreateTemplate> templateProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.templateProvider = templateProvider;
    }

    public static UploadCreateWelroBexFactory create(CreateWelroBexModule module,
            Provider<DataLocker> lockerProvider, Provider<WelroBexRepository> repositoryProvider,
            Provider<CreateTemplate> templateProvider) {
        return new UploadCreateWelroBexFactory(module, lockerProvider, repositoryProvider, templateProvider);
    }

    public static UploadCreateWelroBex provideUpload(CreateWelroBexModule instance, DataLocker locker,
            WelroBexRepository repository, CreateTemplate createTemplate) {
        // Throws a NullPointerException if the module returns null for the upload interactor.
        return Preconditions.checkNotNullFromProvides(
                instance.createUploadInteractor(locker, repository, createTemplate));
    }

    @Override
    public UploadCreateWelroBex get() {
        return provideUpload(module, lockerProvider.get(), repositoryProvider.get(), templateProvider.get());
    }
}
