package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server stand-in's withdrawal side: the withdrawal page's state, token and IFSC look-up, the
 * withdrawal itself (it lowers the balance and leaves a pending request in Dashboard's list, which
 * the cancel-withdraw tab and the requests history show) and bank account change requests.
 */
public class Wallet {

    /** The block message checkState reports ("" when withdrawals are open). */
    public volatile String blockMessage = "";
    /** Bank account change requests: the decoded form fields of each. */
    public final List<Map<String, String>> changeRequests = new CopyOnWriteArrayList<>();

    private final Backend backend;

    Wallet(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("checkState", form -> ok().put("blockmsg", blockMessage).put("code", blockMessage.isEmpty() ? 200 : 203));
        e.put("changeDecimal", form -> ok().put("data", "wd-" + form.get("token")));
        e.put("getAutomaticBankName", form -> {
            String bank = Seed.IFSC_BANKS.get(form.get("bankIfscText").substring(0, 4));
            return ok().put("data", new JSONArray().put(new JSONObject().put("bankname", bank == null ? "" : bank)));
        });
        e.put("bankWithdrawal", form -> {
            String id = Backend.decode(form.get("sessionId"));
            Map<String, String> user = backend.accounts.user(id);
            int amount = Integer.parseInt(Backend.decode(form.get("amount")));
            int balance = Integer.parseInt(user.get("balance"));
            if (amount > balance) {
                return new JSONObject().put("Code", 203).put("message", "Not enough balance");
            }
            user.put("balance", String.valueOf(balance - amount));
            backend.dashboard.addWithdrawal(id, amount);
            return new JSONObject().put("Code", 200).put("message", "Withdrawal request received");
        });
        backend.encodedReplies.add("getBankDetails");
        e.put("getBankDetails", form -> {
            String id = Backend.decode(form.get("empId"));
            for (Map<String, String> request : changeRequests) {
                if (request.get("empId").equals(id)) {
                    return new JSONObject().put("Code", 203).put("message", "Your change request is being reviewed")
                            .put("account_holder_name", request.get("name")).put("account_number", request.get("acNo"))
                            .put("ifsc_code", request.get("ifsc")).put("bank_name", request.get("bankName"))
                            .put("upiid", request.get("upiId")).put("adharnumber", request.get("aadhaarNo"));
                }
            }
            return new JSONObject().put("Code", 200).put("message", "No change request yet");
        });
        backend.encodedReplies.add("submitBankChangeRequest");
        e.put("submitBankChangeRequest", form -> {
            Map<String, String> request = new ConcurrentHashMap<>();
            for (Map.Entry<String, String> field : form.entrySet()) {
                request.put(field.getKey(), Backend.decode(field.getValue()));
            }
            String device = backend.accounts.user(request.get("empId")).get("device_id");
            changeRequests.add(request);
            return new JSONObject().put("Code", 200).put("message", "Change request received")
                    .put("macid", device == null ? "" : device);
        });
    }
}
