package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for EasyUpiPayment 3.x's TransactionStatus (see EasyUpiPayment). */
public enum TransactionStatus {
    FAILURE, SUBMITTED, SUCCESS
}
