package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for EasyUpiPayment 3.x's PaymentApp (see EasyUpiPayment): the UPI apps the app names. */
public enum PaymentApp {
    ALL, AMAZON_PAY, BHIM_UPI, GOOGLE_PAY, PHONE_PE, PAYTM
}
