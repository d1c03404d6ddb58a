package flow.source;

/** Receives what a {@link Source} emits. */
public interface Subscriber<T> {
}
