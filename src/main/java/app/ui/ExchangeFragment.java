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
import util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The api client is built in O and used in a0, so a0 relies on O having run first.
 */
public class ExchangeFragment extends Fragment {
    public RecyclerView transactionList;
    public TextView loadText;
    public ApiService api;
    public LoadingDialogHelper adapter;

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.pritador.game.eight.R.layout.exchange_fragment_layout, container, false);
        this.transactionList = (RecyclerView)view.findViewById(com.pritador.game.eight.R.id.rvExchangeTransaction);
        this.loadText = (TextView)view.findViewById(com.pritador.game.eight.R.id.tvExchangeLoad);
        this.adapter = new LoadingDialogHelper(this.i());
        z9.a loggingInterceptor = new z9.a();
        l9.e0_2.a clientBuilder = AppUtils.buildLoggingClient(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
        l9.e0_2 client = new l9.e0_2(clientBuilder);
        b8.o_2 excluder = b8.o_2.l;
        z7.x_2 longPolicy = z7.x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap commonHeaders = new HashMap<>();
        ArrayList factories = AppUtils.combineLists(new ArrayList<>(), new ArrayList<>());
        z7.e_2 gson = new z7.e_2(excluder, namingPolicy, commonHeaders, false, false, false, true, false, true, false, longPolicy, factories);
        ga.o_2.b httpRequestBuilder = AppUtils.retrofitBuilder("https://api.example/");
        ia.k_2 stringConverter = new ia.k_2();
        ha.a builder = AppUtils.addConverters(httpRequestBuilder.d, stringConverter, gson);
        // A new api instance is built on every call to O; it is not shared across fragments.
        this.api = (ApiService) AppUtils.createService(httpRequestBuilder.d, builder, httpRequestBuilder, client, ApiService.class);
        return view;
    }

    @Override
    public void a0() {
        this.L = true;
        try {
            // sp_emp_id defaults to null when absent, and that value is encrypted as is.
            String empId = ((q1.a) CommonUtils.getPreferences(this.i())).getString("sp_emp_id", null);
            Decryptor decryptor = new Decryptor();
            // Both parameters are encrypted and then hex-encoded. The literal "los" goes through
            // the same steps.
            String empIdParam = Decryptor.toHex(decryptor.encrypt(empId));
            String losParam = Decryptor.toHex(decryptor.encrypt("los"));
            api.getExchangeHistory(empIdParam, losParam).D(new ExchangeHistoryCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
