/*
 * Builds a profile screen whose rows either open another screen or call the backend. onCreateView
 * inflates the layout, binds each row and attaches a click listener to it. Five rows start an
 * activity. The share and switch-user rows send a request through apiService and pass the reply to
 * a callback that holds this fragment. The HTTP client, JSON converter and API service are built
 * at the end of onCreateView, and the two network listeners read apiService only after the view
 * has been returned.
 */
package com.pritador.project.ls.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b9.e0_2;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityBankDetails;
import com.pritador.project.ls.DailyBhav;
import com.pritador.project.ls.HowToPlay;
import com.pritador.project.ls.WalletsReport;
import com.pritador.project.ls.paymero.LiveResultActivity;

import java.util.ArrayList;
import java.util.HashMap;

import n7.e_2;
import n7.x_2;

import p7.o_2;

import y7.LoadingDialog;

import y9.k_2;

import g8.EmployeeIdCallback;
import g8.ShareCallback;

import h8.AppUtils;

import i8.ApiService;

public class ProfileFragment extends Fragment {

    /**
     * The fields are public, so the callbacks that receive this fragment can reach them, for
     * example progressDialog.
     */
    public TextView appVersionText;
    public LoadingDialog progressDialog;
    public ApiService apiService;
    public LinearLayout shareLayout;
    public LinearLayout privacyPolicyLayout, bankDetailsLayout;
    public LinearLayout howToPlayLayout;
    public LinearLayout switchUserLayout;
    public LinearLayout bhavMoreLayout;

    public LinearLayout liveResultLayout;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.profile_layout, container, false);

        appVersionText = rootView.findViewById(R.id.txt_app_version);
        bankDetailsLayout = rootView.findViewById(R.id.bank_l_l);
        // One loading dialog is created per view and reused by every share tap.
        progressDialog = new LoadingDialog(m());
        privacyPolicyLayout = rootView.findViewById(R.id.privacy_policy_l_l);

        howToPlayLayout = rootView.findViewById(R.id.how_tv_more);
        shareLayout = rootView.findViewById(R.id.share_linear);
        switchUserLayout = rootView.findViewById(R.id.switch_user_tv);
        liveResultLayout = rootView.findViewById(R.id.llCheckLiveResult);
        bhavMoreLayout = rootView.findViewById(R.id.bhav_more);
        // The version label is fixed text here rather than read from the installed package.
        appVersionText.setText("App Version 22.8");

        bankDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(m(), ActivityBankDetails.class);
                startActivity(intent);
            }
        });

        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row opens the wallets report screen.
                Intent intent = new Intent(m(), WalletsReport.class);
                startActivity(intent);
            }
        });

        howToPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(m(), HowToPlay.class);
                startActivity(intent);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before the request goes out so the user sees progress while
                // ShareCallback waits. Nothing in this listener hides it again.
                progressDialog.dialog.show();
                // apiService is assigned at the end of onCreateView, which returns before any
                // click can arrive, so it is already set when this runs.
                apiService.getShareData("playsatta").D(new ShareCallback(ProfileFragment.this));
            }
        });

        switchUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // The stored employee id defaults to null when the key is absent, and that
                    // null is passed to switchUser unchanged.
                    String emp_id = ((c1.a) AppUtils.getPreferences(m()))
                            .getString("sp_emp_id", null);

                    apiService.switchUser(emp_id).D(new EmployeeIdCallback(ProfileFragment.this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        liveResultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(m(), LiveResultActivity.class);
                startActivity(intent);
            }
        });

        // bhav more
        bhavMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(m(), DailyBhav.class);
                startActivity(intent);
            }
        });

        // HTTP client with a logging interceptor, JSON setup and the API service
        p9.a loggingInterceptor = new p9.a();
        // The logging interceptor is set to NONE, so request and response bodies are not logged.
        e0_2.a clientBuilder = x1.a.Q(loggingInterceptor, p9.a.a_2.NONE, loggingInterceptor);
        e0_2 httpClient = new e0_2(clientBuilder);
        o_2 excluder = o_2.d;
        x_2 longPolicy = x_2.DEFAULT;
        n7.c_2 namingPolicy = n7.c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = x1.a.O(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false, longPolicy, factories);
        // Every request made through apiService resolves against this base URL.
        w9.o_2.b retrofitBuilder = x1.a.R("https://service.example/");
        k_2 adapterFactory = new k_2();
        x9.a converterFactory = x1.a.T(retrofitBuilder.d, adapterFactory, gson);
        // A new client and service are built on each onCreateView call, so recreating the view
        // replaces apiService.
        apiService = (ApiService) x1.a.n(retrofitBuilder.d, converterFactory, retrofitBuilder, httpClient, ApiService.class);

        return rootView;

    }

}
