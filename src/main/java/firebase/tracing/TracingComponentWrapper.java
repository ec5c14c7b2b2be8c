/*
 * Returns the registrar's components in their original order. Each component whose i() is non-null
 * is replaced by the result of r(...), given a lambda that enters TracingContext under that value,
 * runs h().a(container) and then exits. Components with a null i() are added as they are.
 */
package firebase.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import jg.j_2;

public class TracingComponentWrapper implements j_2 {
    @Override
    public List<jg.c_2<?>> a(ComponentRegistrar componentRegistrar) {
        List<jg.c_2<?>> wrapped = new ArrayList<>();
        for (jg.c_2<?> component : componentRegistrar.getComponents()) {
            jg.c_2<?> result = component;
            String componentName = component.i();
            if (componentName != null) {
                // named components are created inside a tracing section
                result = component.r(container -> {
                    try {
                        TracingContext.enter(componentName);
                        return component.h().a(container);
                    } finally {
                        // This sits in finally so the context is exited even when h().a throws.
                        TracingContext.exit();
                    }
                });
            }
            wrapped.add(result);
        }
        return wrapped;
    }
}
