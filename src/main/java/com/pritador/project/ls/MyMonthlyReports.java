/*
 * Screen where the user picks two dates, requests the reports between them, and sees them in a
 * list. setDate and setDateFrom write the static fromDate and toDate strings as yyyy-MM-dd and
 * show them in their labels. Show_Result sends both dates with the stored employee id, and the
 * reply goes to MyMonthlyReportsCallback. parseReports turns a JSON reply into MonthlyReports
 * items and hands them to showReports, which fills the RecyclerView or shows the empty text.
 * Because both dates are static, they outlive a single instance of the screen within the process.
 */
package com.pritador.project.ls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.MonthlyReports;

import app.ui.MonthlyReportsAdapter;
import app.ui.MyMonthlyReportsCallback;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.api.ApiService;

public class MyMonthlyReports extends AppCompatActivity {

    public TextView fromDateView, toDateView, emptyView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MonthlyReportsAdapter reportsAdapter;
    public ProgressDialog progressDialog;

    /**
     * Null until the matching date picker sets it; shared by every instance of the screen.
     */
    public static String fromDate;
    public static String toDate;

    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_reports);
        getSupportActionBar().hide();
        fromDateView = (TextView) findViewById(R.id.guest_details_date_tv);
        toDateView = (TextView) findViewById(R.id.guest_details_time_tv);
        emptyView = (TextView) findViewById(R.id.live_orders_info_tv_month);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_in_month);

        // Builds the API client with request logging
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies for every call made through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient parsing accepts JSON that strict Gson would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        // The scalars converter comes first, so endpoints typed as String get the raw body, and
        // Gson handles other types.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        api = retrofitBuilder.client(client).build().create(ApiService.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("getting Transaction........");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    public void back(View view){
        finish();
    }

    public void setDate(View view) {
        // The picker works in Indian Standard Time, so its starting day and its latest allowed day
        // are today in that zone.
        final TimeZone timeZone = TimeZone.getTimeZone("Asia/Calcutta");
        final Calendar c = new GregorianCalendar(timeZone);
        DatePickerDialog datePickerDialog = new DatePickerDialog(MyMonthlyReports.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = new GregorianCalendar(timeZone);
                // Only year, month and day are set, and monthOfYear is zero-based: the third month
                // arrives as 2 and is formatted as 03.
                c.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                df.setTimeZone(timeZone);
                SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                date1.format(c.getTime());

                // Despite the method name, this handler fills fromDate and the From Date label.
                fromDate = df.format(c.getTime());

                // Renders a plain label line above the chosen date in bold.
                fromDateView.setText(
                        Html.fromHtml("<font color='#FFFFFF'>From Date</font>" +
                                "<font color='white'><br /><b>" + df.format(c.getTime()) + "</b> </font>"), TextView.BufferType.SPANNABLE);


            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // The current instant is the limit, so no day after today can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(c.getTime().getTime());
        datePickerDialog.show();
    }

    /**
     * Mirror of setDate that fills toDate and the To Date label.
     */
    public void setDateFrom(View view) {
        final TimeZone timeZone = TimeZone.getTimeZone("Asia/Calcutta");
        final Calendar c = new GregorianCalendar(timeZone);
        DatePickerDialog datePickerDialog = new DatePickerDialog(MyMonthlyReports.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = new GregorianCalendar(timeZone);
                c.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                df.setTimeZone(timeZone);
                SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                date1.format(c.getTime());

                // The same formatting as in setDate, so both dates reach the server in one format.
                toDate = df.format(c.getTime());
                toDateView.setText(
                        Html.fromHtml("<font color='#FFFFFF'>To Date</font>" +
                                "<font color='white'><br /><b>" + df.format(c.getTime()) + "</b> </font>"), TextView.BufferType.SPANNABLE);

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(c.getTime().getTime());
        datePickerDialog.show();
    }

    /**
     * Reads the stored employee id and the two picked dates; if any is missing it shows a snackbar
     * instead of calling the server.
     */
    public void Show_Result(View view) {
        final String dpId = AppUtils.getPrefs(this)
                .getString("sp_emp_id", null);
        String string = fromDate;
        String string2 = toDate;
        if (AppUtils.isNotEmpty(dpId, string, string2)) {
            if (AppUtils.isNotEmpty(dpId, string, string2)) {
                try {
                    // The try covers only exceptions thrown by this call. The reply is handled
                    // later by MyMonthlyReportsCallback.
                    api.getReports(dpId, string, string2)
                            .enqueue(new MyMonthlyReportsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else Toast.makeText(this, "Server Error!", Toast.LENGTH_SHORT).show();
        } else {
            Snackbar.make(view, "DATA NOT FOUND!", Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Static so that the callback can pass the screen in along with the raw reply text. Only a
     * Code of "200" is treated as success; optString gives "200" for either a string or a number
     * 200. Any other code shows the server's message as a toast. A JSON error, such as a success
     * reply without a data array, is only printed, and the list is left as it was.
     */
    public static void parseReports(MyMonthlyReports reports, String result) {
        try {
            JSONObject JO = new JSONObject(result);
            ArrayList<MonthlyReports> list = new ArrayList<>();
            if (JO.optString("Code").equals("200")) {
                JSONArray mainArray = JO.getJSONArray("data");
                for (int i = 0; i < mainArray.length(); i++) {
                    MonthlyReports rp = new MonthlyReports();
                    JSONObject jobj = mainArray.getJSONObject(i);
                    // optString yields an empty string for a missing key, so every field of an
                    // item is non-null.
                    rp.setBazarName(jobj.optString("bazar_name"));
                    rp.setDate(jobj.optString("date"));
                    rp.setMoney(jobj.optString("money"));
                    rp.setGameType(jobj.optString("game_type"));
                    rp.setGame(jobj.optString("game"));
                    rp.setStatus(jobj.optString("status"));
                    rp.setWinningAmount(jobj.optString("winning_amount"));
                    list.add(rp);
                    System.out.println(list.size());
                }
                // Called even when data is an empty array, which makes showReports show the empty
                // text.
                reports.showReports(list);
            } else {
                Toast.makeText(reports,""+JO.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }

    /**
     * Helper method to show loaded reports to UI.
     */
    public final void showReports(ArrayList<MonthlyReports> list) {
        // An empty list removes the adapter and shows emptyView; otherwise a new layout manager
        // and adapter replace the old ones. It touches views, so it must run on the main thread.
        if (list.size() > 0) {
            System.out.println(list.size());
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            reportsAdapter = new MonthlyReportsAdapter(this, list);
            reportsAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(reportsAdapter);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setAdapter(null);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
