/*
 * Reads a registration reply for ActivitySsg. On a "Code" of "200", the decoded "data.name" and
 * the stored userId form a Request, which is wrapped in a Root and stored on the activity before
 * ActivitySsg.register runs.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivitySsg;
import com.pritador.project.sg.DataModel.Request;
import com.pritador.project.sg.DataModel.Root;

import common.AppUtils;

import org.json.JSONObject;

/**
 * Callback for user registration.
 * Builds the registration request for the user's ID upon a successful response.
 */
public class RegistrationCallback implements ga.d_2<String>{
  public final ActivitySsg activity;
  public final Decryptor decoder;
  public final String userId;

  public RegistrationCallback(ActivitySsg activity, Decryptor decoder, String userId) {
    this.activity = activity;
    this.decoder = decoder;
    this.userId = userId;
  }

  @Override public void b(ga.b<String> call, ga.n_2<String> response) {
    // The body is parsed only when response.b() returns true; otherwise nothing happens.
    if (response.b()){
      try {
        JSONObject jsonObject=new JSONObject(response.b);
        Log.d("TAG", "onResponse: "+jsonObject);
        String Code = jsonObject.getString("Code");
        if(Code.equals("200")){
          JSONObject jsonObject1 =jsonObject.getJSONObject("data");
          Decryptor decryptor = decoder;
          String base64EncodedString = jsonObject1.getString("name");
          byte[] decodedBytes = decryptor.decode(base64EncodedString);
          // The decoded bytes become a String in the platform default charset.
          String name = new String(decodedBytes);

          // The value is discarded, but a missing "mobile" key still throws and stops the
          // registration.
          jsonObject1.getString("mobile");

          // The decoded name fills both name slots, and "" + userId turns a null userId into
          // "null".
          activity.request = new Request("registration","" + userId,"INR",name,name,"1", "1");

          Log.d("test_request",activity.request.toString());
          Log.d("test_request",userId);

          activity.root = new Root(activity.request) ;
          ActivitySsg.register(activity);

        }else if (Code.equals("204")){

        }
      } catch (Exception e) {
        // Parse and decode failures, like a "204" code, leave the activity unchanged and show no
        // message.
        e.printStackTrace();
      }
    }
  }

  @Override public void a(ga.b<String> call, Throwable t) {
    Toast.makeText(activity, AppUtils.builder("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
  }
}
