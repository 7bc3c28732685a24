package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for EasyUpiPayment 3.x's TransactionDetails (see EasyUpiPayment): what a finished transaction reports. */
public class TransactionDetails {
    private final String transactionId;
    private final String transactionRefId;
    private final TransactionStatus transactionStatus;

    /**
     * Unlike the library's class, this one has no response code, approval reference or amount.
     */
    public TransactionDetails(String transactionId, String transactionRefId, TransactionStatus transactionStatus) {
        this.transactionId = transactionId;
        this.transactionRefId = transactionRefId;
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionId() { return transactionId; }

    public String getTransactionRefId() { return transactionRefId; }

    public TransactionStatus getTransactionStatus() { return transactionStatus; }
}
