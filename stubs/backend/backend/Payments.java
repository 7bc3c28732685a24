package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in endpoints of the deposit ways: the manual ways' limits and receiving accounts, and the
 * manual deposit request, which is recorded as a pending deposit (never paid by the stand-in); the
 * Deposit page's ways and the automatic page's gateways, how-to videos and requests: every request
 * is recorded as a pending deposit, and a gateway's page is the stand-in's own plain page.
 */
public class Payments {
    /** Deposit requests: id, empId, amount, utr, mode, status ("Pending"), date, time. */
    public final List<Map<String, String>> deposits = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Backend backend;
    /** The gateways the automatic page knows, in the order the stand-in lists them. */
    static final String[] GATEWAYS = {"Paymero", "Rupeepay", "Sabpaisa", "Payg", "Apcopay", "Rushpay", "OurUPI", "Cashfree",
            "Instamojo", "SUPI", "Pay5", "Grezpay", "Zaakpay", "Atompay", "Zenpay", "rp5000", "Rk", "Phonepay", "Payu", "Razorpay"};
    /** The Deposit page's ways ("manual", "automatic", "instant"): "Show" or "Hide". */
    public final Map<String, String> ways = new ConcurrentHashMap<>(Map.of("manual", "Show", "automatic", "Show", "instant", "Show"));
    /** The automatic page's gateways in order: gatewayname, app, status and method flags. */
    public final List<JSONObject> gateways = new CopyOnWriteArrayList<>();

    Payments(Backend backend) {
        this.backend = backend;
    }

    private static JSONObject account(String name, String number) throws JSONException {
        return new JSONObject().put("account_name", Backend.encode(name)).put("account_number", Backend.encode(number));
    }

    /** Records a deposit request as pending; the balance is left as it is (nothing is paid). */
    private Map<String, String> record(String empId, String amount, String utr, String mode) {
        Map<String, String> deposit = new ConcurrentHashMap<>();
        deposit.put("id", String.valueOf(nextId.getAndIncrement()));
        deposit.put("empId", empId);
        deposit.put("amount", amount);
        deposit.put("utr", utr);
        deposit.put("mode", mode);
        deposit.put("status", "Pending");
        deposit.put("date", "17-12-2026");
        deposit.put("time", "10:30 AM");
        deposits.add(deposit);
        return deposit;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        for (String name : GATEWAYS) {
            try {
                gateways.add(new JSONObject().put("gatewayname", name).put("app", "playsatta").put("status", "1")
                        .put("netbanking", "1").put("upi", "1").put("wallets", "1").put("cards", "1").put("best_choice", "1"));
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
        e.put("getManualPayOptions", form -> {
            JSONArray data = new JSONArray();
            for (String[] way : Seed.MANUAL_WAYS) {
                data.put(new JSONObject().put("id", Integer.parseInt(way[0])).put("status", Integer.parseInt(way[1]))
                        .put("minamt", Integer.parseInt(way[2])).put("maxamt", Integer.parseInt(way[3])));
            }
            return ok().put("data", data);
        });
        e.put("getManualBankDetails", form -> ok()
                .put("bank", account("Example Deposits", "001122334455").put("swift_ifsc", Backend.encode("EXMP0000001")))
                .put("Ppay", account("Example Deposits", "deposits@ppay")).put("Gpay", account("Example Deposits", "deposits@gpay"))
                .put("Paytm", account("Example Deposits", "deposits@paytm")).put("Upi", account("Example Deposits", "deposits@upi")));
        e.put("getRuppePayDepositAccount", form -> {
            Map<String, String> user = backend.accounts.users.get(Backend.decode(form.get("employeeId")));
            // The payer's details as sign-up stored them (the RpPay way sends them with its request).
            return ok().put("message", new JSONObject().put("address", user.get("state")).put("city", Backend.encode(user.get("name")))
                    .put("postcode", "").put("firstname", Backend.encode(user.get("name")))
                    .put("lastname", Backend.encode(user.get("last_name"))).put("email", Backend.encode(user.get("email")))
                    .put("mobile", Backend.encode(user.get("mobile"))));
        });
        e.put("submitManualPayment", form -> {
            record(Backend.decode(form.get("gameId")), Backend.decode(form.get("amount")), Backend.decode(form.get("utr")),
                    Backend.decode(form.get("paymentMode")));
            return ok().put("message", "Deposit request submitted");
        });
        // The id of the how-to video of one way to pay (the app opens it in a video app or the browser).
        Backend.Endpoint videoLink = form -> ok().put("link", "howto-" + form.get("type").toLowerCase(Locale.ROOT));
        for (String name : new String[]{"getVideoLink", "getGateway", "getGatewayDetails", "getPaymentVideoLinks", "getYoutubeLink",
                "createPayLink", "fetchRk", "request", "getPaymentGateway", "getDepositLink"}) {
            e.put(name, videoLink);
        }
        e.put("getPaymentShowHide", form -> ok().put("data", new JSONObject(ways)));
        e.put("getPaymentGateways", form -> ok().put("data", new JSONArray(gateways)));
        e.put("getContactNumber", form -> ok().put("data", new JSONObject().put("contact", "9000000000").put("whatsApp", "9000000000")));
        // The automatic page's fund request: a reply that Gson reads into its "response" text.
        e.put("submitFundRequest", form -> {
            record(form.get("empId"), form.get("amount"), form.get("note"), form.get("remark"));
            return new JSONObject().put("response", "Deposit request submitted");
        });
        // A UPI or card payment's outcome as the app reports it: kept as a pending request, never credited.
        for (String name : new String[]{"submitUpiRequest", "submitCashfreeRequest"}) {
            e.put(name, form -> {
                record(form.get("empId"), form.get("amount"), form.get("orderId"), form.get("remark") + " " + form.get("status"));
                return ok().put("message", "Deposit request submitted");
            });
        }
        // The large deposit page's request: pending, and the reply is the encoded link of the gateway's page.
        e.put("submitRushpayDeposit", form -> {
            Map<String, String> deposit = record(Backend.decode(form.get("userId")), Backend.decode(form.get("amount")), "",
                    Backend.decode(form.get("gateway")));
            return Backend.text(backend.url() + "gatewayPage?id=" + deposit.get("id"));
        });
        backend.encodedReplies.add("submitRushpayDeposit");
        // The manual page's RpPay way: recorded as a pending deposit; the reply is the encoded link of its payment page.
        e.put("rushPayManual", form -> {
            Map<String, String> deposit = record(Backend.decode(form.get("employeeId")), Backend.decode(form.get("amount")), "", "RpPay");
            return Backend.text(backend.url() + "gatewayPage?id=" + deposit.get("id"));
        });
        backend.encodedReplies.add("rushPayManual");
        // The gateway's page: a plain page with the request's amount and status; nothing here pays it.
        e.put("gatewayPage", form -> {
            for (Map<String, String> deposit : deposits) {
                if (deposit.get("id").equals(form.get("id"))) {
                    return Backend.text("<html><body><h1>Payment</h1><p>" + deposit.get("amount") + " points, "
                            + deposit.get("status") + "</p></body></html>");
                }
            }
            return Backend.text("<html><body><h1>Payment</h1><p>No such payment</p></body></html>");
        });
    }
}
