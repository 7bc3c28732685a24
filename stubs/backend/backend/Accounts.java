/*
 * Keeps users and push tokens in memory and adds the account endpoints to the Backend's endpoint
 * map once register() runs; nothing answers before that call. Sign-up stores an Inactive user and
 * gives it an OTP. verifyOtp makes the user Active. login refuses a user who is not Active and
 * ties each user to one device id. The forgotten-password path issues an OTP and then takes a
 * Base64 id and password. Every lookup by mobile scans all users.
 */
package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server stand-in's accounts: sign-up with an OTP, sign-in, the one-device session,
 * forgotten password, and the state and city lists the sign-up form offers.
 */
public class Accounts {

    /** Users by id: name, last_name, email, mobile, password, state, city, status, otp, device_id, balance. */
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    /** Push tokens by user id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    /**
     * The server whose shared endpoint map register() fills.
     */
    private final Backend backend;
    /**
     * Ids start at 1001 and go up by one for each new user, so the first is "1001" and the second
     * "1002". getAndIncrement keeps them unique under concurrent requests.
     */
    private final AtomicInteger nextId = new AtomicInteger(1001);
    private final Random random = new Random();

    Accounts(Backend backend) {
        this.backend = backend;
    }

    /** An active user, as after sign-up and OTP check; returns it (its "id" included). */
    public Map<String, String> addUser(String mobile, String password, String name) {
        // Unlike registerUser, this checks for no duplicate mobile and gives no OTP. The user is
        // Active at once and can sign in straight away.
        Map<String, String> user = newUser(mobile, password, name);
        user.put("status", "Active");
        return user;
    }

    /** The user of an id the app sent; an unknown or missing id is refused. */
    public Map<String, String> user(String id) {
        // The null check comes first because ConcurrentHashMap.get throws on a null key. An
        // unknown id becomes a Refusal, which serve sends as HTTP 404.
        Map<String, String> user = id == null ? null : users.get(id);
        if (user == null) {
            throw new Backend.Refusal(404, "User not found");
        }
        return user;
    }

    public Map<String, String> byMobile(String mobile) {
        // This is a linear scan, and the first match wins. It returns null when no user has the
        // mobile.
        for (Map<String, String> user : users.values()) {
            if (user.get("mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private Map<String, String> newUser(String mobile, String password, String name) {
        // ConcurrentHashMap takes no null values. A request without a mobile, password or name
        // therefore throws here, and serve answers it with 500.
        Map<String, String> user = new ConcurrentHashMap<>();
        String id = String.valueOf(nextId.getAndIncrement());
        user.put("id", id);
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("name", name);
        user.put("last_name", "");
        user.put("email", "");
        user.put("state", "");
        user.put("city", "");
        // The user stays Inactive until verifyOtp matches its OTP; login refuses it until then.
        user.put("status", "Inactive");
        user.put("balance", "0");
        users.put(id, user);
        return user;
    }

    private String newOtp(Map<String, String> user) {
        // nextInt(9000) gives 0 to 8999, so the OTP is always four digits, from 1000 to 9999. For
        // example, a draw of 0 gives "1000". Each call replaces the user's previous OTP.
        String otp = String.valueOf(1000 + random.nextInt(9000));
        user.put("otp", otp);
        return otp;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getStateList", form -> list("state", Seed.STATES.keySet().toArray(new String[0]), true));
        e.put("getDistricts", form -> {
            for (Map.Entry<String, String[]> state : Seed.STATES.entrySet()) {
                // A state matches when its derived code equals the form's state_code. The app must
                // therefore send an "id" that getStateList returned.
                if (Seed.stateCode(state.getKey()).equals(form.get("state_code"))) {
                    return list("city", state.getValue(), false);
                }
            }
            // This is not a Refusal: the reply goes out with HTTP 200 and carries Code "404" only
            // in its body.
            return new JSONObject().put("Code", "404").put("message", "No cities for this state");
        });
        e.put("getTermsCondition", form -> Backend.text(Seed.TERMS));
        e.put("getLatitudeLongitude", form -> ok().put("data", "19.0760,72.8777"));
        // Status 0 tells the app the mobile is free and 1 that it is taken.
        e.put("blockMobile", form -> byMobile(form.get("txtmobile")) == null
                ? ok().put("status", 0)
                : new JSONObject().put("status", 1).put("message", "This mobile number is already registered"));
        e.put("verifyDevice", form -> ok().put("status", 0));
        e.put("registerUser", this::registerUser);
        e.put("login", this::login);
        e.put("verifyOtp", form -> {
            Map<String, String> user = byMobile(form.get("phone"));
            // An otp field missing from the form makes equals throw, which gives a 500. A user who
            // has already verified holds no OTP, so any code fails.
            if (user == null || !form.get("otp").equals(user.get("otp"))) {
                return new JSONObject().put("Code", "400").put("message", "Invalid OTP");
            }
            user.put("status", "Active");
            // Removing the OTP stops the same code from verifying twice.
            user.remove("otp");
            return ok().put("dp_id", user.get("id")).put("status", "Active");
        });
        e.put("resendCode", form -> {
            Map<String, String> user = byMobile(form.get("phone"));
            if (user == null) {
                return new JSONObject().put("Code", "400").put("message", "Mobile number not registered");
            }
            return ok().put("data", new JSONObject().put("otp", newOtp(user)).put("dp_id", user.get("id")));
        });
        e.put("requestOtp", form -> {
            Map<String, String> user = byMobile(form.get("phone"));
            if (user == null) {
                throw new Backend.Refusal(404, "Mobile number not registered");
            }
            // The OTP goes out under the key "opt". The id is Base64-encoded, and resetPassword
            // decodes it back.
            return ok().put("opt", newOtp(user)).put("dp_id", Backend.encode(user.get("id")));
        });
        e.put("resetPassword", form -> {
            // A missing or malformed encodedId makes decode throw, and serve answers that with 500
            // rather than 404.
            Map<String, String> user = users.get(Backend.decode(form.get("encodedId")));
            if (user == null) {
                throw new Backend.Refusal(404, "User not found");
            }
            user.put("password", Backend.decode(form.get("encodedPassword")));
            return ok().put("message", "Password changed");
        });
        e.put("sendToken", form -> {
            // A later token for the same id replaces the earlier one. A missing dpId or token
            // throws on the null put.
            tokens.put(form.get("dpId"), form.get("token"));
            return ok();
        });
    }

    private JSONObject registerUser(Map<String, String> form) throws JSONException {
        if (byMobile(form.get("txtmobile")) != null) {
            return new JSONObject().put("Code", "400").put("message", "This mobile number is already registered");
        }
        // A referral code is an existing user id, and an empty code means none. For example,
        // "1001" passes only once user 1001 exists.
        String referral = form.getOrDefault("txtreferralcode", "");
        if (!referral.isEmpty() && !users.containsKey(referral)) {
            return new JSONObject().put("Code", "204").put("message", "Invalid referral code");
        }
        Map<String, String> user = newUser(form.get("txtmobile"), form.get("txtpassword"), form.get("txtname"));
        user.put("last_name", form.get("txtlastname"));
        user.put("email", form.get("txtmail"));
        user.put("state", form.get("state"));
        user.put("city", form.get("city"));
        // The reply hands back the new OTP and the id, which the app uses as dpId for
        // verification.
        JSONObject data = new JSONObject()
                .put("name", user.get("name")).put("lastName", user.get("last_name"))
                .put("mobile", user.get("mobile")).put("otp", newOtp(user)).put("dpId", user.get("id"))
                .put("email", user.get("email")).put("state", user.get("state"));
        return ok().put("data", data);
    }

    private JSONObject login(Map<String, String> form) throws JSONException {
        // The mobile number is read from the form's "email" field.
        Map<String, String> user = byMobile(form.get("email"));
        if (user == null || !user.get("password").equals(form.get("password"))) {
            return new JSONObject().put("Code", "401").put("message", "Wrong mobile number or password");
        }
        // A fresh OTP is stored but not returned. The user has to get it through resendCode and
        // then call verifyOtp.
        if (!"Active".equals(user.get("status"))) {
            newOtp(user);
            return new JSONObject().put("Code", "400").put("message", "Your Mobile Number Is Not Verified!");
        }
        String device = form.get("androidId");
        // The first sign-in binds the device. Suppose device_id is "A": a sign-in from "B" is
        // refused unless forceLogin is "Yes". With forceLogin set, device_id becomes "B", and
        // checkSession for "A" then reports 0.
        if (user.get("device_id") != null && !user.get("device_id").equals(device) && !"Yes".equals(form.get("forceLogin"))) {
            return new JSONObject().put("Code", "400").put("message", "You Already Login Into Another Device");
        }
        user.put("device_id", device);
        JSONObject detail = new JSONObject()
                .put("cwId", user.get("id")).put("name", user.get("name")).put("email", user.get("email"))
                .put("profilePhoto", "").put("mobile", user.get("mobile"))
                .put("password", user.get("password")).put("state", user.get("state"));
        return ok().put("detail", detail);
    }

    /**
     * The result is ok() plus a data array. For example, list("city", {"X"}, false) gives
     * {"Code":"200","message":"SUCCESS!","data":[{"city":"X"}]}. With withIds set, each item also
     * gets its state code as "id".
     */
    private static JSONObject list(String key, String[] values, boolean withIds) throws JSONException {
        JSONArray data = new JSONArray();
        for (String value : values) {
            JSONObject item = new JSONObject().put(key, value);
            if (withIds) {
                item.put("id", Seed.stateCode(value));
            }
            data.put(item);
        }
        return ok().put("data", data);
    }
}
