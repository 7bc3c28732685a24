/*
 * Lets callers register a subscriber for an event type, optionally with an Executor.
 */
package app.events;

import java.util.concurrent.Executor;

public interface EventBus{

    public <T> void subscribe(Class<T> eventType, Subscriber<? super T>  subscriber);

    public <T> void subscribe(Class<T> eventType, Executor executor, Subscriber<? super T> subscriber);
}
