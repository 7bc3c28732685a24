/*
 * Screen for placing one double patti bid: the user picks a patti from an autocomplete list, a
 * date from a spinner, Open or Close, and an amount. onCreate reads the stored user id, builds the
 * API service and starts three requests, for the patti list, the dates and the wallet. The static
 * handlers take each reply's JSON text with the activity and fill the shared pattiList, dates and
 * wallet fields. Picking a date enables or disables the Open and Close radios from that date's
 * game types. place_bet_double checks the inputs, builds a UserBid and submits it, and
 * onLinResponse shows the server message in a popup.
 */
package com.pritador.project.ls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import b9.e0_2;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import e.f_2;

import h8.AppUtils;

import i8.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import u7.BidCallback;
import u7.DatesCallback;
import u7.PattiCallback;
import u7.PopupCloseListener;
import u7.WalletCallback;

import x1.ApiUtils;

import y7.LoadingDialog;

import y9.k_2;

public class DoublePattiGame extends f_2 {
    public ApiService apiService;
    /**
     * Filled by onPattiResponse and never cleared, so every reply appends to the suggestions
     * offered by pattiAutoComplete.
     */
    public ArrayList<String> pattiList = new ArrayList<>();
    public ArrayAdapter pattiAdapter;
    /**
     * Rebuilt on each place_bet_double call: it is cleared, then holds at most the one Game made
     * from the current inputs.
     */
    public ArrayList<Game> bids = ApiUtils.newGameList();
    /**
     * Filled by onDatesResponse; the spinner listener searches it by date text to find the game
     * types of the selected date.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();
    public ArrayAdapter dateAdapter;
    /**
     * Both come from the launching Intent: bidName (extra bid) is the title, picks the patti list
     * and becomes the bazar name, while gameName (extra name) picks the dates.
     */
    public String gameName, bidName;
    public LoadingDialog loadingDialog;
    public TextView walletText;
    public EditText amountEdit;
    public RadioButton openRadio, closeRadio;

    public AutoCompleteTextView pattiAutoComplete;
    public Spinner dateSpinner;
    public TextView titleText;
    public RelativeLayout popupAnchor;
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_patti);
        loadingDialog=new LoadingDialog(DoublePattiGame.this);
        c1.a sharpref= (c1.a) AppUtils.getPrefs(DoublePattiGame.this);
        String userId= sharpref.getString("sp_emp_id", null);
        String username=sharpref.getString("sp_emp_name", null);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 okHttpClient = new e0_2(clientBuilder);
        HashMap map = new HashMap<>();
        ArrayList factories = ApiUtils.factoryList(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(o_2.d, c_2.IDENTITY, map, false, false, false, true, false, true, false, x_2.DEFAULT, factories);
        w9.o_2.b retrofitBuilder = ApiUtils.builderForUrl("https://server.example/");
        x9.a converterFactory = ApiUtils.createConverterFactory(retrofitBuilder.d, new k_2(), gson);
        // This is the only apiService instance; every request in onCreate and in placeBid goes
        // through it.
        apiService = (ApiService) ApiUtils.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, okHttpClient, ApiService.class);

        titleText=(TextView)findViewById(R.id.text_v_game_app_double);

        popupAnchor = findViewById(R.id.linear_one_double);
        pattiAutoComplete=(AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1_double);

        dateSpinner=(Spinner)findViewById(R.id.date_architecture_double);
        walletText=(TextView)findViewById(R.id.text_v_wallet_double_game);
        amountEdit=(EditText)findViewById(R.id.amount_edt_double);
        RadioGroup radioGroup=(RadioGroup)findViewById(R.id.radio_group_r);
        openRadio=(RadioButton)findViewById(R.id.open_rd);
        closeRadio=(RadioButton)findViewById(R.id.close_rd);
        Intent intent=getIntent();
        bidName=intent.getStringExtra("bid");
        String open=intent.getStringExtra("open");
        String close=intent.getStringExtra("close");
        gameName=intent.getStringExtra("name");

        // Both extras must be present, because the title, the patti list and the dates all depend
        // on them; otherwise only a toast is shown and neither list is loaded.
        if(AppUtils.isNotEmpty(gameName,bidName)){
            titleText.setText(bidName);
            try {
                apiService.getPattiList(bidName).D(new PattiCallback(DoublePattiGame.this));
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                apiService.getDates(gameName).D(new DatesCallback(DoublePattiGame.this));
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            Toast.makeText(DoublePattiGame.this, "GameName not Found!",Toast.LENGTH_SHORT).show();
        }

        if(AppUtils.isNotEmpty(userId)){

            try {
                // The dialog is shown just before the wallet request; no code in this class hides
                // it.
                loadingDialog.dialog.show();
                try {
                    apiService.getWallet(userId).D(new WalletCallback(DoublePattiGame.this));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Shows suggestions as soon as the field gains focus rather than after typing; until
        // onPattiResponse installs an adapter there is nothing to show.
        pattiAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    pattiAutoComplete.showDropDown();
                }
            }
        });


        // Compares the selected spinner text with each entry's getDate1. Every match sets both
        // radios, so if the same date appears twice, the last matching entry decides.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selection = adapterView.getItemAtPosition(i).toString();
                ApiUtils.printLabeled("selected categaries ", selection, System.out);
                for(DatesResponse dates1:dates){
                    if(dates1.getDate1().equals(selection)){

                        // printAndCheckOpenType is given this entry and the marker text NULL; when
                        // it returns true, Open is shown in the error color and disabled, just as
                        // the game_type2 check below does for Close.
                        if(ApiUtils.printAndCheckOpenType(dates1, ApiUtils.startLog("dff"), System.out,"NULL")){
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        }else{
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }

                        // Compares against the literal text NULL, not a Java null; a date whose
                        // game_type2 has that text cannot take a Close bid.
                        if (dates1.getGameType2().equals("NULL")){
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);
                        }else{
                            closeRadio.setTextColor(getResources().getColor(R.color.green));
                            closeRadio.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }



    /**
     * Only a Code of "200" passes the data text to showWallet; any other code toasts the message,
     * and bad JSON is only printed, so walletText keeps its old value.
     */
    public static void onWalletResponse(DoublePattiGame activity, String response) {
        try {

            JSONObject jsonObject=new JSONObject(response);
            if(jsonObject.optString("Code").equals("200")){
                String userWallet=jsonObject.optString("data");
                System.out.println(userWallet);
                activity.showWallet(userWallet);
            }else{
                Toast.makeText(activity,""+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each data item's patti to pattiList, then installs a new adapter over that list with
     * threshold 1, so one typed character starts filtering. Example: data
     * [{"patti":"112"},{"patti":"113"}] adds two entries. getString throws when an item lacks
     * patti; that skips the adapter step, but entries added before it stay in the list.
     */
    public static void onPattiResponse(DoublePattiGame activity, String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            if(jsonObject.optString("Code").equals("200")){
                JSONArray data=jsonObject.getJSONArray("data");
                for(int i=0;i<data.length();i++){
                    JSONObject jsonObject1=data.getJSONObject(i);
                    String patti =jsonObject1.getString("patti");



                    activity.pattiList.add(patti);
                    System.out.println(activity.pattiList.size());
                }

                activity.pattiAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, activity.pattiList);
                activity.pattiAutoComplete.setAdapter(activity.pattiAdapter);
                activity.pattiAutoComplete.setThreshold(1);
            }else{
                Toast.makeText(activity,""+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one DatesResponse per data item from date, game_type1 and game_type2, all of them
     * required, and appends each to dates before showDates gets the whole list. A missing key
     * throws and ends the loop without calling showDates, so the spinner gets no new adapter, yet
     * the earlier items stay in dates.
     */
    public static void onDatesResponse(DoublePattiGame activity, String response) {
        try {

            System.out.println("any");
            JSONObject jsonObject=new JSONObject(response);
            DatesResponse datesResponse=null;
            if(jsonObject.optString("Code").equals("200")){
                JSONArray data=jsonObject.getJSONArray("data");
                for(int i=0;i<data.length();i++){
                    datesResponse =new DatesResponse();

                    JSONObject jsonObject1=data.getJSONObject(i);
                    datesResponse.setDate1(jsonObject1.getString("date"));
                    datesResponse.setGameType1(jsonObject1.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject1.getString("game_type2"));

                    activity.dates.add(datesResponse);
                    System.out.println(activity.dates.size());
                }
                activity.showDates(activity.dates);
            }else{
                Toast.makeText(activity,""+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * Treats a 200 reply as an accepted bid and shows its message in a popup. Each data item is
     * written into the same DataLin, so only the last item's id, game and money remain in it.
     * getString throws on a missing id, game or money, and that skips the popup.
     */
    public static void onLinResponse(DoublePattiGame activity, String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);

            if(jsonObject.optString("Code").equals("200")){
                String message=jsonObject.optString("message");
                DataLin dataLin=new DataLin();
                JSONArray data=jsonObject.getJSONArray("data");
                for(int i=0;i<data.length();i++){
                    JSONObject jsonObject1=data.getJSONObject(i);
                    String id=jsonObject1.getString("id");
                    String game=jsonObject1.getString("game");
                    String money=jsonObject1.getString("money");

                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);

                }
                activity.showPopup(message);

            }else{
                Toast.makeText(activity,""+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each entry's date text into a new list for the spinner; an empty dates list only
     * shows a toast and leaves the current spinner adapter in place.
     */
    public final void showDates(ArrayList<DatesResponse> dates) {
        ArrayList<String> dateList=new ArrayList<>();
        if(dates.size()>0){
            for(int i=0;i<dates.size();i++){
                dateList.add(dates.get(i).getDate1());
                System.out.println(dateList.size());
            }

            dateAdapter = new ArrayAdapter(DoublePattiGame.this, R.layout.support_simple_spinner_dropdown_item, dateList);
            dateSpinner.setAdapter(dateAdapter);
        }else{
            Toast.makeText(DoublePattiGame.this,"Date Not Found!",Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Reads the patti, amount, selected date and Open/Close choice, then works in two passes. The
     * first pass turns the amount and patti into at most one Game in bids. The second checks all
     * three fields and the multiple-of-ten rule before building and submitting the UserBid. With
     * no Open/Close choice the method returns before bids is touched.
     */
    public void place_bet_double(View view) {

        String pattiNumber=pattiAutoComplete.getText().toString().trim();
        String amount= ApiUtils.textOf(amountEdit);
        // With no adapter or no selection, getSelectedItem returns null; the date becomes an empty
        // string here so that the emptiness check below can report it.
        String date=dateSpinner.getSelectedItem()==null?"":dateSpinner.getSelectedItem().toString();
        c1.a sharpref= (c1.a) AppUtils.getPrefs(DoublePattiGame.this);
        String userid =sharpref.getString("sp_emp_id", null);
        String bazarName=bidName;
        String gameName1 = gameName;

        String gameType=null;
        if(openRadio.isChecked()){
            gameType="Open";
        }else if(closeRadio.isChecked()){
            gameType="Close";
        }
        if(gameType==null){
            Snackbar.j(view, "Please select Open or Close!", Snackbar.LENGTH_LONG).k();
            return;
        }



        // Clearing first keeps bids limited to the current inputs, so earlier attempts never pile
        // up.
        bids.clear();
        Game game=new Game();
        DataF dataF=new DataF();

        // An amount that fails isValidAmount gets a toast but does not stop the method; the second
        // check further down decides whether a bid is sent.
        if(AppUtils.isValidAmount(amount)){
            if(AppUtils.isNotEmpty(amount,pattiNumber)){
                ApiUtils.fillGame(dataF, pattiNumber, amount, game, dataF);

                bids.add(game);
            }else{
                bids.remove(game);
            }
        }else{
            Toast.makeText(DoublePattiGame.this,"Please Enter Value As multiple of 10",Toast.LENGTH_SHORT).show();
        }

        // total is read from the same amount field again, so the bid total equals the single bet
        // amount.
        String total= ApiUtils.textOf(amountEdit);
        if(AppUtils.isNotEmpty(pattiNumber,amount,date)){
            if (AppUtils.isMultipleOfTen(amount)) {
                UserBid userBid=new UserBid();
                // fillUserBid gets bids, the user id, the fixed app string and the game name; the
                // remaining fields are set directly after it.
                ApiUtils.fillUserBid(userBid, bids, userid, "playsatta", gameName1);
                userBid.setTotal(total);
                userBid.setBazar_name(bazarName);
                userBid.setDate(date);

                userBid.setGame_type(gameType);
                placeBid(userBid);

            } else {
                Snackbar.j(view, "Please select amount Multiple of 10!", Snackbar.LENGTH_LONG).k();
            }
        }else{
            Snackbar.j(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).k();
        }
    }

    public final void placeBid(UserBid userBid) {
        try {
            // The reply goes to BidCallback; only exceptions raised while issuing the call are
            // caught here.
            apiService.submitBid(userBid).D(new BidCallback(DoublePattiGame.this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the balance text even when it is empty, but stores it under sp_wallet only when it is
     * non-empty, so an empty reply never overwrites a saved balance.
     */
    public final void showWallet(String userWallet) {
        System.out.println(userWallet);

        walletText.setText(userWallet);
        if(AppUtils.isNotEmpty(userWallet)){
            c1.a.a_2 editor=(c1.a.a_2)((c1.a) AppUtils.getPrefs(DoublePattiGame.this)).edit();
            ApiUtils.putString(editor, "sp_wallet", userWallet);

        }else{
            Toast.makeText(DoublePattiGame.this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Inflates popup_window with the message and centers it over popupAnchor. A new window is
     * created on every call and kept in popupWindow, and the close button gets a
     * PopupCloseListener built with this activity.
     */
    public final void showPopup(String message) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_window, null);

        Button closeButton = popupView.findViewById(R.id.closePopupBtn);
        TextView popupText=popupView.findViewById(R.id.pop_uptext);
        popupText.setText(message);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);

        closeButton.setOnClickListener(new PopupCloseListener(DoublePattiGame.this));
    }

    public void back(View view) {
        finish();
    }

    public void clear_text_double(View view) {
        amountEdit.setText(" ");
    }
}
