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
import network.NetworkHelper;
import utils.AppUtils;

/**
 * Lists lottery transactions. onCreateView builds apiService, and a0 then uses it to request the
 * history.
 */
public class LotteryTransactionFragment extends Fragment {

    public RecyclerView transactionList;
    public TextView loadingText;
    public ApiService apiService;
    public LoadingDialogHelper lotteryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lottery_fragment_layout, container, false);
        transactionList = view.findViewById(R.id.rvLotteryTransaction);
        loadingText = view.findViewById(R.id.tvLotteryLoad);

        lotteryAdapter = new LoadingDialogHelper(i());

        // The service is built here, when the view is created, so it exists before a0 calls
        // getLotteryHistory.
        z9.a httpLogger = new z9.a();
        l9.e0_2.a builder = NetworkHelper.clientBuilder(httpLogger, z9.a.a_2.BODY, httpLogger);
        l9.e0_2 client = new l9.e0_2(builder);
        ga.o_2.b retrofitBuilder = NetworkHelper.retrofitBuilder("https://gameserver.example/");
        ia.k_2 defaultConverter = new ia.k_2();
        ha.a callFactory = NetworkHelper.gsonConverterFactory(retrofitBuilder.d, defaultConverter, new z7.e_2(b8.o_2.l, z7.c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, z7.x_2.DEFAULT, NetworkHelper.mergeLists(new ArrayList<>(), new ArrayList<>())));
        apiService = (data.api.ApiService) NetworkHelper.createService(retrofitBuilder.d, callFactory, retrofitBuilder, client, data.api.ApiService.class);
        return view;
    }

    @Override
    public void a0() {
        L = true;
        try {
            // The stored sp_emp_id and the fixed "los" are each encoded and converted to text
            // before the request. Any exception, including one from a missing id, is logged.
            String mobile = ((q1.a) AppUtils.getPreferences(i())).getString("sp_emp_id", null);
            ValueDecoder e =  new ValueDecoder();
            String enterToken = ValueDecoder.toText(e.encode(mobile));
            String token = ValueDecoder.toText(e.encode("los"));
            // The reply is handled by LotteryHistoryCallback for this fragment.
            apiService.getLotteryHistory(enterToken, token).D(new LotteryHistoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
