package app.home;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfoCallback implements Callback<String> {

    public final HomeFragment fragment;

    public ContactInfoCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            try {
                JSONObject jObj = new JSONObject(response.body());
                int code = jObj.getInt("Code");
                // The values are set only for Code 200. If "whatsApp" is missing, contactNumber is
                // already updated while whatsAppNumber keeps its old value.
                if (code == 200) {
                    JSONObject jsonObject = jObj.getJSONObject("data");
                    fragment.whatsappNumberIntl = jsonObject.getString("contact");
                    fragment.whatsappNumber = jsonObject.getString("whatsApp");
                }


            } catch (JSONException e) {


            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }
}
