/*
 * Gives Dagger the container of card validation errors. create() always returns the single factory
 * held by InstanceHolder, and each get() delegates to provideContainer(), which calls
 * BindNewCardModule.createValidationErrors() and throws NullPointerException if that returns null.
 */
package app.trial.bindcard;

import com.zalmefen.data.container.Container;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.BindNewCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BindNewCardContainerFactory implements Factory<Container<List<BindNewCard.CardValidationError>>> {
    /**
     * The JVM initializes this holder class, and so builds INSTANCE, only on first use.
     */
    private static final class InstanceHolder {
        static final BindNewCardContainerFactory INSTANCE = new BindNewCardContainerFactory();
    }

    public static BindNewCardContainerFactory create() {
        return BindNewCardContainerFactory.InstanceHolder.INSTANCE;
    }

    public static Container<List<BindNewCard.CardValidationError>> provideContainer() {
        return Preconditions.checkNotNullFromProvides(BindNewCardModule.createValidationErrors());
    }

    @Override
    public Container<List<BindNewCard.CardValidationError>> get() {
        return provideContainer();
    }
}
