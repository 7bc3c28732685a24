/*
 * Results screen. The bazar spinner picks one of three categories, sets bazarType and requests
 * that category's bazar list. parseBazarList fills bazarNames, stores each row through
 * DatabaseHelper and loads the names into dateSpinner. The result button sends the chosen name
 * with bazarType. parseResults then maps the reply into ResultResponse rows according to
 * bazarType, and showResults either shows the list or shows the empty-state views. Both static
 * parsers take the activity as a parameter, and bazarType is the state shared between sending a
 * request and reading its reply.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import data.api.ApiService;

import app.RegularBazarCallback;
import app.bazar.ResultAdapter;
import app.ResultCallback;

import com.pritador.game.eight.R;
import com.pritador.project.ls.pojo.BazarResponse;
import com.pritador.project.sg.pojo.DataItem;
import com.pritador.project.ls.pojo.ResultResponse;

import database.DatabaseHelper;

import app.ui.LoadingDialogHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class Results extends AppCompatActivity {

    public LinearLayout layoutView;
    public TextView infoText;
    public Spinner bazarSpinner;
    public ArrayList<String> categories;
    public Spinner dateSpinner;

    public RecyclerView resultList;

    public ApiService api;
    public DatabaseHelper helper;
    /**
     * Holds Regular, King Bazar or Starline Bazar. The bazar spinner sets it before each request,
     * and parseResults reads it again to choose field names, so a change between a request and its
     * reply changes how that reply is read.
     */
    public String bazarType = "Regular";
    /**
     * This same list object is handed to dropdownAdapter, so clearing or refilling it changes that
     * adapter's backing data.
     */
    public ArrayList<String> bazarNames;
    public LoadingDialogHelper progressDialog;
    public LinearLayoutManager layoutManager;
    public ResultAdapter resultAdapter;
    public ArrayAdapter<String> dropdownAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);

        getSupportActionBar().hide();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        // Uses the same client and converter order as the profile screen, with Scalars before
        // Gson.
        this.api = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(ApiService.class);

        this.layoutView = (LinearLayout) findViewById(R.id.layout_view);
        this.bazarSpinner = (Spinner) findViewById(R.id.spinner_bazar_master);
        this.categories = new ArrayList();
        this.progressDialog = new LoadingDialogHelper(this);

        this.dateSpinner = (Spinner) findViewById(R.id.date_architectureR);
        this.resultList = (RecyclerView) findViewById(R.id.result_re);
        this.infoText = (TextView) findViewById(R.id.live_orders_info_tv_result);
        this.helper = new DatabaseHelper(this);
        this.bazarNames = new ArrayList();
        // This order fixes spinner positions 0 to 2. The listener compares label text rather than
        // position, so renaming a label here must be matched there.
        this.categories.add("Regular Bazar");
        this.categories.add("King Bazar");
        this.categories.add("Star Line Bazar");

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, this.categories);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        this.bazarSpinner.setAdapter(arrayAdapter);
        // Selecting a name only prints it; nothing is requested until result is called.
        this.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("selected categaries " + adapterView.getItemAtPosition(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A spinner reports its first item once it is laid out with an adapter, so the Regular
        // Bazar branch normally runs as the screen opens.
        this.bazarSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + item);
                // Unlike the other two branches, this one does not clear bazarNames first, but
                // parseBazarList clears it on a 200 reply. The isNotEmpty test uses a fixed
                // literal.
                if (item.equals("Regular Bazar")) {
                    Results.this.bazarType = "Regular";
                    if (AppUtils.isNotEmpty("playsatta")) {
                        Results.this.progressDialog.loadingDialog.show();
                        try {
                            Results.this.api.getBazars("playsatta").enqueue(new RegularBazarCallback(Results.this));
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                } else if (item.equals("King Bazar")) {
                    Results.this.bazarNames.clear();
                    Results.this.bazarType = "King Bazar";
                    Results.this.progressDialog.loadingDialog.show();
                    try {
                        // King and Star Line both reuse RegularBazarCallback, so all three lists
                        // arrive in the same shape.
                        Results.this.api.getKingBazars().enqueue(new RegularBazarCallback(Results.this));
                    } catch (Exception e3) {
                        Results.this.progressDialog.dismissLoading();
                        e3.printStackTrace();
                    }
                } else if (item.equals("Star Line Bazar")) {
                    Results.this.bazarNames.clear();
                    // The stored value is Starline Bazar, not the label Star Line Bazar, and
                    // parseResults matches this stored spelling.
                    Results.this.bazarType = "Starline Bazar";
                    Results.this.progressDialog.loadingDialog.show();
                    try {
                        Results.this.api.getStarlineBazars().enqueue(new RegularBazarCallback(Results.this));
                    } catch (Exception e4) {
                        Results.this.progressDialog.dismissLoading();
                        e4.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * This requires a list already loaded into dateSpinner. With no items, getSelectedItem returns
     * null and nothing is requested. The selected bazar name is sent as the first argument, together
     * with the current bazarType.
     */
    public void result(View view) {
        Object selected = this.dateSpinner.getSelectedItem();
        if (selected == null) {
            return;
        }
        // The name is trimmed before the isNotEmpty check, and no loading dialog is shown for this
        // request.
        String date = selected.toString().trim();
        if (AppUtils.isNotEmpty(date)) {
            this.api.getResults(date, this.bazarType).enqueue(new ResultCallback(this));
        }
    }

    /**
     * On Code 200, it clears bazarNames and then, for each element of data, appends bazar_name and
     * inserts the row with the shri_devi icon. After the loop, a new ArrayAdapter over bazarNames
     * replaces dateSpinner's adapter. Any other Code dismisses the dialog and toasts the message.
     * getString throws for a missing field, which jumps to the catch mid-loop: names and rows
     * added before that element remain, but dateSpinner keeps its old adapter.
     */
    public static void parseBazarList(Results results, String any) {
        System.out.println("any");
        try {
            JSONObject jsonObject = new JSONObject(any);
            if (jsonObject.optString("Code").equals("200")) {
                results.bazarNames.clear();
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    new BazarResponse();
                    DataItem item = new DataItem();
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    item.setBazarName(jsonObject1.getString("bazar_name"));
                    item.setOpenTime(jsonObject1.getString("open_time"));
                    item.setCloseTime(jsonObject1.getString("close_time"));
                    item.setResult(jsonObject1.getString("result"));
                    item.setStatus(jsonObject1.getString("status"));
                    item.setIcon(R.drawable.shri_devi);
                    results.bazarNames.add(jsonObject1.getString("bazar_name"));
                    // Runs once per element on every successful reply, so reselecting a category
                    // inserts that category's rows again.
                    results.helper.insertBazar(jsonObject1.getString("bazar_name"),
                            jsonObject1.getString("open_time"),
                            jsonObject1.getString("close_time"), jsonObject1.getString("result"), R.drawable.shri_devi);
                }
                results.dropdownAdapter = new ArrayAdapter(results, R.layout.simple_spinner_dropdown_item, results.bazarNames);
                results.dropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                results.dateSpinner.setAdapter(results.dropdownAdapter);
                // The dialog shown by the spinner listener is dismissed on each of the three exit
                // paths.
                results.progressDialog.dismissLoading();
                return;
            }
            results.progressDialog.dismissLoading();
            Toast.makeText(results, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            results.progressDialog.dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * Each data element becomes a ResultResponse whose fields depend on bazarType. Regular reads
     * bazar_name, jodi_result, close_result, result_date and open_result. King and Starline put
     * result into the jodi field and time into the open field, and set no close value. For
     * example, a Starline element with result 5 and time 10:00 gives jodiResult 5 and openResult
     * 10:00. A bazarType matching none of the three adds no rows, so showResults receives an empty
     * list.
     */
    public static void parseResults(Results results, String any) {
        try {
            JSONObject jsonObject = new JSONObject(any);
            ArrayList arrayList = new ArrayList();
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    ResultResponse resultResponse = new ResultResponse();
                    if (results.bazarType.equals("Regular")) {
                        JSONObject jsonObject11 = array.getJSONObject(i);
                        resultResponse.setBazarName(jsonObject11.optString("bazar_name"));
                        resultResponse.setJodiResult(jsonObject11.optString("jodi_result"));
                        resultResponse.setCloseResult(jsonObject11.optString("close_result"));
                        // result_date and open_result use getString, so one element missing either
                        // aborts the whole parse into the catch and showResults is never called.
                        // Fields read with optString fall back to an empty string instead.
                        resultResponse.setResultDate(jsonObject11.getString("result_date"));
                        resultResponse.setOpenResult(jsonObject11.getString("open_result"));
                        resultResponse.setBazarType(results.bazarType);
                        arrayList.add(resultResponse);
                        System.out.println(arrayList.size());
                    } else if (results.bazarType.equals("King Bazar")) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        resultResponse.setBazarName(jsonObject1.optString("bazar_name"));
                        resultResponse.setJodiResult(jsonObject1.optString("result"));
                        resultResponse.setResultDate(jsonObject1.getString("result_date"));
                        resultResponse.setOpenResult(jsonObject1.getString("time"));
                        arrayList.add(resultResponse);
                        resultResponse.setBazarType(results.bazarType);
                        System.out.println(arrayList.size());
                    } else if (results.bazarType.equals("Starline Bazar")) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        resultResponse.setBazarName(jsonObject1.optString("bazar_name"));
                        resultResponse.setJodiResult(jsonObject1.optString("result"));
                        resultResponse.setResultDate(jsonObject1.getString("result_date"));
                        resultResponse.setOpenResult(jsonObject1.getString("time"));
                        arrayList.add(resultResponse);
                        resultResponse.setBazarType(results.bazarType);
                        System.out.println(arrayList.size());
                    }
                }
                results.showResults(arrayList);
                return;
            }
            // A non-200 reply only toasts the message and leaves the current list as it is.
            Toast.makeText(results, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void back(View view) {
        finish();
    }

    /**
     * A non-empty list gets a new vertical layout manager and a new ResultAdapter each time, then
     * layoutView and infoText are hidden. An empty list makes both visible and leaves resultList's
     * previous adapter attached.
     */
    public final void showResults(ArrayList<ResultResponse> arrayList) {
        if (arrayList.size() > 0) {
            System.out.println(arrayList.size());
            this.layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            this.layoutManager.setOrientation(RecyclerView.VERTICAL);
            this.resultList.setLayoutManager(this.layoutManager);
            this.resultAdapter = new ResultAdapter(this, arrayList);
            this.resultAdapter.notifyDataSetChanged();
            this.resultList.setAdapter(this.resultAdapter);
            // 8 and 0 are the values of View.GONE and View.VISIBLE.
            this.layoutView.setVisibility(8);
            this.infoText.setVisibility(8);
            return;
        }
        this.infoText.setVisibility(0);
        this.layoutView.setVisibility(0);
    }
}
