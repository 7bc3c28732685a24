package events;

/**
 * What a page implements to be told about a UPI payment it started (UpiPayment.setListener) and
 * what the session holder keeps; its callers use no member of it.
 */
public interface FragmentEventListener {
}
