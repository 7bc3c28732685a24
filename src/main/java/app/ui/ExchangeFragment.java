/*
 * Fragment that loads exchange history. onCreateView inflates the layout, finds the list and
 * load-text views, creates a LoadingDialogHelper and builds the ApiService. onResume reads the
 * stored employee id, encodes it and the fixed value "los" with ValueEncoder, and enqueues
 * getExchangeHistory. The reply is handled by an ExchangeHistoryCallback2 that receives this
 * fragment.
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


/**
 * The api client is built in onCreateView and used in onResume, which relies on it having run first.
 */
public class ExchangeFragment extends Fragment {
    public RecyclerView transactionList;
    public TextView loadText;
    public ApiService api;
    /**
     * Despite its name, this holds a LoadingDialogHelper, not a list adapter.
     */
    public LoadingDialogHelper adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.pritador.game.eight.R.layout.exchange_fragment_layout, container, false);
        this.transactionList = (RecyclerView)view.findViewById(com.pritador.game.eight.R.id.rvExchangeTransaction);
        this.loadText = (TextView)view.findViewById(com.pritador.game.eight.R.id.tvExchangeLoad);
        this.adapter = new LoadingDialogHelper(this.getActivity());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs headers and full request and response bodies for every call made through
        // this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts loosely formed JSON for converted types. String replies are handled
        // by the scalars converter, which is registered first and so is tried first.
        Gson gson = new GsonBuilder().setLenient().create();
        this.api = new Retrofit.Builder()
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
        try {
            // If no id is stored, empId is null and is still passed to encode. Any exception from
            // there on is caught below and printed.
            String empId = (AppUtils.getPrefs(this.getActivity())).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();
            String empIdParam = ValueEncoder.toText(encoder.encode(empId));
            String losParam = ValueEncoder.toText(encoder.encode("los"));
            // The request is asynchronous and its result arrives later in
            // ExchangeHistoryCallback2. Each resume sends a new request.
            api.getExchangeHistory(empIdParam, losParam).enqueue(new ExchangeHistoryCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
