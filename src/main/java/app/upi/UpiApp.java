package app.upi;

/** The UPI apps a payment can be sent to, each with its Android package. */
public enum UpiApp {
    GOOGLE_PAY("com.google.android.apps.nbu.paisa.user"),
    PAYTM("net.one97.paytm"),
    BHIM_UPI("in.org.npci.upiapp"),
    PHONE_PE("com.phonepe.app");

    public final String packageName;

    UpiApp(String packageName) {
        this.packageName = packageName;
    }
}
