/*
 * Fragment that lists lottery history in a RecyclerView. The employee ID from shared preferences
 * and the fixed string "bet" are each encoded and turned into text before they are sent. The reply
 * is handled by a LotteryHistoryResponseCallback bound to this fragment.
 */
package app.ui;

import core.ValueEncoder;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;


import data.api.ApiService;
import utils.AppUtils;

/**
 * Lists lottery history; the request goes out from onResume through the service built in onCreateView.
 */
public class LotteryHistoryFragment extends Fragment {

    public RecyclerView transactionList;
    public TextView loadingText;
    public ApiService apiService;
    /**
     * Holds a LoadingDialogHelper despite its name; a new one is created with the host activity
     * each time the view is made.
     */
    public LoadingDialogHelper adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lottery_fragment_layout, container, false);

        transactionList = view.findViewById(R.id.rvLotteryTransaction);
        loadingText = view.findViewById(R.id.tvLotteryLoad);

        adapter = new LoadingDialogHelper(getActivity());

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies, including the encoded parameters.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson, so String-typed calls receive the raw
        // body text.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            SharedPreferences prefs = AppUtils.getPrefs(getActivity());
            // Null when no ID has been stored; that value is still passed to the encoder.
            String empId = prefs.getString("sp_emp_id", null);

            ValueEncoder encoder = new ValueEncoder();

            // A new request is enqueued on every resume, so returning to the fragment reloads the
            // history. Any exception while building it is printed, and then nothing is sent.
            apiService.getLotteryHistory(ValueEncoder.toText(encoder.encode(empId)), ValueEncoder.toText(encoder.encode("bet"))).enqueue(new LotteryHistoryResponseCallback(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
