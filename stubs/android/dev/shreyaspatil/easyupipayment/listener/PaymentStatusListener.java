package dev.shreyaspatil.easyupipayment.listener;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

/** Stand-in for EasyUpiPayment 3.x's PaymentStatusListener (see EasyUpiPayment). */
public interface PaymentStatusListener {
    void onTransactionCompleted(TransactionDetails transactionDetails);

    void onTransactionCancelled();
}
