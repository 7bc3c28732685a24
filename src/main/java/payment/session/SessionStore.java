/*
 * Holds payment-session data in an in-memory key-value store and supports two operations on it.
 * One removes a fixed set of payment, order, customer and card keys; the other copies the rest
 * into a private SharedPreferences file. Both methods cast the store to MemoryKeyValueStore and
 * work on its values map directly. Because saving rewrites the file from scratch, calling
 * clearPaymentData first keeps those keys out of the saved file.
 */
package payment.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import sdkdata.KeyValueStore;
import sdkdata.MemoryKeyValueStore;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

public class SessionStore {
    /**
     * This starts as MemoryKeyValueStore.getInstance(); assigning any other KeyValueStore type
     * makes both methods throw ClassCastException.
     */
    public KeyValueStore store = MemoryKeyValueStore.getInstance();

    /**
     * Each listed key is removed if present, and removing an absent key does nothing. Keys not
     * listed stay in memory, and nothing is written to preferences here.
     */
    public void clearPaymentData() {
        ((MemoryKeyValueStore)store).values.remove("selectedApp");
        ((MemoryKeyValueStore)store).values.remove("paymentCode");
        ((MemoryKeyValueStore)store).values.remove("tokenData");
        ((MemoryKeyValueStore)store).values.remove("token");
        ((MemoryKeyValueStore)store).values.remove("transactionId");
        ((MemoryKeyValueStore)store).values.remove("source");
        ((MemoryKeyValueStore)store).values.remove("orientation");
        ((MemoryKeyValueStore)store).values.remove("lastOrderID");
        ((MemoryKeyValueStore)store).values.remove("lastTokenData");
        ((MemoryKeyValueStore)store).values.remove("phonePeVersionCode");
        ((MemoryKeyValueStore)store).values.remove("selectedApp");
        ((MemoryKeyValueStore)store).values.remove("upiClientPackage");
        ((MemoryKeyValueStore)store).values.remove("app-sdk");
        ((MemoryKeyValueStore)store).values.remove("orderId");
        ((MemoryKeyValueStore)store).values.remove("orderAmount");
        ((MemoryKeyValueStore)store).values.remove("orderNote");
        ((MemoryKeyValueStore)store).values.remove("customerName");
        ((MemoryKeyValueStore)store).values.remove("customerPhone");
        ((MemoryKeyValueStore)store).values.remove("customerEmail");
        ((MemoryKeyValueStore)store).values.remove("notifyUrl");
        ((MemoryKeyValueStore)store).values.remove("paymentModes");
        ((MemoryKeyValueStore)store).values.remove("orderCurrency");
        ((MemoryKeyValueStore)store).values.remove("vendorSplit");
        ((MemoryKeyValueStore)store).values.remove("paymentOption");
        ((MemoryKeyValueStore)store).values.remove("card_number");
        ((MemoryKeyValueStore)store).values.remove("card_holder");
        ((MemoryKeyValueStore)store).values.remove("card_expiryMonth");
        ((MemoryKeyValueStore)store).values.remove("card_expiryYear");
        ((MemoryKeyValueStore)store).values.remove("card_cvv");
        ((MemoryKeyValueStore)store).values.remove("paymentCode");
        ((MemoryKeyValueStore)store).values.remove("paymentCode");
        ((MemoryKeyValueStore)store).values.remove("paymentCode");
        ((MemoryKeyValueStore)store).values.remove("upi_vpa");
        ((MemoryKeyValueStore)store).values.remove("AMAZON");
        ((MemoryKeyValueStore)store).values.remove("paymentModes");
        ((MemoryKeyValueStore)store).values.remove("paymentMode");
    }

    // Replaces the stored preferences with the current values except card details, keys and values
    // Base64-encoded.
    public void saveToPreferences(Context ctx) {
        MemoryKeyValueStore memoryStore = (MemoryKeyValueStore) this.store;
        // The cast lets null through, so this check throws NullPointerException before the editor
        // is opened.
        Objects.requireNonNull(memoryStore);
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("SdkPrefs", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clearing first makes the file mirror memory, card details aside. Keys dropped from
        // memory, for example by clearPaymentData, do not survive in prefs.
        editor.clear();
        for (Map.Entry<String, String> entry : memoryStore.values.entrySet()) {
            String key = entry.getKey();
            // Card details (number, holder, expiry, CVV) stay in memory only.
            if (key.startsWith("card_")) continue;
            String value = entry.getValue();
            // Flag 2 is Base64.NO_WRAP, so no line breaks are added; for example, the key "token"
            // is stored as "dG9rZW4=".
            String encodedKey = Base64.encodeToString(key.getBytes(Charset.defaultCharset()), 2);
            // A null value stays null, and putString with null removes that key, which the earlier
            // clear has already done.
            editor.putString(encodedKey, value == null ? null : Base64.encodeToString(value.getBytes(Charset.defaultCharset()), 2));
        }
        // commit writes synchronously before returning, and its boolean result is ignored, so a
        // failed write goes unnoticed.
        editor.commit();
    }
}
