package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import common.Helpers;
import data.api.ApiService;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that requests lottery history every time it resumes.
 */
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
        // This field holds a LoadingDialogHelper, not a list adapter.
        this.adapter = new LoadingDialogHelper(getContext());
        z9.a httpLogger = new z9.a();
        l9.e0_2.a newClientBuilder = Helpers.newClientBuilder(httpLogger, z9.a.a_2.BODY, httpLogger);
        l9.e0_2 httpClient = new l9.e0_2(newClientBuilder);
        b8.o_2 requestConfig = b8.o_2.l;
        z7.x_2 cacheMode = z7.x_2.DEFAULT;
        z7.c_2 converterMode = z7.c_2.IDENTITY;
        z7.e_2 serviceConfig = new z7.e_2(requestConfig, converterMode, new HashMap<>(), false, false, false, true, false, true, false, cacheMode, Helpers.buildInterceptors(new ArrayList<>(), new ArrayList<>()));
        ga.o_2.b newRetrofitBuilder = Helpers.newRetrofitBuilder("https://service.example/");
        ia.k_2 defaultConverter = new ia.k_2();
        ha.a newCallFactory = Helpers.newCallFactory(newRetrofitBuilder.d, defaultConverter, serviceConfig);
        // onResume always runs after onCreateView, so apiService is set before its first use
        // there.
        this.apiService = (ApiService) Helpers.createService(newRetrofitBuilder.d, newCallFactory, newRetrofitBuilder, httpClient, ApiService.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            q1.a with = (q1.a) AppUtils.getPrefs(getContext());
            // Null when no ID was stored. An exception from any step below is only printed, and no
            // request goes out.
            String value = with.getString("sp_emp_id", null);
            ValueDecoder encryptorUtil = new ValueDecoder();
            // A new request is sent on every resume, so returning to this fragment fetches the
            // history again.
            this.apiService.getLotteryHistory(ValueDecoder.decodeValue(encryptorUtil.encodeValue(value)), ValueDecoder.decodeValue(encryptorUtil.encodeValue("win"))).D(new LotteryHistoryCallback2(LotteryTransactionFragment2.this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
