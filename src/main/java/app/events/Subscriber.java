/*
 * Callback that receives events of type T delivered to it.
 */
package app.events;

public interface Subscriber<T>{

    public void onEvent(Event<T> e);
}
