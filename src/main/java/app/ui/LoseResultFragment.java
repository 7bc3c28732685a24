/*
 * Shows a list of ResultItem records built from a JSON reply. onCreateView inflates lose_fragment,
 * reads sp_emp_id from preferences, builds the Retrofit ApiService and posts a LoseBetRunnable
 * with that id 300 ms later. The static loadResults parses a reply, builds a ResultAdapter and
 * either fills the RecyclerView or shows the empty-state text. loadResults reads recyclerView and
 * infoText, so it needs onCreateView to have run first on the same fragment.
 */
package app.ui;

import utils.AppUtils;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import app.bazar.ResultAdapter;
import model.ResultItem;
import data.api.ApiService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoseResultFragment extends Fragment {
   public static final int FLAG = 0;
   public RecyclerView recyclerView;
   public ApiService api;
   public TextView infoText;
   public LinearLayoutManager layoutManager;
   public ResultAdapter adapter;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.lose_fragment, container, false);
      final SharedPreferences storage = AppUtils.getPrefs(this.getActivity());
      // This is null when the preference was never written, and it goes to LoseBetRunnable
      // unchanged.
      String gameId = storage.getString("sp_emp_id", null);
      storage.getString("sp_emp_name", null);
      recyclerView = view.findViewById(R.id.recycler_transaction_lose);
      infoText = view.findViewById(R.id.live_orders_info_tv_lose);
      if (AppUtils.isNotEmpty("playsatta")) {
         // The runnable runs on this thread only after onCreateView returns. By then api, which is assigned
         // further down, is already set.
         new Handler().postDelayed(
                 new LoseBetRunnable(this, gameId), 300L);
      } else {
         Toast.makeText(this.getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
      }
      // A logging interceptor at BODY level prints the complete request and response bodies for
      // every call made by this client.
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
      OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
      Gson gson = new GsonBuilder().setLenient().create();
      // ScalarsConverterFactory comes first so that calls declared to return String receive the
      // raw text; the lenient Gson converter handles the other types.
      api = new Retrofit.Builder()
              .baseUrl(AppUtils.baseUrl("https://api.example/"))
              .addConverterFactory(ScalarsConverterFactory.create())
              .addConverterFactory(GsonConverterFactory.create(gson))
              .client(client)
              .build()
              .create(ApiService.class);
      return view;
   }

   /**
    * Nothing happens unless the top-level "Code" string equals "200"; optString yields "" for a
    * missing key, so such a reply is skipped silently.
    */
   public static void loadResults(LoseResultFragment loseResultFragment, String response) {
      try {
         System.out.println("any");
         JSONObject jObj = new JSONObject(response);
         String Code = jObj.optString("Code");
         if (Code.equals("200")) {
            JSONArray dataArray = jObj.getJSONArray("data");
            ArrayList<ResultItem> itemList = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
               JSONObject dataobj = dataArray.getJSONObject(i);
               // Each of the ten fields is read with getString, which throws on a missing key, so
               // one bad row aborts the parse and no row is shown. Numeric JSON values come back
               // in their string form.
               ResultItem resultlist = new ResultItem(dataobj.getString("id"), dataobj.getString("bazar"), dataobj.getString("game"), dataobj.getString("game_name"), dataobj.getString("time"), dataobj.getString("result_date"), dataobj.getString("money"), dataobj.getString("status"),dataobj.getString("winning_amount"),dataobj.getString("commission"));
               itemList.add(resultlist);
               System.out.println("id"+itemList.size());
             }

               // A new layout manager and adapter replace the old ones on each call, so the list
               // shows only the rows from this reply. Example: a data array of 3 objects gives 3
               // rows and hides infoText, while an empty array shows infoText instead.
               if (itemList.size() > 0) {
                  System.out.println(itemList.size());
                  loseResultFragment.layoutManager = new LinearLayoutManager(loseResultFragment.getActivity());
                  loseResultFragment.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                  loseResultFragment.recyclerView.setLayoutManager(loseResultFragment.layoutManager);
                  loseResultFragment.adapter = new ResultAdapter(loseResultFragment.getActivity(), itemList);
                  loseResultFragment.adapter.notifyDataSetChanged();
                  loseResultFragment.recyclerView.setAdapter(loseResultFragment.adapter);
                  loseResultFragment.infoText.setVisibility(View.GONE);
               } else {
                  loseResultFragment.infoText.setVisibility(View.VISIBLE);
               }

         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
