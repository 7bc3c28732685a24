package app.analytics;

import java.util.HashSet;
import java.util.Set;

import connector.EventConnector;
import v4.EventSource;

/**
 * Registers an EventForwarder on the event source; events named in allowedEvents are passed to the sink.
 */
public final class EventRouter {
    public final EventSource eventBus;
    public final EventForwarder listener;
    public final Set<String> allowedEvents;
    public final EventConnector.Listener sink;

    public EventRouter(EventSource eventSource, EventConnector.Listener eventSink) {
        this.sink = eventSink;
        this.eventBus = eventSource;
        // The forwarder keeps a reference to this router, so it must be created before it is
        // registered.
        this.listener = new EventForwarder(this);
        this.eventBus.addListener(this.listener);
        // The set starts empty, so nothing is forwarded until names are added to it.
        this.allowedEvents = new HashSet();
    }
}
