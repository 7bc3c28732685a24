/*
 * Shows the exchange history. onCreateView inflates the layout, finds the list and the loading
 * text, and builds a Retrofit ApiService. onResume then uses that service to request the history
 * for the stored employee id, and the result goes to ExchangeHistoryCallback. The fragment
 * lifecycle runs onCreateView before onResume, so api is set before any request is made.
 */
package app.ui;

import core.ValueEncoder;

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

import data.api.ApiService;

import utils.AppUtils;



public class ExchangeTransactionFragment extends Fragment {
    public RecyclerView transactionList;
    public TextView loadingText;
    public ApiService api;
    public LoadingDialogHelper adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.pritador.game.eight.R.layout.exchange_fragment_layout, container, false);
        transactionList = (RecyclerView) view.findViewById(com.pritador.game.eight.R.id.rvExchangeTransaction);
        loadingText = (TextView) view.findViewById(com.pritador.game.eight.R.id.tvExchangeLoad);
        adapter = new LoadingDialogHelper(getActivity());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full headers and bodies of both requests and responses.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson tolerates some malformed JSON instead of failing the parse.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converters in the order they were added, so the scalars converter takes
        // String results as raw text before Gson sees them.
        api = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://api.example/"))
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
        // Runs on every resume, so returning to the fragment requests the history again.
        try {
            // Null when nothing is stored under "sp_emp_id".
            String employeeId = (AppUtils.getPrefs(getActivity())).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();
            // Both arguments pass through encoder.encode and then ValueEncoder.toText; enqueue
            // sends the call asynchronously.
            api.getExchangeHistory(ValueEncoder.toText(encoder.encode(employeeId)), ValueEncoder.toText(encoder.encode("win")))
                    .enqueue(new ExchangeHistoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
