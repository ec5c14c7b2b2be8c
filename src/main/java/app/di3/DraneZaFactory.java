/*
 * Supplies DraneZa to Dagger. A SolutionsApi from the stored provider is passed to
 * SolutionModule.INSTANCE.provideDraneZa, and a null result raises NullPointerException.
 */
package app.di3;

import com.zalmefen.network.interactors.solutions.DraneZa;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import solutions.SolutionsApi;

public final class DraneZaFactory implements Factory<DraneZa> {
    /**
     * Not touched until get() is called.
     */
    private final Provider<SolutionsApi> provider;

    private DraneZaFactory(Provider<SolutionsApi> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so factories are obtained only here.
     */
    public static DraneZaFactory create(Provider<SolutionsApi> provider) {
        return new DraneZaFactory(provider);
    }

    /**
     * Static, for callers that already hold a SolutionsApi. A null from SolutionModule throws
     * NullPointerException.
     */
    public static DraneZa provideDraneZa(SolutionsApi solutionsApi) {
        return Preconditions.checkNotNullFromProvides(SolutionModule.INSTANCE.provideDraneZa(solutionsApi));
    }

    @Override
    public DraneZa get() {
        // Every call resolves SolutionsApi and calls the module again, so this class holds no
        // DraneZa.
        return DraneZaFactory.provideDraneZa(provider.get());
    }
}
