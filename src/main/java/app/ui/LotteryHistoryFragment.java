package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.ArrayList;
import java.util.HashMap;

import data.api.ApiService;
import helpers.AppUtils;
import utils.CommonUtils;

/**
 * Lists lottery history; the request goes out from a0 through the service built in onCreateView.
 */
public class LotteryHistoryFragment extends Fragment {

    public RecyclerView transactionList;
    public TextView loadingText;
    public ApiService apiService;
    public LoadingDialog adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lottery_fragment_layout, container, false);

        transactionList = view.findViewById(R.id.rvLotteryTransaction);
        loadingText = view.findViewById(R.id.tvLotteryLoad);

        // The adapter field holds the LoadingDialog, not a list adapter.
        adapter = new LoadingDialog(i());

        // A new logging client (body level) and a new service are built on every onCreateView.
        z9.a loggingInterceptor = new z9.a();
        l9.e0_2.a clientBuilder = AppUtils.loggingClientBuilder(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
        l9.e0_2 client = new l9.e0_2(clientBuilder);
        b8.o_2 excluder = b8.o_2.l;
        z7.x_2 longPolicy = z7.x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList factories = AppUtils.combineLists(new ArrayList<>(), new ArrayList<>());
        z7.e_2 gson = new z7.e_2(excluder, namingPolicy, map, false, false, false, true, false, true, false, longPolicy, factories);

        ga.o_2.b retrofitBuilder =
                AppUtils.newRetrofitBuilder("https://backend.example/");
        ia.k_2 scalarsFactory = new ia.k_2();
        ha.a gsonFactory = AppUtils.gsonConverterFactory(retrofitBuilder.d, scalarsFactory, gson);

        apiService = (ApiService) AppUtils.createService(retrofitBuilder.d, gsonFactory, retrofitBuilder, client, ApiService.class);

        return view;
    }


    @Override
    public void a0() {
        super.a0();
        try {
            q1.a prefs = (q1.a) CommonUtils.getPreferences(i());
            // empId is null when sp_emp_id was never stored.
            String empId = prefs.getString("sp_emp_id", null);

            ValueDecoder decoder = new ValueDecoder();

            // Both the employee id and the literal "bet" are encrypted, then encoded, before
            // sending; LotteryHistoryResponseCallback receives the reply.
            apiService.getLotteryHistory(ValueDecoder.encodeToString(decoder.encrypt(empId)), ValueDecoder.encodeToString(decoder.encrypt("bet"))).D(new LotteryHistoryResponseCallback(this));
        }
        catch (Exception ex) {
            // Any failure while building or sending the request is only logged.
            ex.printStackTrace();
        }
    }
}
