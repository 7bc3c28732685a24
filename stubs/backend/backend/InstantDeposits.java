package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in endpoints: the instant deposit page, the QR deposit page and the rupee deposit screen
 * (their profile look-ups, UPI list and payment links; the stand-in never marks a payment paid).
 */
public class InstantDeposits {
    /** Gateway payment requests: id, gateway, empId, amount and the form's other values, status ("Unpaid"). */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** The instant page's way: 1 to 5 picks which of the five gateway requests the page sends. */
    public volatile int instantMode = 2;
    private final Backend backend;

    InstantDeposits(Backend backend) {
        this.backend = backend;
    }

    /** The profile as the deposit screens read it: the address as it is, every other value encoded. */
    private static JSONObject profile(Map<String, String> user) throws JSONException {
        JSONObject profile = new JSONObject().put("address", user.getOrDefault("state", ""));
        String[][] keys = {{"city", "city"}, {"postcode", "postcode"}, {"firstname", "name"}, {"lastname", "last_name"},
                {"email", "email"}, {"mobile", "mobile"}};
        for (String[] key : keys) {
            profile.put(key[0], Backend.encode(user.getOrDefault(key[1], "")));
        }
        return profile;
    }

    /** Records an unpaid gateway request and answers the address of its (local, never paid) payment page. */
    private String record(String gateway, Map<String, String> values) {
        backend.accounts.user(values.get("empId"));
        int amount = Integer.parseInt(values.get("amount"));
        if (amount < 300 || amount > 50000) {
            throw new Backend.Refusal(400, "Amount should be minimum 300 - maximum 50000");
        }
        Map<String, String> request = new ConcurrentHashMap<>(values);
        request.put("id", String.valueOf(requests.size() + 1));
        request.put("gateway", gateway);
        request.put("status", "Unpaid");
        requests.add(request);
        return backend.url() + "payPage?order=" + request.get("id");
    }

    private String instantPayment(String gateway, Map<String, String> form) {
        Map<String, String> values = new ConcurrentHashMap<>();
        for (Map.Entry<String, String> field : form.entrySet()) {
            values.put(field.getKey(), Backend.decode(field.getValue()));
        }
        values.put("empId", values.get("employeeId"));
        return record(gateway, values);
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getInstantPayUrls", form -> ok().put("data",
                new JSONObject().put("id", instantMode).put("name", "Instant UPI").put("type", "payment")));
        for (String gateway : new String[]{"zenpayUpiPayment", "rushPayInstantPayment", "zaakpayInstantPayment", "ruppeCod", "paygpayInstantPayment"}) {
            e.put(gateway, form -> Backend.text(instantPayment(gateway, form)));
        }
        e.put("payPage", form -> Backend.text("<html><body><h1>Payment</h1><p>Waiting for the payment.</p></body></html>"));
        e.put("getDepositAccount", form -> ok().put("message", profile(backend.accounts.user(Backend.decode(form.get("employeeId"))))));
        e.put("getTestViewProfile", form -> {
            JSONObject profile = profile(backend.accounts.user(Backend.decode(form.get("employeeId"))));
            return ok().put("message", profile).put("data", profile);
        });
        e.put("getUpiList", form -> ok().put("data", new JSONArray().put(new JSONObject()
                .put("url", Backend.encode("upi://pay?pa=deposits@upi&pn=Example%20Deposits&cu=INR"))
                .put("display_name", Backend.encode("Example Deposits"))
                .put("qr_image", Backend.encode("files/screen.png"))
                .put("upi_id", Backend.encode("deposits@upi")).put("mcode", "")
                .put("name", Backend.encode("Example Deposits")).put("note", Backend.encode("Deposit")))));
        // A UTR already given with an earlier deposit is refused (status 1).
        e.put("requestDeposit", form -> {
            boolean used = form.get("utr").isEmpty();
            for (Map<String, String> deposit : backend.payments.deposits) {
                used |= form.get("utr").equals(deposit.get("utr"));
            }
            return ok().put("status", used ? 1 : 0);
        });
        e.put("submitPayment", form -> {
            Map<String, String> values = new ConcurrentHashMap<>(form);
            values.put("empId", form.get("accountId"));
            record("rupee-" + form.get("type"), values);
            return ok();
        });
        e.put("requestRedirectUrl", form -> {
            Map<String, String> values = new ConcurrentHashMap<>(form);
            values.put("empId", form.get("accountId"));
            return ok().put("data", record("rupee-netbanking", values));
        });
    }
}
