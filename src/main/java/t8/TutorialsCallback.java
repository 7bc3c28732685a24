/*
 * Turns the tutorials reply into a list of videos. It closes the screen's progress dialog, checks
 * that "Code" is "200", and builds one LiveResultItem per "data" entry from its "title" and
 * "link". It then puts the list into the screen's RecyclerView through a LiveResultAdapter whose
 * opener is the screen's loadTutorialUrl.
 */
package t8;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityTutorials;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import adapter.LiveResultAdapter;
import model.LiveResultItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tutorials reply: lists the server's videos (title and address) on the screen's list; a tapped
 * video plays in the screen's WebView.
 */
public class TutorialsCallback implements Callback<String> {
    public final ActivityTutorials activity;

    public TutorialsCallback(ActivityTutorials activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Closed before parsing so it also closes when the reply is rejected or malformed.
        activity.pgDialog.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.body());
            // optString turns a numeric 200 into "200", so string and number codes both pass. A
            // missing or different code returns without touching the list.
            if (!reply.optString("Code").equals("200")) {
                return;
            }
            JSONArray data = reply.getJSONArray("data");
            List<LiveResultItem> videos = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject video = data.getJSONObject(i);
                // The app name is left empty because only the site name and address are shown.
                // getString throws if an entry lacks "title" or "link", and then no list is set at
                // all.
                videos.add(new LiveResultItem("", video.getString("title"), video.getString("link")));
            }
            // The view is looked up on each reply, so the layout must contain rvTutorials when the
            // reply arrives.
            RecyclerView list = activity.findViewById(R.id.rvTutorials);
            list.setLayoutManager(new LinearLayoutManager(activity));
            LiveResultAdapter adapter = new LiveResultAdapter(activity, videos);
            // Set before setAdapter so the first tap already uses the screen's WebView loader.
            adapter.opener = activity::loadTutorialUrl;
            list.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.pgDialog.dismissLoading();
        t.printStackTrace();
    }
}
