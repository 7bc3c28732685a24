package com.shreyaspatil.EasyUpiPayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;
import com.shreyaspatil.EasyUpiPayment.model.PaymentApp;
import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

/**
 * Stand-in for EasyUpiPayment 2.x (no registry serves the library here), with only the members the
 * app calls. No UPI app is opened: startPayment answers the listener with a cancelled transaction,
 * never a paid one.
 */
public class EasyUpiPayment {

    private final Builder payment;
    private PaymentStatusListener listener;

    private EasyUpiPayment(Builder payment) {
        this.payment = payment;
    }

    public void setDefaultPaymentApp(PaymentApp app) {
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    /** Answers, on the main thread as the library does, that the user cancelled the payment. */
    public void startPayment() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTransactionCompleted(new TransactionDetails(payment.transactionId, null, null,
                        "FAILURE", payment.transactionRefId, payment.amount));
                listener.onTransactionCancelled();
            }
        });
    }

    /** The payment's details, as the library's builder takes them. */
    public static class Builder {
        String transactionId;
        String transactionRefId;
        String amount;

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setPayeeVpa(String vpa) {
            return this;
        }

        public Builder setPayeeName(String name) {
            return this;
        }

        public Builder setTransactionId(String id) {
            transactionId = id;
            return this;
        }

        public Builder setTransactionRefId(String refId) {
            transactionRefId = refId;
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment(this);
        }
    }
}
