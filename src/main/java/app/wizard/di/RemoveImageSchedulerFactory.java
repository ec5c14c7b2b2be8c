/*
 * Produces a RemoveImageScheduler by handing a DeleteContent, a RemoveImageFromStorage and a
 * CachedThreadPoolDispatcher to IxsaRaStepModule.provideRemoveImageScheduler. create wraps the
 * three providers, and get() resolves them and calls the static proxy. The proxy makes the module
 * call and the null check, so callers holding plain instances can use the proxy alone. The
 * scheduler type built here is one of the two schedulers StepReducerFactory takes.
 */
package app.wizard.di;

import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageFromStorage;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageScheduler;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.os.CachedThreadPoolDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoveImageSchedulerFactory implements Factory<RemoveImageScheduler> {
    private final IxsaRaStepModule module;
    /**
     * Named osProvider but holds the dispatcher; it is declared first yet is the last constructor
     * and module argument.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<DeleteContent> deleteContentProvider;
    private final Provider<RemoveImageFromStorage> removeImageFromStorageProvider;

    private RemoveImageSchedulerFactory(IxsaRaStepModule module, Provider<DeleteContent> deleteContentProvider, Provider<RemoveImageFromStorage> removeImageFromStorageProvider, Provider<CachedThreadPoolDispatcher> osProvider) {
        this.module = module;
        this.deleteContentProvider = deleteContentProvider;
        this.removeImageFromStorageProvider = removeImageFromStorageProvider;
        this.osProvider = osProvider;
    }

    public static RemoveImageSchedulerFactory create(IxsaRaStepModule module, Provider<DeleteContent> deleteContentProvider, Provider<RemoveImageFromStorage> removeImageFromStorageProvider, Provider<CachedThreadPoolDispatcher> osProvider) {
        return new RemoveImageSchedulerFactory(module, deleteContentProvider, removeImageFromStorageProvider, osProvider);
    }

    public static RemoveImageScheduler proxyProvideRemoveImageScheduler(IxsaRaStepModule module, DeleteContent deleteContent, RemoveImageFromStorage removeImageFromStorage, CachedThreadPoolDispatcher cachedThreadPoolDispatcher) {
        // Argument order matches provideRemoveImageScheduler, which takes delete content, then
        // storage removal, then the dispatcher; a null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRemoveImageScheduler(deleteContent, removeImageFromStorage, cachedThreadPoolDispatcher));
    }

    @Override
    public RemoveImageScheduler get() {
        return proxyProvideRemoveImageScheduler(this.module, this.deleteContentProvider.get(), this.removeImageFromStorageProvider.get(), this.osProvider.get());
    }
}
