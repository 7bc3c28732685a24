/*
 * The loader is dismissed only on the null-body and error-status paths. A successful body goes to
 * ActivityRegularTouchChipkePana.loadDates without this method touching the loader. Network
 * failures only print the trace.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularTouchChipkePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the touch-chipke pana reply. A string body goes to loadDates. The other outcomes show
 * the "message" field as a long toast.
 */
public class TouchChipkePanaCallback2 implements Callback<String> {
  public final ActivityRegularTouchChipkePana touchChipkePana;

  public TouchChipkePanaCallback2(ActivityRegularTouchChipkePana touchChipkePana) {
    this.touchChipkePana = touchChipkePana;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      if (response.body() == null) {
        JSONObject jsonObject;
        touchChipkePana.loader.dismissLoading();
        try {
          // Without an error body the method ends with no toast. A body lacking "message" throws
          // JSONException, which is printed.
          if (response.errorBody() != null) {
            jsonObject = new JSONObject(response.errorBody().string());
            Toast.makeText(touchChipkePana, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
          }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
      } else {

        String serverResponse = response.body();
        try {

          // Exceptions from loadDates are printed and swallowed.
          ActivityRegularTouchChipkePana.loadDates(touchChipkePana,serverResponse);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      try {

        touchChipkePana.loader.dismissLoading();
        // A null or non-JSON error body throws and is printed; the loader was dismissed just
        // before, so it closes either way.
        JSONObject   jsonObject = new JSONObject(response.errorBody().string());
        android.widget.Toast.makeText(touchChipkePana, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

      }catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
  }
}
