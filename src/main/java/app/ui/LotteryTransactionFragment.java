/*
 * Shows lottery transaction history for the signed-in user. Each time the fragment resumes, it
 * reads the stored sp_emp_id and runs it and a fixed key through ValueEncoder. It then enqueues
 * getLotteryHistory with LotteryHistoryCallback, so the list is requested again on every resume.
 * The service logs full request and response bodies and accepts either plain strings or
 * lenient-Gson objects.
 */
package app.ui;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import core.ValueEncoder;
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
 * Lists lottery transactions. onCreateView builds apiService, and onResume then uses it to request the
 * history.
 */
public class LotteryTransactionFragment extends Fragment {

    public RecyclerView transactionList;
    public TextView loadingText;
    public ApiService apiService;
    /**
     * Holds a LoadingDialogHelper for the host activity, created anew in each onCreateView.
     */
    public LoadingDialogHelper lotteryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lottery_fragment_layout, container, false);
        transactionList = view.findViewById(R.id.rvLotteryTransaction);
        loadingText = view.findViewById(R.id.tvLotteryLoad);

        lotteryAdapter = new LoadingDialogHelper(getActivity());

        // The service is built here, when the view is created, so it exists before onResume calls
        // getLotteryHistory.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so String-typed calls get the raw body and other
        // types go through the lenient Gson.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://gameserver.example/"))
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
            // A missing id gives a null empId, which is passed on to encode as is; any exception
            // ends in the catch below with nothing enqueued.
            String empId = (AppUtils.getPrefs(getActivity())).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();
            String enterToken = ValueEncoder.toText(encoder.encode(empId));
            String token = ValueEncoder.toText(encoder.encode("los"));
            // Each resume enqueues a new request, and earlier ones are not cancelled.
            apiService.getLotteryHistory(enterToken, token).enqueue(new LotteryHistoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
