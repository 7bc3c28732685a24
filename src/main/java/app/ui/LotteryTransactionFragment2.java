/*
 * Shows lottery history in a fragment. onCreateView inflates the layout, keeps the RecyclerView
 * and the empty-state text view, creates a LoadingDialogHelper and builds the Retrofit ApiService.
 * onResume then requests the history again each time the fragment returns to the foreground. The
 * reply goes to LotteryHistoryCallback2, which receives this fragment.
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


public class LotteryTransactionFragment2 extends Fragment {
    public ApiService apiService;
    public LoadingDialogHelper adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.lottery_fragment_layout, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvLotteryTransaction);
        this.emptyView = (TextView) view.findViewById(R.id.tvLotteryLoad);
        this.adapter = new LoadingDialogHelper(getActivity());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so String bodies skip JSON conversion; BODY-level
        // logging records full request and response bodies.
        this.apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://service.example/"))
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
            SharedPreferences with = AppUtils.getPrefs(getContext());
            String value = with.getString("sp_emp_id", null);
            ValueEncoder encryptorUtil = new ValueEncoder();
            // Both arguments, the stored "sp_emp_id" and the literal "win", pass through encode
            // and then toText before being sent; apiService is already set because onCreateView
            // runs before onResume.
            this.apiService.getLotteryHistory(ValueEncoder.toText(encryptorUtil.encode(value)), ValueEncoder.toText(encryptorUtil.encode("win"))).enqueue(new LotteryHistoryCallback2(LotteryTransactionFragment2.this));

        } catch (Exception e) {
            // Any exception while reading preferences, encoding or enqueuing is only logged, so
            // the list stays as it was.
            e.printStackTrace();
        }
    }
}
