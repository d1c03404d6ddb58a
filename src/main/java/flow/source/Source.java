/*
 * Declares a source of T values that hands them to Reactive Streams subscribers.
 */
package flow.source;

import org.reactivestreams.Subscriber;

public interface Source<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
