/*
 * Registers the dashboard's endpoints in the shared Backend endpoint map, each a lambda that turns
 * a form map into a JSON reply, most of them built from fixed Seed data. They exist in the map
 * only after register has run. The withdrawal list is the one piece of state that several
 * endpoints share. walletWithdraw lists a user's Pending requests, and cancelWithdraw marks a
 * matching Pending request Cancelled and adds its amount back to the user's balance string.
 * getFundRequests merges those withdrawals with the deposit rows held by backend.payments and
 * backend.depositOptions.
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
import java.util.function.UnaryOperator;

/**
 * The server stand-in's dashboard: the home tab's data (contacts, banners, jackpot, marquee,
 * results, satta menus, wallet), the pending withdrawals that can be cancelled, the profile tab's
 * share, log-out, how-to-play and contact endpoints.
 */
public class Dashboard {

    /** Withdrawal requests: id, empId, amount, status ("Pending" or "Cancelled"), date, time. */
    public final List<Map<String, String>> withdrawals = new CopyOnWriteArrayList<>();
    /** How often the home tab asked for its satta lists (once on open, again on each refresh). */
    public final AtomicInteger sattaRequests = new AtomicInteger();
    /** Feedback notes sent: user id, then the note. */
    public final List<String[]> feedback = new CopyOnWriteArrayList<>();
    /** Bank details by user id: name, account, ifsc, bank. */
    public final Map<String, Map<String, String>> bankDetails = new ConcurrentHashMap<>();
    /** Users who logged out, in order. */
    public final List<String> loggedOut = new CopyOnWriteArrayList<>();

    private final Backend backend;
    private final AtomicInteger nextId = new AtomicInteger(501);

    Dashboard(Backend backend) {
        this.backend = backend;
    }

    /** A pending withdrawal request of the user, as the withdraw screen leaves it. */
    public Map<String, String> addWithdrawal(String empId, int amount) {
        Map<String, String> request = new ConcurrentHashMap<>();
        request.put("id", String.valueOf(nextId.getAndIncrement()));
        request.put("empId", empId);
        request.put("amount", String.valueOf(amount));
        request.put("status", "Pending");
        request.put("date", "17-12-2026");
        request.put("time", "10:30 AM");
        withdrawals.add(request);
        return request;
    }

    private static JSONObject bhav(String rateKey, String[][] rates) throws JSONException {
        JSONArray data = new JSONArray();
        for (String[] rate : rates) {
            data.put(new JSONObject().put("game", rate[0]).put(rateKey, rate[1]));
        }
        return ok().put("data", data);
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getPlaySatta", form -> ok().put("data", new JSONObject()
                .put("contact", Seed.CONTACT).put("whatsApp", Seed.WHATSAPP)));
        e.put("getDashboard", form -> {
            JSONArray data = new JSONArray();
            for (String[] banner : Seed.BANNERS) {
                data.put(new JSONObject().put("banner", banner[0]).put("metadata", banner[1]).put("urlparameters", banner[2])
                        .put("status", 1));
            }
            return ok().put("data", data);
        });
        e.put("getJackpot", form -> ok().put("data", new JSONObject().put("jackpot", Seed.JACKPOT)));
        e.put("getSattaStatus", form -> ok().put("data", new JSONObject().put("status", 1)));
        e.put("getMarquee", form -> ok().put("app_msg", Seed.MARQUEE));
        e.put("getResults", form -> {
            JSONArray data = new JSONArray();
            for (String[] bazar : Seed.BAZARS) {
                data.put(new JSONObject().put("bazar_name", bazar[1]).put("result", bazar[4]));
            }
            return ok().put("data", data);
        });
        e.put("getBanner", form -> ok().put("data", new JSONObject()
                .put("image", backend.url() + "files/screen.png").put("link", Seed.POPUP_LINK)));
        e.put("getEmployee", form -> ok().put("data", new JSONObject()
                .put("wallet", backend.accounts.user(form.get("currentUser")).get("balance"))));
        e.put("getSatta", form -> {
            sattaRequests.incrementAndGet();
            JSONArray data = new JSONArray();
            for (String menu : Seed.MENUS) {
                data.put(backend.bazarMenu.menu(menu));
            }
            return ok().put("data", data);
        });
        e.put("getWalletBalance", form -> ok().put("data", backend.accounts.user(form.get("us_id")).get("balance")));
        e.put("walletWithdraw", form -> {
            JSONArray data = new JSONArray();
            for (Map<String, String> request : withdrawals) {
                if (request.get("empId").equals(form.get("us_id")) && request.get("status").equals("Pending")) {
                    data.put(new JSONObject().put("id", request.get("id")).put("date", request.get("date"))
                            .put("time", request.get("time")).put("particular", "Withdrawal request")
                            .put("credited", "0").put("debited", request.get("amount")).put("market", "")
                            .put("commission", "0").put("payment_id", "WD" + request.get("id")));
                }
            }
            return data.length() == 0 ? new JSONObject().put("Code", "203").put("data", "No Record Found") : ok().put("data", data);
        });
        e.put("cancelWithdraw", form -> {
            for (Map<String, String> request : withdrawals) {
                if (request.get("id").equals(form.get("id")) && request.get("empId").equals(form.get("empId"))
                        && request.get("status").equals("Pending")) {
                    request.put("status", "Cancelled");
                    Map<String, String> user = backend.accounts.user(form.get("empId"));
                    user.put("balance", String.valueOf(Integer.parseInt(user.get("balance")) + Integer.parseInt(request.get("amount"))));
                    return ok().put("message", "Withdrawal request cancelled");
                }
            }
            return new JSONObject().put("Code", "404").put("message", "No pending request with this id");
        });
        e.put("getHistoryShowHide", form -> ok().put("data", new JSONObject()
                .put("exchange", "Hide").put("lottery", "Hide").put("instant_warli", "Show")));
        e.put("getAppDownload", form -> ok().put("message", Seed.SHARE_TEXT).put("link", backend.url() + "files/app.apk"));
        e.put("logout", form -> {
            loggedOut.add(form.get("id"));
            Map<String, String> user = backend.accounts.users.get(form.get("id"));
            if (user != null) {
                user.remove("device_id");
            }
            return ok().put("message", "Logged out");
        });
        e.put("getHowToPlay", form -> new JSONObject().put("Code", 200).put("Link", Seed.HOW_TO_PLAY_LINK));
        e.put("getNotice", form -> {
            JSONArray data = new JSONArray();
            for (String notice : Seed.NOTICES) {
                data.put(new JSONObject().put("note", notice));
            }
            return ok().put("data", data);
        });
        e.put("getBhav", form -> bhav("bhav", Seed.BHAV));
        e.put("getStarlineBhav", form -> bhav("game_name", Seed.STARLINE_BHAV));
        e.put("getKingBhav", form -> bhav("game_name", Seed.KING_BHAV));
        e.put("getReports", form -> {
            JSONArray data = new JSONArray();
            for (String[] bid : Seed.REPORTS) {
                if (bid[0].compareTo(form.get("string")) >= 0 && bid[0].compareTo(form.get("string2")) <= 0) {
                    data.put(new JSONObject().put("date", bid[0]).put("bazar_name", bid[1]).put("game", bid[2])
                            .put("game_type", bid[3]).put("money", bid[4]).put("status", bid[5]).put("winning_amount", bid[6]));
                }
            }
            backend.accounts.user(form.get("dpId"));
            return ok().put("data", data);
        });
        e.put("getLiveResult", form -> {
            JSONArray data = new JSONArray();
            for (String[] site : Seed.LIVE_RESULT_SITES) {
                data.put(new JSONObject().put("appname", "playsatta").put("sitename", site[0]).put("siteurl", site[1]));
            }
            return new JSONObject().put("Code", 200).put("data", data);
        });
        e.put("getWalletHistory", form -> {
            backend.accounts.user(form.get("empID"));
            JSONArray data = new JSONArray();
            for (String[] row : Seed.STATEMENT) {
                data.put(new JSONObject().put("date", row[0]).put("time", row[1]).put("particular", row[2])
                        .put("credited", row[3]).put("debited", row[4]).put("market", row[5]).put("commission", "0"));
            }
            return ok().put("data", data);
        });
        e.put("getHistory", form -> {
            backend.accounts.user(form.get("userId"));
            JSONArray data = new JSONArray();
            for (String[] row : Seed.STATEMENT) {
                data.put(new JSONObject().put("date", row[0]).put("time", row[1]).put("particular", row[2])
                        .put("credited", row[3]).put("debited", row[4]).put("game_type", row[5].isEmpty() ? "" : "Jodi")
                        .put("market", row[5]).put("commission", "0"));
            }
            return ok().put("data", data);
        });
        e.put("getFundRequests", form -> {
            JSONArray data = new JSONArray();
            for (Map<String, String> request : withdrawals) {
                if (request.get("empId").equals(form.get("empId"))) {
                    data.put(new JSONObject().put("id", request.get("id")).put("date", request.get("date"))
                            .put("time", request.get("date") + " " + request.get("time")).put("amount", request.get("amount"))
                            .put("status", request.get("status")).put("type", "Withdraw").put("get_way", "Bank")
                            .put("attachment", "").put("admin_allot", "").put("note", ""));
                }
            }
            for (Map<String, String> deposit : backend.payments.deposits) {
                if (deposit.get("empId").equals(form.get("empId"))) {
                    data.put(deposit(deposit, deposit.get("mode"), deposit.get("utr")));
                }
            }
            // The other wallet's deposit page's requests (submitDeposit: a manual request or a UPI deposit).
            for (Map<String, String> request : backend.depositOptions.requests) {
                if (request.get("employee_id").equals(form.get("empId"))) {
                    data.put(deposit(request, request.get("type"), request.get("note")));
                }
            }
            for (Map<String, String> order : backend.depositOptions.orders) {
                if (order.get("kind").equals("upi") && order.get("employee_id").equals(form.get("empId"))) {
                    data.put(deposit(order, "UPI", order.get("transaction_id")));
                }
            }
            return ok().put("data", data);
        });
        e.put("fetchFeedback", form -> ok().put("message", new JSONObject()
                .put("firstname", Backend.encode(backend.accounts.user(Backend.decode(form.get("encoded"))).get("name")))));
        e.put("submitFeedback", form -> {
            backend.accounts.user(form.get("param1"));
            feedback.add(new String[]{form.get("param1"), form.get("encoded")});
            return ok().put("message", "Feedback received");
        });
        e.put("fetchWallet", form -> ok().put("data", backend.accounts.user(form.get("param1")).get("balance")));
        e.put("checkKyc", form -> ok().put("kyc", "1"));
        e.put("getCustomerAccountDetails", form -> {
            Map<String, String> bank = bankDetails.get(Backend.decode(form.get("employeeId")));
            if (bank == null) {
                return new JSONObject().put("Code", 204).put("message", "No bank details yet");
            }
            return new JSONObject().put("Code", 200).put("data", new JSONObject()
                    .put("account_holder_name", Backend.encode(bank.get("name"))).put("account_number", Backend.encode(bank.get("account")))
                    .put("ifsc_code", Backend.encode(bank.get("ifsc"))).put("bank_name", Backend.encode(bank.get("bank"))));
        });
        e.put("getBankName", form -> {
            String bank = Seed.IFSC_BANKS.get(form.get("ifscCode").substring(0, 4));
            return ok().put("data", new JSONArray().put(new JSONObject().put("bankname", bank == null ? "" : bank)));
        });
        e.put("updateBankDetails", form -> {
            // The bank details screens send every field encoded; the other version's withdrawal page
            // (ls.WithdrawMoney) sends them plain, its employeeId being a user's id as it is.
            UnaryOperator<String> field = backend.accounts.users.containsKey(form.get("employeeId"))
                    ? form::get : name -> Backend.decode(form.get(name));
            String id = field.apply("employeeId");
            backend.accounts.user(id);
            Map<String, String> bank = new ConcurrentHashMap<>();
            bank.put("name", field.apply("name"));
            bank.put("account", field.apply("accountNo"));
            bank.put("ifsc", field.apply("ifscCode"));
            bank.put("bank", field.apply("bankName"));
            bankDetails.put(id, bank);
            return e.get("getCustomerAccountDetails").answer(form).put("message", "Bank details saved");
        });
        e.put("checkPan", form -> ok().put("message", "PAN checked"));
        e.put("checkLogout", form -> ok());
        e.put("getContactUs", form -> new JSONObject().put("Code", 200).put("data", new JSONObject()
                .put("contact", Seed.CONTACT).put("whatsApp", Seed.WHATSAPP)));
    }

    /** A deposit request's row on the account statement's REQUESTS page. */
    private static JSONObject deposit(Map<String, String> deposit, String way, String note) throws JSONException {
        return new JSONObject().put("id", deposit.get("id")).put("date", deposit.get("date"))
                .put("time", deposit.get("date") + " " + deposit.get("time")).put("amount", deposit.get("amount"))
                .put("status", deposit.get("status")).put("type", "Deposit").put("get_way", way)
                .put("attachment", "").put("admin_allot", "").put("note", note);
    }
}
