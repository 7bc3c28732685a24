package app.home;

import com.pritador.project.sg.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfoCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public ContactInfoCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;

    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        if (response.b()) {
            try {
                JSONObject jObj = new JSONObject(response.b);
                int code = jObj.getInt("Code");
                // The values are set only for Code 200. If "whatsApp" is missing, contactNumber is
                // already updated while whatsAppNumber keeps its old value.
                if (code == 200) {
                    JSONObject jsonObject = jObj.getJSONObject("data");
                    fragment.contactNumber = jsonObject.getString("contact");
                    fragment.whatsAppNumber = jsonObject.getString("whatsApp");
                }


            } catch (JSONException e) {


            }

        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
    }
}
