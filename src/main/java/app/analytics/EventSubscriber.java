/*
 * Wires a ClientConfig listener to an event source when constructed. The source, the listener and
 * the sink are kept as public fields so the listener can reach them through this object.
 */
package app.analytics;

import connector.EventConnector;
import v4.EventSource;

/**
 * Registers a ClientConfig listener on the event source.
 */
public final class EventSubscriber {

    public final EventSource eventBus;
    public final ClientConfig listener;
    public final EventConnector.Listener sink;

    public EventSubscriber(EventSource eventSource, EventConnector.Listener eventSink) {
        this.sink = eventSink;
        this.eventBus = eventSource;
        this.listener = new ClientConfig(this);
        // Registration happens in the constructor, so each EventSubscriber built adds one more
        // listener to the source.
        this.eventBus.addListener(this.listener);
    }
}
