package auth.di;

import com.zalmefen.navigationMenu.NavigationAction;
import dagger.internal.Factory;

public final class NavigationActionFactory implements Factory<NavigationAction> {
    private final AuthModule module;

    private NavigationActionFactory(AuthModule module) {
        this.module = module;
    }

    public static NavigationActionFactory create(AuthModule module) {

        return new NavigationActionFactory(module);
    }

    public static NavigationAction provideNavigationAction(AuthModule module) {
        // Unlike the sibling factories, this returns the module's result as is, without passing it
        // through Preconditions.checkNotNullFromProvides.
        return module.getNavigationAction();
    }

    @Override
    public NavigationAction get() {
        return provideNavigationAction(module);
    }
}
