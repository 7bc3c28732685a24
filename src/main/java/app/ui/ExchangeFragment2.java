package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import data.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import support.AppSupport;
import util.Helpers;

/**
 * Shows exchange history. The HTTP client and ApiService are built in onCreateView, so a0 depends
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
        // LoadingDialogHelper is created with i() as its argument, so this view setup needs i() to
        // be available.
        this.adapter = new LoadingDialogHelper(i());
        z9.a loggingInterceptor = new z9.a();
        // The logging interceptor is passed with level BODY, so request and response bodies go to
        // the log.
        l9.e0_2.a clientBuilder = Helpers.httpClientBuilder(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
        l9.e0_2 client = new l9.e0_2(clientBuilder);
        b8.o_2 excluder = b8.o_2.l;
        z7.x_2 longPolicy = z7.x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = Helpers.joinLists(new ArrayList<>(), new ArrayList<>());
        // The boolean arguments are positional. Reordering them changes the serializer's behaviour
        // without any compile error.
        z7.e_2 gson = new z7.e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false, longPolicy, factories);
        // The base URL ends in "/", and ApiService paths are resolved against it.
        ga.o_2.b retrofitBuilder = Helpers.retrofitBuilder("https://api.example/");
        ia.k_2 scalarsFactory = new ia.k_2();
        ha.a gsonFactory = Helpers.addConverters(retrofitBuilder.d, scalarsFactory, gson);
        // A new client and service are built on every onCreateView, so they do not survive the
        // view being recreated.
        this.apiService = (ApiService) Helpers.buildService(retrofitBuilder.d, gsonFactory, retrofitBuilder, client, ApiService.class);
        return inflate;
    }

    @Override
    public void a0() {
        // L is set before the request is sent.
        this.L = true;
        try {
            // The sp_emp_id default is null when the preference is missing, and that null is
            // passed to encode.
            String string = ((q1.a) AppSupport.getPrefs(i())).getString("sp_emp_id", null);
            ValueDecoder decoder = new ValueDecoder();
            // Both arguments follow the same encode, then asText path, including the literal
            // "bet".
            this.apiService.getExchangeHistory(ValueDecoder.asText(decoder.encode(string)), ValueDecoder.asText(decoder.encode("bet"))).D(new ExchangeHistoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
