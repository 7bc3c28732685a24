package app.analytics;

import android.os.Bundle;

import java.util.Set;

import mapping.EventNameMapper;
import relay.EventRelay;
import v4.EventSource;

/**
 * Listens to events from the event source and forwards allowed events to the owner's sink.
 */
public final class EventForwarder implements EventSource.Listener {
    /**
     * The router whose allowedEvents set and sink are read on every event.
     */
    public final EventRouter owner;

    public EventForwarder(EventRouter router) {
        this.owner = router;
    }

    @Override
    public final void onEvent(String event_type, String event_name, Bundle data, long timestamp) {
        // check if event name is one that should be published by cross-referencing a whitelist
        if (!owner.allowedEvents.contains(event_name)) {
            // Names not in allowedEvents are dropped without notice, so an empty set drops every
            // event.
            return;
        }
        // create new bundle for data.
        Bundle params = new Bundle();
        Set<String> eventNames = EventSets.names;
        String mappedName = EventNameMapper.map(event_name);
        // When the mapper returns null, the raw event name is used, so the "events" key is always
        // filled.
        params.putString("events", mappedName != null ? mappedName : event_name);

        // forward to the sink.
        ((EventRelay) owner.sink).onEvent(2, params);
    }
}
