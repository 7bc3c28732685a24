package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import data.api.ApiService;

import helpers.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import utils.ErrorUtils;

/**
 * Lists exchange transactions. It builds its own HTTP client and ApiService when the view is
 * created.
 */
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
        adapter = new LoadingDialogHelper(i());
        z9.a httpLogger = new z9.a();
        // The logger uses BODY level, so full request and response bodies are logged.
        l9.e0_2.a clientBuilder = AppUtils.newClientBuilder(httpLogger, z9.a.a_2.BODY, httpLogger);

        l9.e0_2 client = new l9.e0_2(clientBuilder);

        b8.o_2 requestConfig = b8.o_2.l;
        z7.x_2 cacheMode = z7.x_2.DEFAULT;
        z7.c_2 converterMode = z7.c_2.IDENTITY;
        HashMap serviceValues = new HashMap<>();
        // Both input lists are empty, so the joined list is empty.
        ArrayList cacheHeaders = AppUtils.joinLists(new ArrayList<>(), new ArrayList<>());

        z7.e_2 serviceConfig = new z7.e_2(requestConfig,
                converterMode,
                serviceValues,
                false, false,
                false, true,
                false, true,
                false, cacheMode,
                cacheHeaders);

        ga.o_2.b retrofitBuilder = AppUtils.newRetrofitBuilder("https://api.example/");
        ia.k_2 converter = new ia.k_2();
        ha.a callFactory = AppUtils.addConverterFactories(retrofitBuilder.d, converter, serviceConfig);

        // api is assigned only here, so it stays null until onCreateView has run.
        api = (ApiService) AppUtils.createService(retrofitBuilder.d, callFactory, retrofitBuilder, client, ApiService.class);
        return view;
    }

    @Override
    public void a0() {
        L = true;
        try {
            // If the "sp_emp_id" preference is missing, null is passed on to decode.
            String employeeId = ((q1.a) ErrorUtils.getPreferences(i())).getString("sp_emp_id", null);
            ValueDecoder decoder = new ValueDecoder();
            // Both the id and the literal "win" are decoded and turned into text before the call.
            // An exception anywhere in this chain is printed and swallowed.
            api.getExchangeHistory(ValueDecoder.toText(decoder.decode(employeeId)), ValueDecoder.toText(decoder.decode("win")))
                    .D(new ExchangeHistoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
