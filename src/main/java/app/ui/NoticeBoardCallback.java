/*
 * Fills the notice board from a JSON reply. When "Code" reads as "200", each element of "data"
 * becomes a NoticeItem built from its "note" text and is appended to the activity's noticeItems. A
 * non-empty list is then bound to the RecyclerView through a new NoticeAdapter and a
 * LinearLayoutManager. Any other code shows the server "message" in a short toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bazar.NoticeAdapter;
import com.pritador.project.sg.ActivityNoticeBoard;
import model.NoticeItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeBoardCallback implements Callback<String> {
    public final ActivityNoticeBoard board;

    public NoticeBoardCallback(ActivityNoticeBoard board) {
        this.board = board;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        board.progressDialog.dismissLoading();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        board.progressDialog.dismissLoading();
        // Retrofit returns a null body for non-2xx replies, so those end silently after the loader
        // is dismissed.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject responseBody = new JSONObject(response.body());
            ArrayList<NoticeItem> list = new ArrayList<>();
            // optString turns a numeric 200 into "200" too, so both forms pass. A missing Code
            // gives an empty string and leads to the toast.
            if (responseBody.optString("Code").equals("200")) {
                JSONArray dataArray = responseBody.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject o = dataArray.getJSONObject(i);
                    // optString gives an empty string for a missing "note", so such an entry still
                    // adds a blank notice instead of throwing.
                    NoticeItem noticeItem = new NoticeItem(o.optString("note"));
                    // noticeItems is not cleared first, so a second reply appends to the notices
                    // already held.
                    board.noticeItems.add(noticeItem);
                    System.out.println(list.size());
                }
                // With no notices no adapter is set, so the list keeps whatever it showed before.
                if (board.noticeItems.size() > 0) {
                    System.out.println(board.noticeItems.size());
                    NoticeAdapter noticeAdapter = new NoticeAdapter(board.noticeItems, board);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(board);
                    board.noticeList.setLayoutManager(linearLayoutManager);
                    board.noticeList.setAdapter(noticeAdapter);
                }

            } else {
                Toast.makeText(board, "" + responseBody.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

}
