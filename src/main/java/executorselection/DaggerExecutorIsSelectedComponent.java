/*
 * Builds ExecutorIsSelectedComponent: factory() hands out a new factory, whose create() only
 * checks that the app dependencies are non-null. It then returns a component that keeps nothing
 * and injects nothing.
 */
package executorselection;

import app.di.executorselection.ExecutorIsSelectedComponent;
import app.di2.AppComponent;
import com.zalmefen.taskCardImpl.features.executorIsSelected.android.ExecutorIsSelectedFragment;
import dagger.internal.Preconditions;

/**
 * Фабрика компонента {@link ExecutorIsSelectedComponent}.
 */
public final class DaggerExecutorIsSelectedComponent {

    /**
     * No instances are made; only the static factory() is used.
     */
    private DaggerExecutorIsSelectedComponent() {
    }

    public static ExecutorIsSelectedComponent.Factory factory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements ExecutorIsSelectedComponent.Factory {
        @Override
        public ExecutorIsSelectedComponent create(AppComponent appDependencies) {
            // A null AppComponent throws a NullPointerException here rather than building a
            // component.
            Preconditions.checkNotNull(appDependencies);
            return new ExecutorIsSelectedComponentImpl();
        }
    }

    private static final class ExecutorIsSelectedComponentImpl implements ExecutorIsSelectedComponent {
        @Override
        public void inject(ExecutorIsSelectedFragment fragment) {
            // The fragment has no injected members.
        }
    }
}
