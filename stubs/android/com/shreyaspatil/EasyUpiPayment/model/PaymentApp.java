package com.shreyaspatil.EasyUpiPayment.model;

/** Stand-in for EasyUpiPayment 2.x's UPI app choice (see EasyUpiPayment): the apps the app names. */
public enum PaymentApp {
    BHIM_UPI, GOOGLE_PAY, PAYTM, PHONE_PE
}
