package app.ui;

import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Win history response. A string in response.b is parsed by the fragment. Otherwise the "message"
 * field from response.c.z() is toasted.
 */
public class ToastResponseCallback implements ga.d_2<String> {
    public final WinHistoryFragment parent;

    public ToastResponseCallback(WinHistoryFragment parent) {
        this.parent = parent;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String bodyData = (String) response.b;
            if (bodyData != null) {
                try {
                    WinHistoryFragment.parseWinResponse(parent, bodyData);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject object=new JSONObject(response.c.z());
                    Toast.makeText(parent.i(), object.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.c.z());
                Toast.makeText(parent.i(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
