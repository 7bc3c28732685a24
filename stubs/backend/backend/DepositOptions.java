/*
 * Registers the deposit page's endpoints in the shared Backend endpoint map. submitDeposit,
 * createOrder and the two save endpoints first check that the amount is a positive integer, or
 * refuse with 400. They then append a row to requests, orders or reports, taking its id from one
 * counter shared by all three lists. sendOtp later marks the newest Pending UPI order Cancelled.
 */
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
 * Stand-in endpoints: The other version's deposit page (ls.PaymentDepositOptions) and the screens it opens: terms, companies, employee details and balance, orders, online and UPI payments, our UPI.
 * Requests are recorded; nothing here ever pays or credits a wallet (a payment's reported result is only stored).
 */
public class DepositOptions {
    /** The receiving UPI account the page pays to. */
    static final String UPI_ID = "deposits@upi", UPI_NAME = "Example Deposits", UPI_NOTE = "Wallet deposit";

    /** Manual deposit requests: employee_id, amount, note, company, type, contact, request_id, status ("Pending"). */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** Online orders and UPI deposits: kind (order, upi), id, employee_id, amount, status (created/pending until the app reports one). */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    /** Results the app reported (saveOnlinePayment, saveUpiPayment, updatePaymentStatus): stored, never paid out. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Backend backend;

    DepositOptions(Backend backend) {
        this.backend = backend;
    }

    private static int amount(String text) {
        try {
            int amount = Integer.parseInt(text.trim());
            if (amount > 0) {
                return amount;
            }
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw new Backend.Refusal(400, "Invalid amount");
    }

    private Map<String, String> record(List<Map<String, String>> into, String... pairs) {
        Map<String, String> row = new ConcurrentHashMap<>();
        row.put("id", String.valueOf(nextId.getAndIncrement()));
        row.put("date", "17-12-2026");
        row.put("time", "10:30 AM");
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        into.add(row);
        return row;
    }

    private JSONObject upiAccounts() throws JSONException {
        return ok().put("data", new JSONArray().put(new JSONObject().put("upi_id", Backend.encode(UPI_ID)).put("mcode", "")
                .put("name", Backend.encode(UPI_NAME)).put("note", Backend.encode(UPI_NOTE))));
    }

    private JSONObject report(Map<String, String> form, String kind) throws JSONException {
        backend.accounts.user(form.get("employee_id"));
        amount(form.get("depost_amount"));
        record(reports, "kind", kind, "employee_id", form.get("employee_id"), "amount", form.get("depost_amount"),
                "status", form.get("transaction_status"), "reference", form.get("cf_id"), "note", form.get("depost_note"));
        return ok().put("message", "Payment result recorded");
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        // The terms page's text: the app shows the whole body.
        e.put("getTermsContent", form -> Backend.text("<h3>Deposit terms</h3><p>Deposits are credited once the payment is confirmed.</p>"));
        e.put("getCompanies", form -> ok().put("data", new JSONObject().put("contact", Seed.CONTACT).put("whatsApp", Seed.WHATSAPP)));
        e.put("getEmployeeBalance", form -> ok().put("data", backend.accounts.user(form.get("employee_id")).get("balance")));
        e.put("getEmployeeDetails", form -> {
            Map<String, String> user = backend.accounts.user(Backend.decode(form.get("employee_id")));
            return ok().put("data", new JSONObject().put("email", Backend.encode(user.get("email")))
                    .put("mobile", Backend.encode(user.get("mobile"))));
        });
        e.put("getUpiAccounts", form -> upiAccounts());
        e.put("getUpiDetails", form -> upiAccounts());
        // Two forms: the page's manual request (plain fields) and OurUpiActivity's UPI deposit (encoded fields).
        e.put("submitDeposit", form -> {
            if (form.containsKey("depost_amount")) {
                backend.accounts.user(form.get("employee_id"));
                amount(form.get("depost_amount"));
                record(requests, "employee_id", form.get("employee_id"), "amount", form.get("depost_amount"),
                        "note", form.get("depost_note"), "company", form.get("company"), "type", form.get("type"),
                        "contact", form.get("employee_contact"), "request_id", form.get("request_id"), "status", "Pending");
                return ok().put("message", "Deposit request submitted");
            }
            String employeeId = Backend.decode(form.get("employee_id"));
            backend.accounts.user(employeeId);
            String amount = Backend.decode(form.get("amount"));
            amount(amount);
            Map<String, String> order = record(orders, "kind", "upi", "employee_id", employeeId, "amount", amount,
                    "status", "Pending");
            order.put("transaction_id", "TXN" + order.get("id"));
            return ok().put("transaction_id", Backend.encode(order.get("transaction_id")));
        });
        e.put("createOrder", form -> {
            amount(form.get("pay_amount"));
            Map<String, String> order = record(orders, "kind", "order", "order_id", form.get("order_id"),
                    "amount", form.get("pay_amount"), "currency", form.get("currency"), "status", "ACTIVE");
            return ok().put("status", "OK").put("cftoken", "token-" + order.get("id")).put("message", "Order created");
        });
        e.put("saveOnlinePayment", form -> report(form, "online"));
        e.put("saveUpiPayment", form -> report(form, "upi"));
        e.put("fetchProfile", form -> {
            Map<String, String> user = backend.accounts.user(Backend.decode(form.get("employee_id")));
            return ok().put("message", new JSONObject().put("firstname", Backend.encode(user.get("name")))
                    .put("lastname", Backend.encode(user.get("last_name"))).put("email", Backend.encode(user.get("email")))
                    .put("postcode", Backend.encode(user.getOrDefault("postcode", "null"))).put("city", user.get("city")).put("address", user.get("state"))
                    .put("mobile", user.get("mobile")));
        });
        e.put("refreshProfile", form -> {
            Map<String, String> user = backend.accounts.user(Backend.decode(form.get("employee_id")));
            return ok().put("data", new JSONObject().put("email", Backend.encode(user.get("email")))
                    .put("state", Backend.encode(user.get("state"))));
        });
        // The app reports a cancelled UPI payment with no ids: the newest pending UPI deposit is marked cancelled.
        e.put("sendOtp", form -> {
            for (int i = orders.size() - 1; i >= 0; i--) {
                Map<String, String> order = orders.get(i);
                if (order.get("kind").equals("upi") && order.get("status").equals("Pending")) {
                    order.put("status", "Cancelled");
                    break;
                }
            }
            return ok().put("message", "Transaction cancelled");
        });
        e.put("updatePaymentStatus", form -> {
            String employeeId = Backend.decode(form.get("employee_id"));
            backend.accounts.user(employeeId);
            record(reports, "kind", "upi", "employee_id", employeeId, "amount", Backend.decode(form.get("amount")),
                    "status", Backend.decode(form.get("status")), "reference", Backend.decode(form.get("transaction_ref_id")));
            return ok().put("message", "Payment status recorded");
        });
    }

}
