package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in endpoints of the deposit ways: the manual ways' limits and receiving accounts, and the
 * manual deposit request, which is recorded as a pending deposit (never paid by the stand-in).
 */
public class Payments {
    /** Deposit requests: id, empId, amount, utr, mode, status ("Pending"), date, time. */
    public final List<Map<String, String>> deposits = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Backend backend;

    Payments(Backend backend) {
        this.backend = backend;
    }

    private static JSONObject account(String name, String number) throws org.json.JSONException {
        return new JSONObject().put("account_name", Backend.encode(name)).put("account_number", Backend.encode(number));
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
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
            return ok().put("message", new JSONObject().put("address", "").put("city", Backend.encode(user.get("name")))
                    .put("postcode", "").put("firstname", "").put("lastname", "").put("email", "")
                    .put("mobile", Backend.encode(user.get("mobile"))));
        });
        e.put("submitManualPayment", form -> {
            Map<String, String> deposit = new ConcurrentHashMap<>();
            deposit.put("id", String.valueOf(nextId.getAndIncrement()));
            deposit.put("empId", Backend.decode(form.get("gameId")));
            deposit.put("amount", Backend.decode(form.get("amount")));
            deposit.put("utr", Backend.decode(form.get("utr")));
            deposit.put("mode", Backend.decode(form.get("paymentMode")));
            deposit.put("status", "Pending");
            deposit.put("date", "17-12-2026");
            deposit.put("time", "10:30 AM");
            deposits.add(deposit);
            return ok().put("message", "Deposit request submitted");
        });
        // The id of the how-to video of one way to pay (the app opens it in a video app or the browser).
        e.put("getVideoLink", form -> ok().put("link", "howto-" + form.get("type").toLowerCase(java.util.Locale.ROOT)));
    }
}
