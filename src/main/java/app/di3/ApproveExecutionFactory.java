/*
 * Supplies ApproveExecution objects to Dagger. get() resolves a SolutionsApi from the held
 * provider and passes it to SolutionModule.INSTANCE.provideApproveExecution, and the result must
 * be non-null before it is returned.
 */
package app.di3;

import com.zalmefen.network.interactors.solutions.ApproveExecution;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import solutions.SolutionsApi;

public final class ApproveExecutionFactory implements Factory<ApproveExecution> {
    /**
     * This provider is queried on every get() call, never at construction.
     */
    private final Provider<SolutionsApi> provider;

    private ApproveExecutionFactory(Provider<SolutionsApi> provider) {
        this.provider = provider;
    }

    public static ApproveExecutionFactory create(Provider<SolutionsApi> provider) {
        return new ApproveExecutionFactory(provider);
    }

    /**
     * Static, so an ApproveExecution can be built from an existing SolutionsApi without a factory
     * instance; a null from SolutionModule throws NullPointerException.
     */
    public static ApproveExecution provideApproveExecution(SolutionsApi solutionsApi) {
        return Preconditions.checkNotNullFromProvides(SolutionModule.INSTANCE.provideApproveExecution(solutionsApi));
    }

    /**
     * Nothing is cached, so each call returns whatever the module gives for a freshly resolved
     * SolutionsApi.
     */
    @Override
    public ApproveExecution get() {
        return ApproveExecutionFactory.provideApproveExecution(provider.get());
    }
}
