/*
 * Supplies DeclineByExecutor to Dagger. It takes a SolutionsApi from the held provider, passes it
 * to SolutionModule.INSTANCE.provideDeclineByExecutor, and returns the result only if it is
 * non-null.
 */
package app.di3;

import com.zalmefen.network.interactors.solutions.DeclineByExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import solutions.SolutionsApi;

public final class DeclineByExecutorFactory implements Factory<DeclineByExecutor> {
    /**
     * Resolved lazily on each get(); the constructor only stores it.
     */
    private final Provider<SolutionsApi> provider;

    private DeclineByExecutorFactory(Provider<SolutionsApi> provider) {
        this.provider = provider;
    }

    public static DeclineByExecutorFactory create(Provider<SolutionsApi> provider) {
        return new DeclineByExecutorFactory(provider);
    }

    /**
     * Static, so a DeclineByExecutor can be made from any SolutionsApi without a factory. A null
     * result throws NullPointerException.
     */
    public static DeclineByExecutor provideDeclineByExecutor(SolutionsApi solutionsApi) {
        return Preconditions.checkNotNullFromProvides(SolutionModule.INSTANCE.provideDeclineByExecutor(solutionsApi));
    }

    /**
     * Each call builds through the module again; the factory holds no DeclineByExecutor.
     */
    @Override
    public DeclineByExecutor get() {
        return DeclineByExecutorFactory.provideDeclineByExecutor(provider.get());
    }
}
