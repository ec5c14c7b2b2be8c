package injection;

/**
 * Marks a class that fills the injected members of {@code T} through its static inject methods.
 */
public interface Injector<T> {
}
