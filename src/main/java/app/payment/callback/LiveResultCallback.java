package app.payment.callback;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.paymero.LiveResultActivity;

import http.ApiCallback;
import http.Call;
import http.Response;
import model.LiveResultItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveResultCallback implements ApiCallback<String> {
    public final LiveResultActivity activity;

    public LiveResultCallback(LiveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.hide();


        try {
            JSONObject mainObject = new JSONObject(response.body);
            Log.d("LiveResult", "onResponse: " + mainObject);
            int code = mainObject.getInt("Code");
            if (code == 200) {
                JSONArray dataArray = mainObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    String apiname = jsonObject.getString("appname");
                    String sitename = jsonObject.getString("sitename");
                    String siteurl = jsonObject.getString("siteurl");

                    activity.resultItems.add(new LiveResultItem(apiname, sitename, siteurl));
                }

            } else {
                String message1 = mainObject.optString("message");
                Toast.makeText(activity, message1, Toast.LENGTH_SHORT).show();
            }
            activity.resultList.appInitializer.load();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
