package app.ui;

/**
 * Posted on the event bus when the server reports that this device's session has ended.
 */
public class SessionExpiredEvent {
}
