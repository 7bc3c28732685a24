package model;

/** One manual deposit way's receiving account (bank, Ppay, Gpay, Paytm, Upi) as the server sends it. */
public class BankAccountInfo {
    public String accountName;
    public String accountNumber;
    public String ifscCode;
}
