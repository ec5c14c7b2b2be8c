/*
 * Creates DraneZaAndFinish for Dagger. get() resolves a SolutionsApi and passes it to
 * SolutionModule.INSTANCE.provideDraneZaAndFinish, which is checked for null before its result is
 * returned.
 */
package app.di3;

import com.zalmefen.network.interactors.solutions.DraneZaAndFinish;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import solutions.SolutionsApi;

public final class DraneZaAndFinishFactory implements Factory<DraneZaAndFinish> {
    /**
     * The only state in the factory. It is final and is read only in get().
     */
    private final Provider<SolutionsApi> provider;

    private DraneZaAndFinishFactory(Provider<SolutionsApi> provider) {
        this.provider = provider;
    }

    /**
     * Static creation point, needed because the constructor is private; it does no work beyond
     * storing the provider.
     */
    public static DraneZaAndFinishFactory create(Provider<SolutionsApi> provider) {
        return new DraneZaAndFinishFactory(provider);
    }

    public static DraneZaAndFinish provideDraneZaAndFinish(SolutionsApi solutionsApi) {
        // NullPointerException is thrown if SolutionModule returns null instead of a
        // DraneZaAndFinish.
        return Preconditions.checkNotNullFromProvides(SolutionModule.INSTANCE.provideDraneZaAndFinish(solutionsApi));
    }

    /**
     * Resolves SolutionsApi and calls the module on every call, so repeated calls can yield
     * distinct DraneZaAndFinish objects unless the module reuses one.
     */
    @Override
    public DraneZaAndFinish get() {
        return DraneZaAndFinishFactory.provideDraneZaAndFinish(provider.get());
    }
}
