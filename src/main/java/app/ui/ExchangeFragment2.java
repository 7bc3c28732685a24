package app.ui;

import core.ValueEncoder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import data.api.ApiService;



/**
 * Shows exchange history. The HTTP client and ApiService are built in onCreateView, so onResume depends
 * on it having run first.
 */
public class ExchangeFragment2 extends Fragment {

    public RecyclerView transactionList;
    public TextView loadingText;

    public ApiService apiService;
    public LoadingDialogHelper adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.pritador.game.eight.R.layout.exchange_fragment_layout, viewGroup, false);
        this.transactionList = (RecyclerView) inflate.findViewById(com.pritador.game.eight.R.id.rvExchangeTransaction);
        this.loadingText = (TextView) inflate.findViewById(com.pritador.game.eight.R.id.tvExchangeLoad);
        // LoadingDialogHelper is created with getActivity() as its argument, so this view setup needs getActivity() to
        // be available.
        this.adapter = new LoadingDialogHelper(getActivity());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        this.apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);
        return inflate;
    }

    @Override
    public void onResume() {
        // The loading helper (adapter) is set in onCreateView, before the request is sent.
        super.onResume();
        try {
            // The sp_emp_id default is null when the preference is missing, and that null is
            // passed to encode.
            String empId = (AppUtils.getPrefs(getActivity())).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();
            // Both arguments follow the same encode, then toText path, including the literal
            // "bet".
            this.apiService.getExchangeHistory(ValueEncoder.toText(encoder.encode(empId)), ValueEncoder.toText(encoder.encode("bet"))).enqueue(new ExchangeHistoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
