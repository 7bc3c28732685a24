/*
 * Builds the profile screen by inflating a layout, binding its rows and text views, and giving
 * each row a click listener. Most rows start another activity with an explicit intent. The share
 * row shows a loading dialog and calls the API, and the switch-user row reads a stored id and
 * sends a logout request. The greeting and phone text come from the app preferences. The
 * Retrofit-backed API service is built last in onCreateView, so every network call depends on that
 * view having been created first.
 */
package com.pritador.project.sg.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import data.api.ApiService;

import callbacks.LogoutCallback;
import callbacks.ShareCallback;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityBankDetails;
import com.pritador.project.sg.ActivityNoticeBoard;
import com.pritador.project.sg.ActivityWebView;
import com.pritador.project.sg.ContactUs;
import com.pritador.project.ls.DailyBhav;
import com.pritador.project.sg.HowToPlay;
import com.pritador.project.ls.MyMonthlyReports;
import com.pritador.project.ls.WalletsReport;
import com.pritador.project.ls.paymero.LiveResultActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.content.SharedPreferences;

import app.ui.LoadingDialogHelper;

import utils.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fields are public, so code handed this fragment, such as the share and logout callbacks, can
 * read them.
 */
public class ProfileFragment extends Fragment {

    public LinearLayout profileLayout, bankLayout, reportsLayout, aboutLayout, privacyPolicyLayout, howToPlayLayout, winnerOfTheDayLayout, noticeBoardLayout, shareLayout, switchUserLayout, contactUsLayout, liveResultLayout, bhavMoreLayout;
    public TextView usernameText, mobileText, locationText, appVersionText;
    /**
     * This stays null until the end of onCreateView; the share and switch-user listeners read it
     * only when tapped, which can happen only after the view is returned.
     */
    public ApiService apiService;
    /**
     * A new helper is created with each view; this class only shows its dialog and never dismisses
     * it.
     */
    public LoadingDialogHelper progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);

        mobileText = root.findViewById(R.id.txt_mobile);
        winnerOfTheDayLayout = root.findViewById(R.id.layout_winner_of_the_day);
        locationText = root.findViewById(R.id.txt_location);
        appVersionText = root.findViewById(R.id.txt_app_version);
        usernameText = root.findViewById(R.id.txt_username);
        noticeBoardLayout=root.findViewById(R.id.layout_notice_board);

        bankLayout=root.findViewById(R.id.bank_l_l);
        progressDialog = new LoadingDialogHelper(getActivity());
        profileLayout = root.findViewById(R.id.profile_linear_l);
        reportsLayout =  root.findViewById(R.id.reports_l_l);
        aboutLayout =   root.findViewById(R.id.about_jodi_panel);
        aboutLayout =   root.findViewById(R.id.about_panel);
        privacyPolicyLayout = root.findViewById(R.id.privacy_policy_l_l);
        howToPlayLayout = root.findViewById(R.id.how_tv_more);
        shareLayout = root.findViewById(R.id.share_linear);
        switchUserLayout = root.findViewById(R.id.switch_user_tv);
        contactUsLayout = root.findViewById(R.id.contact_us_tv);
        liveResultLayout = root.findViewById(R.id.llCheckLiveResult);
        bhavMoreLayout = root.findViewById(R.id.bhav_more);
        // The version label is a fixed string rather than package info, so it has to be edited by
        // hand whenever the version changes.
        appVersionText.setText("App Version 23.0");

        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ActivityBankDetails.class);
                startActivity(intent);
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No action assigned to this entry.
            }
        });

        reportsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), MyMonthlyReports.class);
                startActivity(intent);
            }
        });

        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), WalletsReport.class);
                startActivity(intent);
            }
        });

        howToPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), HowToPlay.class);
                startActivity(intent);
            }
        });

        winnerOfTheDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No action assigned to this entry.
            }
        });

        noticeBoardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ActivityNoticeBoard.class);
                startActivity(intent);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request is queued, so it is already visible while
                // the asynchronous call runs; ShareCallback receives this fragment.
                progressDialog.loadingDialog.show();
                apiService.getAppDownload("playsatta").enqueue(new ShareCallback(ProfileFragment.this));
            }

        });

        switchUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at tap time rather than cached, so it reflects the currently
                // stored user; a missing key makes getString return null, and null is passed to
                // logout.
                SharedPreferences pref= AppUtils.getPrefs(getActivity());
                String empId= pref.getString("sp_emp_id",null);
                logout(empId);
            }
        });

        contactUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ContactUs.class);
                startActivity(intent);
            }
        });

        liveResultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), LiveResultActivity.class);
                startActivity(intent);
            }
        });

        bhavMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), DailyBhav.class);
                startActivity(intent);
            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ActivityWebView.class);
                intent.putExtra("type", "chart");
                startActivity(intent);
            }
        });


        // The profile text is read from preferences on every onCreateView, so a recreated view
        // picks up a changed user.
        SharedPreferences pref= AppUtils.getPrefs(getActivity());
        String empId= pref.getString("sp_emp_id",null);
        usernameText.setText(AppUtils.stringBuilder("Hi , ").append(pref.getString("sp_emp_name",null)).toString());
        mobileText.setText(AppUtils.stringBuilder(" +91 - ").append(pref.getString("sp_emp_contact",null)).toString());
        locationText.setText("");

        // Builds the HTTP client and the API service used by the share and switch-user actions.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BODY level logs full request and response headers and bodies for every call made through
        // this client.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logger).build();
        // Lenient mode lets Gson accept malformed JSON, such as unquoted names or single-quoted
        // strings, instead of throwing.
        Gson serviceConfig = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        // Retrofit tries converter factories in the order they were added, so String and primitive
        // bodies go to the scalars converter and everything else falls through to Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(serviceConfig));
        // A new OkHttpClient and Retrofit instance is built each time the view is created.
        apiService = retrofitBuilder.client(httpClient).build().create(ApiService.class);

        return root;
    }


    /**
     * Only exceptions thrown while creating or queuing the call are caught here; the request's
     * success or failure arrives asynchronously at LogoutCallback.
     */
    private void logout(String id) {
        try {
            apiService.logout(id).enqueue(new LogoutCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
