package com.shreyaspatil.EasyUpiPayment.model;

/** Stand-in for EasyUpiPayment 2.x's transaction details (see EasyUpiPayment). */
public class TransactionDetails {
    private final String transactionId;
    private final String responseCode;
    private final String approvalRefNo;
    private final String status;
    private final String transactionRefId;
    private final String amount;

    public TransactionDetails(String transactionId, String responseCode, String approvalRefNo, String status,
                              String transactionRefId, String amount) {
        this.transactionId = transactionId;
        this.responseCode = responseCode;
        this.approvalRefNo = approvalRefNo;
        this.status = status;
        this.transactionRefId = transactionRefId;
        this.amount = amount;
    }

    /**
     * Only the approval reference and status can be read back here; the library's class has a
     * getter for every field.
     */
    public String getApprovalRefNo() {
        return approvalRefNo;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "TransactionDetails{transactionId='" + transactionId + "', responseCode='" + responseCode
                + "', approvalRefNo='" + approvalRefNo + "', status='" + status + "', transactionRefId='"
                + transactionRefId + "', amount='" + amount + "'}";
    }
}
