/*
 * Loads the manual-deposit QR details into the activity. The loading indicator is dismissed on
 * every reply or failure. For a successful reply with Code "200", each data entry is decoded with
 * ValueEncoder into a payment URL, a display name and a QR image path. The activity's lastResponse
 * is then extended with the amount and a generated order ID.
 */
package app.ui;

import core.ValueEncoder;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.pritador.game.eight.R;
import com.pritador.project.sg.ManualDepositRkActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.AppUtils;

public class QrDepositCallback implements Callback<String> {

    public final ManualDepositRkActivity activity;

    public QrDepositCallback(ManualDepositRkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressHelper.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            String jsonResponse = response.body();
            ValueEncoder decoder = new ValueEncoder();
            try {

                JSONObject obj = new JSONObject(jsonResponse);

                String code = obj.optString("Code");
                if (code.equals("200")) {
                    JSONArray dataArray = obj.getJSONArray("data");

                    // Each entry overwrites lastResponse, the name text and the image, so the last
                    // entry in data is the one that is shown.
                    for (int i = 0; i < dataArray.length(); i++) {

                        JSONObject jsonObject = dataArray.getJSONObject(i);

                        activity.lastResponse = new String(decoder.decode(jsonObject.optString("url"))).trim();
                        final String qrName = new String(decoder.decode(jsonObject.optString("display_name")));
                        final String qrImage = new String(decoder.decode(jsonObject.optString("qr_image")));
                        // The decoded image path is joined to the base URL as a relative path.
                        String qrUrl = AppUtils.baseUrl("https://backend.example/") + qrImage;

                        String finalQrUrl = qrUrl;
                        activity.qrNameText.setText(qrName);
                        Glide.with(activity).load(finalQrUrl.trim())
                                .placeholder(R.drawable.rk_qr_code)
                                .error(R.drawable.rk_qr_code)
                                .into(activity.qrCodeImage);
                    }

                    // The order ID is "ORD" followed by 14 digits, time of day first and then the
                    // date, formatted in the device's default locale.
                    String id = "ORD" + new SimpleDateFormat("HHmmssyyyyMMdd", Locale.getDefault()).format(new Date());
                    // These query parameters are added after the loop, to the URL from the last
                    // entry; tr, tid and tn all carry the same ID.
                    activity.lastResponse += "&am=" + activity.getAmount();
                    activity.lastResponse += "&tr=" + id;
                    activity.lastResponse += "&tid=" + id;
                    activity.lastResponse += "&tn=" + id;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressHelper.dismissLoading();
        t.printStackTrace();
    }
}
