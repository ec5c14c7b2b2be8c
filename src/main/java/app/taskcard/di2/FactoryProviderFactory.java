/*
 * Supplies the ScrollOffsetStore by calling the module's provideAppBarObserver each time get() or
 * provideFactory runs, and throws NullPointerException through checkNotNullFromProvides if the
 * module returns null. It caches nothing itself; MainComponentImpl wraps it in DoubleCheck so that
 * one instance is shared.
 */
package app.taskcard.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.taskcard.state.ScrollOffsetStore;

public final class FactoryProviderFactory implements Factory<ScrollOffsetStore> {

    private final MainTaskCardModule module;

    private FactoryProviderFactory(MainTaskCardModule module) {
        this.module = module;
    }

    public static FactoryProviderFactory create(MainTaskCardModule module) {
        return new FactoryProviderFactory(module);
    }

    public static ScrollOffsetStore provideFactory(MainTaskCardModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppBarObserver());
    }

    @Override
    public ScrollOffsetStore get() {
        return provideFactory(module);
    }
}
