package taskmap.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import taskmap.LansaTorStorage;

/**
 * Supplies LansaTorStorage from the module alone. No provider is involved, so this factory can
 * be built before any other binding.
 */
public final class LocalDataSourceFactory implements Factory<LansaTorStorage> {
    private final LansaTorModule component;

    private LocalDataSourceFactory(LansaTorModule component) {
        this.component = component;
    }

    @Override
    public LansaTorStorage get() {
        return provideLocalDataSource(component);
    }

    public static LocalDataSourceFactory create(LansaTorModule component) {
        return new LocalDataSourceFactory(component);
    }

    public static LansaTorStorage provideLocalDataSource(LansaTorModule instance) {
        return Preconditions.e(instance.provideLocalDataSource());
    }
}
