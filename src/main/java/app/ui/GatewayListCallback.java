/*
 * Keeps the deposit screen's list of payment gateways in step with a server reply that Retrofit
 * delivers as a raw string. onResponse parses that string as JSON and finds the "data" array
 * before it empties paymentGatewayContainer. It then walks the array in order, matching each
 * entry's "gatewayname" against a fixed chain of literals. For a matched entry, the row is
 * appended when the comma-separated "app" list contains "playsatta", and then the row, its method
 * views and its badge are hidden according to "status" and the per-method flags. All views are
 * fields of the fragment held in activity, so each reply works on the same view objects the
 * previous reply left behind, while onFailure passes the throwable to CommonUtils.logFailure and
 * changes no view.
 */
package app.ui;

import common.CommonUtils;

import utils.AppUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.util.Log;
import android.view.View;

import java.util.Arrays;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the gateway-list request of a AutomaticDepositFragment. It rebuilds paymentGatewayContainer
 * from the "data" array of the response, adding one prebuilt layout per matching entry and hiding
 * icons for methods an entry turns off. It only ever hides icons and badges and never sets them
 * back to VISIBLE, so an icon hidden by one response stays hidden after later responses on the
 * same fragment.
 */
public class GatewayListCallback implements Callback<String> {
    /**
     * The fragment whose view fields onResponse shows, hides and appends, and whose logTag both
     * callbacks use. Its fields are read when a reply arrives, not when this callback is built.
     */
    public final AutomaticDepositFragment activity;

    /**
     * A failed call touches no view, so the container keeps the rows from the last successful
     * reply, or stays as the fragment left it if no reply has succeeded yet.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        String logTag = activity.logTag;
        CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), logTag);
    }

    /**
     * Acts only when response.isSuccessful() is true; otherwise nothing is logged or changed. Every entry
     * needs "gatewayname", "app" and "status", and entries whose status is "1" also need
     * "netbanking", "upi", "wallets", "cards" and "best_choice", all read with getString. A
     * missing key throws JSONException and stops the loop at that entry.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The raw body is logged before parsing, so a malformed reply still shows up in the
            // log even though the catch below swallows its parse error.
            Log.d(activity.logTag, AppUtils.stringBuilder("onResponse Gateway status: ").append(response.body()).toString());
            try {
                // If the body is not a JSON object, or it has no "data" array, JSONException is
                // thrown here or on the next line. Both happen before removeAllViews, so the old
                // rows stay on screen.
                JSONObject responseObject = new JSONObject(response.body());
                JSONArray responseArray = responseObject.getJSONArray("data");
                // Clearing happens only after "data" has parsed, and every matched row below is
                // appended again, so the container reflects only the current array. Example: an
                // earlier reply produced three rows and a new reply lists one matching entry; the
                // container ends with that one row.
                activity.paymentGatewayContainer.removeAllViews();
                // An entry whose "gatewayname" equals none of the literals in the chain falls
                // through every branch and is skipped. Each else-if reads "gatewayname" again, so
                // an entry without that key throws at the first comparison and ends the whole
                // loop, not just that entry.
                for (int i = 0; i < responseArray.length(); i++) {
                    JSONObject obj = responseArray.getJSONObject(i);
                    // Matching uses String.equals, so it is exact and case-sensitive. A name that
                    // differs in letter case or has surrounding spaces reaches no branch and is
                    // ignored.
                    if (obj.getString("gatewayname").equals("Paymero")) {
                        String data2 = obj.getString("app");
                        // The list is split on bare commas with no trimming. Example:
                        // "x,playsatta" gives ["x", "playsatta"] and matches; "x, playsatta" gives
                        // ["x", " playsatta"] and does not; an empty "app" gives [""] and never
                        // matches.
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            // VISIBLE is set before the add to undo a GONE that an earlier reply's
                            // status check may have left on this row. Rows are the only views this
                            // method ever makes visible again.
                            activity.paymeroLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.paymeroLayout);
                        }
                        // The status test runs after the add. A matched entry with status "0"
                        // therefore stays in the container as a GONE row, while an unmatched entry
                        // is not added but still has its row set to GONE.
                        if (!obj.getString("status").equals("1")) {
                            activity.paymeroLayout.setVisibility(View.GONE);
                            continue;
                        }
                        // Each flag uses an empty then-branch, so only the exact string "1" leaves
                        // the view alone; "0", "", "true" or "2" all hide it.
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            // For this entry the method views are the fields ending in Layout, not
                            // the Icon fields used by the other entries. GONE also releases the
                            // space these views took in their parent.
                            activity.paymeroNetBankingLayout.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.paymeroUpiLayout.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.paymeroWalletLayout.setVisibility(View.GONE);
                        }
                        // Read but unused; a missing key still aborts parsing.
                        obj.getString("cards").equals("1");
                        // best_choice is read last, so an entry without it throws only after its
                        // row has been added and its method views hidden.
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.paymeroBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Rupeepay")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        // Only this entry's own "app" list decides whether its row is appended;
                        // what other entries in the array contain has no effect on it.
                        if (items.contains("playsatta")) {
                            activity.rupeepayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.rupeepayLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.rupeepayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        // All five flags act in this branch. Example: netbanking "1", upi "0",
                        // wallets "1", cards "0" and best_choice "1" hide only the UPI and card
                        // icons and keep the badge.
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.rupeepayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.rupeepayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.rupeepayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.rupeepayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.rupeepayBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Sabpaisa")) {
                        // The literal compared above and the subpaisa prefix of the fields below
                        // are spelled differently, so searching for one will not find the other.
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        if (items.contains("playsatta")) {
                            activity.subpaisaLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.subpaisaLayout);
                        }
                        // Example: status "2" sets the row to GONE and skips all five flag reads,
                        // so an entry holding only gatewayname, app and status is accepted without
                        // error.
                        if (!obj.getString("status").equals("1")) {
                            activity.subpaisaLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.subpaisaNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.subpaisaUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.subpaisaWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.subpaisaCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.subpaisaBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Payg")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        // When isDepositEnabled is false the layout is not added even if "app" matches,
                        // yet the status check below still runs and can set it GONE.
                        if (AutomaticDepositFragment.isDepositEnabled(activity)) {
                            if (items2.contains("playsatta")) {
                                activity.payGLayout.setVisibility(View.VISIBLE);
                                activity.paymentGatewayContainer.addView(activity.payGLayout);
                            }
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.payGLayout.setVisibility(View.GONE);
                            continue;
                        }
                        // These flags are applied whether or not isDepositEnabled let the row be
                        // added, so icon state can change on a row that is not in the container. A
                        // later reply that does add the row shows it with those icons already
                        // hidden.
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.payGNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.payGUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.payGWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.payGCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.payGBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Apcopay")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        // contains compares whole tokens. "playsatta2" or "myplaysatta" does not
                        // count, and "playsatta" counts wherever it sits in the list, first or
                        // last.
                        if (items.contains("playsatta")) {
                            activity.apcopayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.apcopayLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.apcopayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.apcopayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.apcopayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.apcopayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.apcopayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.apcopayBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Rushpay")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            activity.rushpayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.rushpayLayout);
                        }
                        // Example: status "1" with every flag "0" keeps this row visible but hides
                        // all four method icons and the badge, which leaves a bare row.
                        if (!obj.getString("status").equals("1")) {
                            activity.rushpayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.rushpayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.rushpayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.rushpayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.rushpayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.rushpayBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("OurUPI")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            activity.ourUpiLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.ourUpiLayout);
                        }
                        // For this entry a status of "1" keeps the row, and nothing after this
                        // point can hide anything but its badge.
                        if (!obj.getString("status").equals("1")) {
                            activity.ourUpiLayout.setVisibility(View.GONE);
                            continue;
                        }
                        // Read but unused; a missing key still aborts parsing.
                        obj.getString("netbanking").equals("1");
                        obj.getString("upi").equals("1");
                        obj.getString("wallets").equals("1");
                        obj.getString("cards").equals("1");
                        // best_choice is the only flag in this branch that changes a view.
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.ourUpiBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Cashfree")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            activity.cashfreeLayout.setVisibility(View.VISIBLE);
                            // Rows are appended in the order their entries appear in "data". If
                            // this entry comes first and a later entry also matches, this row gets
                            // child index 0 and the later row index 1, so reordering the array
                            // reorders the rows.
                            activity.paymentGatewayContainer.addView(activity.cashfreeLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.cashfreeLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.cashfreeNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.cashfreeUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.cashfreeWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.cashfreeCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.cashfreeBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Instamojo")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        // Example: "a,b,playsatta" splits into three tokens and matches on the
                        // last one, so this row is appended.
                        if (items2.contains("playsatta")) {
                            activity.instamojoLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.instamojoLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.instamojoLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.instamojoNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.instamojoUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.instamojoWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.instamojoCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.instamojoBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("SUPI")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            activity.sUpiLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.sUpiLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.sUpiLayout.setVisibility(View.GONE);
                            continue;
                        }
                        // As in the other branch that acts on best_choice alone, these four reads
                        // only require that the keys exist. None of them changes a view.
                        obj.getString("netbanking").equals("1");
                        obj.getString("upi").equals("1");
                        obj.getString("wallets").equals("1");
                        obj.getString("cards").equals("1");
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.sUpiBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Pay5")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            activity.pay5Layout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.pay5Layout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.pay5Layout.setVisibility(View.GONE);
                            continue;
                        }
                        // The flags are read in the order netbanking, upi, wallets, cards,
                        // best_choice. If cards is missing, netbanking, upi and wallets have
                        // already been applied when the throw happens, and the badge is left
                        // untouched.
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.pay5NetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.pay5UpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.pay5WalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.pay5CardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.pay5BestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Grezpay")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        if (items.contains("playsatta")) {
                            activity.grezpayLayout.setVisibility(View.VISIBLE);
                            // A second entry in the same array with this name would pass this test
                            // too and reach addView with the same row object, because the rows are
                            // single fragment fields and are not created per entry.
                            activity.paymentGatewayContainer.addView(activity.grezpayLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.grezpayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.grezpayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.grezpayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.grezpayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.grezpayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.grezpayBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Zaakpay")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            activity.zaakpayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.zaakpayLayout);
                        }
                        // A status other than "1" sets the row to GONE but leaves its icons and
                        // badge as they were, so their state carries over to the next reply that
                        // has status "1".
                        if (!obj.getString("status").equals("1")) {
                            activity.zaakpayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.zaakpayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.zaakpayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.zaakpayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.zaakpayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.zaakpayBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Atompay")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        if (items.contains("playsatta")) {
                            activity.atompayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.atompayLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.atompayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.atompayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.atompayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.atompayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.atompayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.atompayBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("Zenpay")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        if (items.contains("playsatta")) {
                            activity.zenpayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.zenpayLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.zenpayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.zenpayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.zenpayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.zenpayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.zenpayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.zenpayBestChoice.setVisibility(View.GONE);
                        }
                    } else if (obj.getString("gatewayname").equals("rp5000")) {
                        // The literal is lowercase with digits and has to match exactly. The views
                        // it drives use the rushpay500 prefix.
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        if (items2.contains("playsatta")) {
                            activity.rushpay500Layout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.rushpay500Layout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.rushpay500Layout.setVisibility(View.GONE);
                            continue;
                        }
                        // Only the best_choice read below acts; these four reads exist only to
                        // require their keys.
                        obj.getString("netbanking").equals("1");
                        obj.getString("upi").equals("1");
                        obj.getString("wallets").equals("1");
                        obj.getString("cards").equals("1");
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.rushpay500BestChoice.setVisibility(View.GONE);
                        }
                    }else if (obj.getString("gatewayname").equals("Rk")) {
                        String data2 = obj.getString("app");
                        List<String> items2 = Arrays.asList(data2.split(","));
                        // Like every branch, this one calls setVisibility before addView.
                        // Reversing the two would briefly put a view that may still be GONE into
                        // the container, with no visible difference once both calls finish.
                        if (items2.contains("playsatta")) {
                            activity.rkLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.rkLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.rkLayout.setVisibility(View.GONE);
                            continue;
                        }
                        // These four reads act on nothing. A missing key among them still throws,
                        // and the throw ends the loop before the badge check.
                        obj.getString("netbanking").equals("1");
                        obj.getString("upi").equals("1");
                        obj.getString("wallets").equals("1");
                        obj.getString("cards").equals("1");
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.rkBestChoice.setVisibility(View.GONE);
                        }
                    }
                    else if (obj.getString("gatewayname").equals("Phonepay")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        // This branch reads the same keys in the same order as the full five-flag
                        // branches above, so it fails in the same places when a key is missing.
                        if (items.contains("playsatta")) {
                            activity.phonepayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.phonepayLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.phonepayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.phonepayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.phonepayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.phonepayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.phonepayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.phonepayBestChoice.setVisibility(View.GONE);
                        }
                    }
                    else if (obj.getString("gatewayname").equals("Payu")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        if (items.contains("playsatta")) {
                            activity.payuLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.payuLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.payuLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.payuNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.payuUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.payuWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.payuCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            activity.payuBestChoice.setVisibility(View.GONE);
                        }
                    }
                    else if (obj.getString("gatewayname").equals("Razorpay")) {
                        String data = obj.getString("app");
                        List<String> items = Arrays.asList(data.split(","));
                        // This is the last test in the chain. An entry whose name is not matched
                        // by this point is passed over, and the loop moves on to the next index.
                        if (items.contains("playsatta")) {
                            activity.razorpayLayout.setVisibility(View.VISIBLE);
                            activity.paymentGatewayContainer.addView(activity.razorpayLayout);
                        }
                        if (!obj.getString("status").equals("1")) {
                            activity.razorpayLayout.setVisibility(View.GONE);
                            continue;
                        }
                        if (obj.getString("netbanking").equals("1")) {
                        } else {
                            activity.razorpayNetBankingIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("upi").equals("1")) {
                        } else {
                            activity.razorpayUpiIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("wallets").equals("1")) {
                        } else {
                            activity.razorpayWalletIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("cards").equals("1")) {
                        } else {
                            activity.razorpayCardIcon.setVisibility(View.GONE);
                        }
                        if (obj.getString("best_choice").equals("1")) {
                        } else {
                            // After this point nothing else reads the entry, so extra keys in any
                            // entry are ignored.
                            activity.razorpayBestChoice.setVisibility(View.GONE);
                        }
                    }

                }
            } catch (JSONException e) {
                // Only JSONException is caught, and work already done in the loop is kept.
                // Example: for data [A valid, B without "upi", C valid], A's row and B's row end
                // up in the container with B's netbanking view already applied, and C is never
                // processed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores the fragment. Nothing is read from it until one of the callbacks runs.
     */
    public GatewayListCallback(AutomaticDepositFragment fragment) {
        this.activity = fragment;
    }
}
