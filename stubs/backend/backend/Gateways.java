package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in endpoints: The gateway screens of the paymero chain (user details, bank, wallet, UPI and net-banking selection): each asks for an order or payment page, which the stand-in serves locally and never marks paid.
 * Each order or initiate request records an order (user, amount, gateway, the details sent) and answers with what
 * the screen loads: the order's page as HTML, or its address (order-page-N on this server), or a upi: link. The
 * status check answers "not paid" until test code calls {@link #setPaid}; a paid order is credited to the user's
 * balance once, at the status check.
 */
public class Gateways {
    /** Orders: id, user, amount, gateway, the form fields sent (decoded), status ("Unpaid", "Paid", "Credited"). */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Backend backend;

    /** The gateways' offered ways: name, net banking, UPI, wallets, cards (1 = offered). */
    static final String[][] GATEWAYS = {
            {"Paymero", "1", "1", "1", "0"}, {"Payg", "1", "1", "0", "0"}, {"Zenpay", "1", "1", "0", "0"},
            {"Sabpaisa", "1", "1", "0", "0"}, {"Cashfree", "1", "1", "0", "1"}};
    static final String[][] BANKS = {{"North Bank", "NRTH"}, {"River Bank", "RIVB"}, {"Hill Bank", "HILB"}};
    static final String[][] WALLETS = {{"Pay Wallet", "PWLT"}, {"Mobile Wallet", "MWLT"}};

    Gateways(Backend backend) {
        this.backend = backend;
    }

    /** Test code only: the gateway reports the order paid (the stand-in itself never does). */
    public void setPaid(String orderId) {
        for (Map<String, String> order : orders) {
            if (order.get("id").equals(orderId) && order.get("status").equals("Unpaid")) {
                order.put("status", "Paid");
            }
        }
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getGateways", form -> {
            JSONArray data = new JSONArray();
            for (String[] gateway : GATEWAYS) {
                data.put(new JSONObject().put("gatewayname", gateway[0]).put("netbanking", gateway[1]).put("upi", gateway[2])
                        .put("wallets", gateway[3]).put("cards", gateway[4]));
            }
            return ok().put("data", data);
        });
        e.put("getBankList", form -> choices(BANKS));
        e.put("getWalletList", form -> choices(WALLETS));
        // The selection screens' payments: plain fields, the order's page as HTML.
        e.put("payNetBanking", form -> Backend.text(page(order("PaymeroNetBanking", form, false))));
        e.put("payUpi", form -> Backend.text(page(order("PaymeroUPI", form, false))));
        e.put("payWallet", form -> Backend.text(page(order("PaymeroWallet", form, false))));
        // The user details screen: profile and details (the profile's values encoded, the address not).
        e.put("loadProfile", form -> {
            Map<String, String> user = backend.accounts.user(Backend.decode(form.get("userId")));
            String[] name = user.get("name").split(" ", 2);
            return ok().put("message", new JSONObject().put("firstname", Backend.encode(name[0]))
                    .put("lastname", Backend.encode(name.length > 1 ? name[1] : user.get("last_name")))
                    .put("email", Backend.encode(user.get("email"))).put("postcode", Backend.encode(user.getOrDefault("postcode", "null")))
                    .put("city", Backend.encode(user.get("city"))).put("address", user.getOrDefault("address", ""))
                    .put("mobile", Backend.encode(user.get("mobile"))).put("upi", Backend.encode(user.getOrDefault("upi", ""))));
        });
        e.put("loadUserDetails", form -> ok().put("data", new JSONObject().put("id", backend.accounts.user(form.get("userId")).get("id"))));
        // Its gateways, plain fields, HTML page or page address.
        for (String gateway : new String[]{"SabpaisaNetBanking", "Jnet", "Instamojo", "Pay5"}) {
            e.put("initiate" + gateway, form -> Backend.text(page(order(gateway, form, false))));
        }
        e.put("initiateSabpaisaUpi", form -> Backend.text(pageUrl(order("SabpaisaUpi", form, false))));
        // Encoded fields, HTML page.
        for (String gateway : new String[]{"Zaakpay", "Atompay", "Grezpay", "ZenpayNetBanking"}) {
            e.put("initiate" + gateway, form -> Backend.text(page(order(gateway, form, true))));
        }
        // Encoded fields, encoded page address (or a upi: link for the UPI intent).
        e.put("initiateRushpay", form -> Backend.text(pageUrl(order("Rushpay", form, true))));
        e.put("initiateJtPayment", form -> {
            Map<String, String> order = order("JtPayment", form, true);
            return Backend.text("UPIINTENT".equals(order.get("paymentType"))
                    ? "upi://pay?pa=deposits@upi&pn=Deposits&am=" + order.get("amount") + "&tr=" + order.get("id") : pageUrl(order));
        });
        // The bank deposit page (sg.PaymentYarRedirectUrl) opens this address with amount, bank and user in its query;
        // the stand-in reads form bodies only, so it answers with the plain page and its return link.
        e.put("index.php/api/yaarpay-deposit", form -> Backend.text("<html><body><h1>Bank deposit</h1><p>This test server takes no payments.</p>"
                + "<a href=\"" + backend.url() + "index.php/api/yaar-pay-return\">Back</a></body></html>"));
        e.put("startPayment", form -> ok().put("order", order("ZenpayUPI", form, true).get("id")));
        e.put("getPaymentStatus", form -> Backend.text(status(Backend.decode(form.get("userId")))));
        for (String name : new String[]{"initiateRushpay", "initiateJtPayment", "getPaymentStatus"}) {
            backend.encodedReplies.add(name);
        }
    }

    private static JSONObject choices(String[][] items) throws JSONException {
        JSONArray list = new JSONArray();
        for (String[] item : items) {
            list.put(new JSONObject().put("name", item[0]).put("code", item[1]));
        }
        return new JSONObject().put("status", "success").put("data", new JSONObject().put("banks", list));
    }

    /** Records an order from the request's fields (decoded first where the app encodes them); refuses a bad amount. */
    private Map<String, String> order(String gateway, Map<String, String> form, boolean encoded) {
        Map<String, String> order = new ConcurrentHashMap<>();
        for (Map.Entry<String, String> field : form.entrySet()) {
            order.put(field.getKey(), encoded && !field.getValue().isEmpty() ? Backend.decode(field.getValue()) : field.getValue());
        }
        String userId = order.containsKey("empId") ? order.get("empId") : order.get("userId");
        backend.accounts.user(userId);
        try {
            if (Integer.parseInt(order.get("amount")) <= 0) {
                throw new NumberFormatException();
            }
        } catch (RuntimeException bad) {
            throw new Backend.Refusal(400, "Invalid amount");
        }
        order.put("id", String.valueOf(nextId.getAndIncrement()));
        order.put("user", userId);
        order.put("gateway", gateway);
        order.put("status", "Unpaid");
        orders.add(order);
        backend.endpoints.put("order-page-" + order.get("id"), pageRequest -> Backend.text(page(order)));
        return order;
    }

    private String pageUrl(Map<String, String> order) {
        return backend.url() + "order-page-" + order.get("id");
    }

    /** The order's plain page: what it is for, and a Done button that hands back to the app. */
    private static String page(Map<String, String> order) {
        return "<html><body><h1>Order " + order.get("id") + "</h1><p>" + order.get("gateway") + ": " + order.get("amount")
                + "</p><p>This test server takes no payments.</p>"
                + "<button onclick=\"AndroidFunction.doneClick()\">Done</button></body></html>";
    }

    /** The user's latest order: a paid one is credited to the balance once. */
    private String status(String userId) {
        Map<String, String> user = backend.accounts.user(userId);
        Map<String, String> latest = null;
        for (Map<String, String> order : orders) {
            if (order.get("user").equals(userId)) {
                latest = order;
            }
        }
        if (latest == null) {
            return "No payment found";
        }
        if (latest.get("status").equals("Paid")) {
            synchronized (user) {
                user.put("balance", String.valueOf(Integer.parseInt(user.get("balance")) + Integer.parseInt(latest.get("amount"))));
            }
            latest.put("status", "Credited");
        }
        return latest.get("status").equals("Unpaid") ? "Payment not received yet"
                : "Payment of " + latest.get("amount") + " received";
    }
}
