package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.upi.UpiApp;
import events.FragmentEventListener;

/**
 * A UPI payment request (upi://pay) sent to one UPI app; the page that starts it is its listener.
 * Without that app on the device nothing is started.
 */
public class UpiPayment {
    public Context context;
    public String payeeUpiId, payeeName, transactionId, transactionRefId, payeeNote, amount;
    public UpiApp app;
    public FragmentEventListener listener;

    public void setApp(UpiApp app) {
        this.app = app;
    }

    public void setListener(FragmentEventListener listener) {
        this.listener = listener;
    }

    public void start() {
        // The query keys follow the UPI link format: pa is the payee address, pn the name, tid the
        // transaction id, tr the reference, tn the note, am the amount and cu the currency.
        Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", payeeUpiId)
                .appendQueryParameter("pn", payeeName).appendQueryParameter("tid", transactionId)
                .appendQueryParameter("tr", transactionRefId).appendQueryParameter("tn", payeeNote)
                .appendQueryParameter("am", amount).appendQueryParameter("cu", "INR").build();
        // setPackage limits the intent to the chosen app's package, so no app chooser appears.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName);
        // resolveActivity returns null when that package is absent or can't handle the link, and
        // then start does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Collects the payment's fields. */
    public static class Builder {
        /**
         * Every setter writes into this one instance and build returns it, so calling build again
         * on the same Builder gives back the same object.
         */
        private final UpiPayment payment = new UpiPayment();

        public void setContext(Context context) { payment.context = context; }

        public void setPayeeUpiId(String value) { payment.payeeUpiId = value; }

        public void setPayeeName(String value) { payment.payeeName = value; }

        public void setTransactionId(String value) { payment.transactionId = value; }

        public void setTransactionRefId(String value) { payment.transactionRefId = value; }

        public void setPayeeNote(String value) { payment.payeeNote = value; }

        public void setAmount(String value) { payment.amount = value; }

        public UpiPayment build() { return payment; }
    }
}
