package app.ui;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityWacSsg;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bazar.ProviderGamesAdapter;
import model.GameItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SSG registration's reply: a "200" reply lists the providers the registered player can
 * play ({"data": [{"id", "name"}, ...]}) through ProviderGamesAdapter, as the provider list
 * does (the id in the name slot, the name in the time slot); a refused one shows its message.
 */
public class WacRootCallback implements Callback<String> {
    public final ActivityWacSsg host;

    public WacRootCallback(ActivityWacSsg host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.loader.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
            if (!reply.optString("Code").equals("200")) {
                Toast.makeText(host, reply.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray data = reply.getJSONArray("data");
            host.providers.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject provider = data.getJSONObject(i);
                host.providers.add(new GameItem(provider.optString("id"), provider.optString("id"), provider.optString("name"), "", "", "", ""));
            }
            host.providerList.setLayoutManager(new LinearLayoutManager(host));
            host.providerList.setAdapter(new ProviderGamesAdapter(host.providers, host, ((TextView) host.findViewById(R.id.text_v)).getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        host.loader.dismissLoading();
        t.printStackTrace();
    }
}
