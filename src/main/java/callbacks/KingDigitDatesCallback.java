/*
 * Parses the dates reply and rebuilds datesResponseList from the "data" array. It adds each new
 * session name to spinnerItems and skips the literal "NULL". Error statuses, empty bodies and
 * network failures change neither list, and no loader is touched here.
 */
package callbacks;

import com.pritador.project.ls.FragmentKingGameSecondDigit;
import com.pritador.project.sg.pojo.DatesResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The dates reply of the king digit page: each date with its sessions into datesResponseList, its open sessions into spinnerItems. */
public class KingDigitDatesCallback implements Callback<String> {
    private final FragmentKingGameSecondDigit fragment;

    public KingDigitDatesCallback(FragmentKingGameSecondDigit fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(response.body());
            // optJSONArray returns null for a missing or non-array "data". The loop guard then
            // runs zero times and leaves datesResponseList empty.
            JSONArray data = object.optJSONArray("data");
            // Only datesResponseList is cleared per reply. spinnerItems keeps names from earlier
            // replies, and the contains check keeps each name once.
            fragment.datesResponseList.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                DatesResponse dates = new DatesResponse();
                dates.setDate1(item.optString("date"));
                dates.setGameType1(item.optString("game_type1"));
                dates.setGameType2(item.optString("game_type2"));
                fragment.datesResponseList.add(dates);
                for (String session : new String[]{dates.getGameType1(), dates.getGameType2()}) {
                    // Rows with sessions ("OPEN","CLOSE") and ("OPEN","NULL") add "OPEN" and then
                    // "CLOSE" only. optString gives "" for a missing key, and "" passes this
                    // check.
                    if (!session.equals("NULL") && !fragment.spinnerItems.contains(session)) {
                        fragment.spinnerItems.add(session);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
