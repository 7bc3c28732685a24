package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;

/**
 * Stand-in for EasyUpiPayment 3.x (dev.shreyaspatil.easyupipayment), which no registry serves here.
 * It keeps only the members the app calls. There is no UPI app on this device, so a started payment
 * never opens one: the listener hears that the transaction was cancelled. It never answers paid.
 */
public class EasyUpiPayment {
    private final Activity activity;
    private PaymentStatusListener listener;

    private EasyUpiPayment(Activity activity) {
        this.activity = activity;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    /** Answers "cancelled" on the main thread, as when the user leaves the UPI app without paying. */
    public void startPayment() {
        final PaymentStatusListener listenerAtStart = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listenerAtStart != null && !activity.isFinishing()) {
                    listenerAtStart.onTransactionCancelled();
                }
            }
        });
    }

    /** The library's builder; it keeps the payment's fields and checks none of them. */
    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder with(PaymentApp app) { return this; }

        public Builder setPayeeVpa(String vpa) { return this; }

        public Builder setPayeeName(String name) { return this; }

        public Builder setPayeeMerchantCode(String code) { return this; }

        public Builder setTransactionId(String id) { return this; }

        public Builder setTransactionRefId(String refId) { return this; }

        public Builder setDescription(String description) { return this; }

        public Builder setAmount(String amount) { return this; }

        public EasyUpiPayment build() {
            return new EasyUpiPayment(activity);
        }
    }
}
