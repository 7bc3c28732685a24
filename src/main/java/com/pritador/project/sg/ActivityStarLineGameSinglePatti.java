/*
 * Lets a user pick patti numbers for a star line game and submit one bid covering all of them.
 * onCreate builds the Retrofit ApiService, reads the game details from the launching intent, fills
 * the date spinner and requests the patti list and the wallet balance. The static on...Response
 * methods take the raw JSON replies and write them into views, jodiResults and the PATTI_TABLE
 * owned by databaseHelper. Tapping a digit button loads that digit's pattis from the table into
 * the digit's chip group. The entered amount times the number of chips in topChips gives the total
 * on screen. place_bet_single checks the time, amount, wallet and date, turns each topChips entry
 * into a DataF bet and sends one UserBidStarLine, while submitState blocks a second submission
 * until a failed check or onBidResponse sets it back to "no".
 */
package com.pritador.project.sg;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import data.api.ApiService;

import app.ui.LoadingDialogHelper;
import app.ui.SinglePattiChipListener3;
import app.ui.SinglePattiChipListener7;
import app.ui.SinglePattiChipToggleListener;
import app.ui.SlotTimesCallback;
import app.ui.StarLineCallback;
import app.ui.StarLineChipListener;
import app.ui.StarLineSinglePattiCallback;
import app.ui.StarLineSinglePattiChipCheckListener;
import app.ui.StarLineSinglePattiChipListener;
import app.ui.StarLineSinglePattiChipListener2;
import app.ui.StarLineSinglePattiChipListener3;
import app.ui.StarLineSinglePattiChipListener4;
import app.ui.StarLineSinglePattiChipListener5;
import app.ui.StarLineSinglePattiResponseCallback;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.JodiResponse;
import com.pritador.project.sg.pojo.UserBidStarLine;

import helpers.CommonHelpers;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;

import helper.NumberChipFactory;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;


public class ActivityStarLineGameSinglePatti extends AppCompatActivity implements View.OnClickListener {
  /**
   * Date strings offered in dateSpinner, in yyyy-MM-dd form, built in onCreate before the adapter
   * is attached.
   */
  public ArrayList<String> dateOptions;
  /**
   * Holds the list most recently returned by databaseHelper.getNumbers for whichever digit button
   * was tapped last; it is overwritten on every tap.
   */
  public ArrayList<String> digitResults;
  public EditText amountEdit;
  public LinearLayout nineLayout;
  public TextView totalText;
  public LinearLayout totalLayout;
  public LoadingDialogHelper progressDialog;
  public TextView dateText;
  public TextView timeText;
  public ArrayAdapter dropdownAdapter;
  public TextView gameNameText;
  public TextView zeroButton;
  public TextView oneButton;
  public TextView twoButton;
  public TextView threeButton;
  public TextView fourButton;
  public TextView fiveButton;
  public TextView sixButton;
  public TextView sevenButton;
  public TextView eightButton;
  public TextView nineButton;
  public RadioButton openRadio;
  public RadioButton closeRadio;
  public ChipGroup zeroChips;
  public ChipGroup oneChips;
  public ChipGroup twoChips;
  public ChipGroup threeChips;
  public ChipGroup fourChips;
  public ChipGroup fiveChips;
  public ChipGroup sixChips;
  public ChipGroup sevenChips;
  public ChipGroup eightChips;
  public ChipGroup nineChips;
  /**
   * Its child count sets the total (amount times chips), and place_bet_single turns each child's
   * text into one bet.
   */
  public ChipGroup topChips;
  public View panelView;
  public LinearLayout zeroLayout;
  public LinearLayout oneLayout;
  public LinearLayout twoLayout;
  public LinearLayout threeLayout;
  public LinearLayout fourLayout;
  public LinearLayout fiveLayout;
  public LinearLayout sixLayout;
  public LinearLayout sevenLayout;
  public LinearLayout eightLayout;
  public Spinner timeSpinner;
  public Spinner dateSpinner;
  public TextView walletText;
  /**
   * Owns the local PATTI_TABLE. onPattiListResponse refills it and the digit handlers query it one
   * digit at a time.
   */
  public NumberChipFactory databaseHelper;
  /**
   * Raised by one each time the matching digit button loads chips. Because the button is then
   * disabled, each counter stays at 0 or 1.
   */
  public int zeroClicks;
  public int oneClicks;
  public int twoClicks;
  public int threeClicks;
  public int fourClicks;
  public int fiveClicks;
  public int sixClicks;
  public int sevenClicks;
  public int eightClicks;
  public int nineClicks;
  public String gameBid;
  public String gameName;
  public String selectedTime;
  public String selectedDate;
  public String gameStatus;
  public ArrayList<String> timeOptions;
  /**
   * Bets built by place_bet_single from topChips. It is cleared before each build and also when a
   * bid fails.
   */
  public ArrayList<DataF> bets;
  public ArrayList<JodiResponse> jodiResults;
  public ArrayList<DatesResponse> datesList;
  /**
   * Submission guard holding "no" or "yes". "no" allows place_bet_single to proceed; it is set to
   * "yes" once a submission starts and back to "no" on every failed check and on a failed reply.
   */
  public String submitState;
  public ApiService apiService;

  public ActivityStarLineGameSinglePatti() {
    // selectedDate, selectedTime and gameStatus start empty here, and onCreate replaces them with
    // the intent extras. submitState starts at "no", so the first tap on place bet is accepted.
    this.timeOptions = new ArrayList<>();
    this.dateOptions = new ArrayList<>();
    this.selectedDate = "";
    this.selectedTime = "";
    this.gameStatus = "";
    new ArrayList<>();
    new ArrayList<>();
    this.bets = new ArrayList<>();
    this.jodiResults = new ArrayList<>();
    this.datesList = new ArrayList<>();
    this.submitState = "no";
    this.zeroClicks = 0;
    this.oneClicks = 0;
    this.twoClicks = 0;
    this.threeClicks = 0;
    this.fourClicks = 0;
    this.fiveClicks = 0;
    this.sixClicks = 0;
    this.sevenClicks = 0;
    this.eightClicks = 0;
    this.nineClicks = 0;
  }

  /**
   * Parses the wallet reply. A "Code" of "200" passes the "data" string to showWallet; any other
   * code toasts the server's "message". A reply that is not valid JSON only prints the stack
   * trace, and the wallet view keeps its old text.
   */
  public static void onWalletResponse(ActivityStarLineGameSinglePatti activityStarLineGameSinglePatti, String response) {
    JSONObject json;
    try {
      json = new JSONObject(response);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }
    if (json.optString("Code").equals("200")) {
      String data = json.optString("data");
      System.out.println(data);
      activityStarLineGameSinglePatti.showWallet(data);
    } else {
      Toast.makeText(activityStarLineGameSinglePatti, "" + json.optString("message"), 0).show();
    }
  }

  /**
   * Rebuilds the patti cache from the server reply, with rows carrying "akda" and "patti" strings.
   */
  public static void onPattiListResponse(ActivityStarLineGameSinglePatti activityStarLineGameSinglePatti, String response) {
    try {
      // The table is emptied before the reply is even parsed. A malformed or non-200 reply
      // therefore leaves it empty, and every digit button then shows the not-found toast.
      activityStarLineGameSinglePatti.databaseHelper.getWritableDatabase().delete("PATTI_TABLE", null, null);
      JSONObject json = new JSONObject(response);
      if (json.optString("Code").equals("200")) {
        // jodiResults is cleared only on success, so on failure it keeps the previous list even
        // though the table has been wiped.
        activityStarLineGameSinglePatti.jodiResults.clear();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
          JodiResponse jodiResponse = new JodiResponse();
          JSONObject item = data.getJSONObject(i);
          jodiResponse.setAkda(item.getString("akda"));
          jodiResponse.setPatti(item.getString("patti"));
          // Each row goes both to the local table and to jodiResults. The digit buttons read only
          // the table, through databaseHelper.getNumbers.
          activityStarLineGameSinglePatti.databaseHelper.insertPatti(item.getString("akda"), item.getString("patti"));
          activityStarLineGameSinglePatti.jodiResults.add(jodiResponse);
          System.out.println(activityStarLineGameSinglePatti.jodiResults.size());
        }
      } else {
        Toast.makeText(activityStarLineGameSinglePatti, "" + json.optString("message"), 0).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Handles the bid reply. Success hands the message to showThankYou, which dismisses the loading
   * dialog and finishes the activity once OK is tapped.
   */
  public static void onBidResponse(ActivityStarLineGameSinglePatti activityStarLineGameSinglePatti, String response) {
    try {
      JSONObject json = new JSONObject(response);
      if (json.optString("Code").equals("200")) {
        activityStarLineGameSinglePatti.showThankYou(json.optString("message"));
      } else {
        // On a rejected bid the form is reset so the user can try again. Clearing amountEdit also
        // fires its watcher, which sets the total to "0.0" as well.
        activityStarLineGameSinglePatti.submitState = "no";
        activityStarLineGameSinglePatti.progressDialog.dismissLoading();
        activityStarLineGameSinglePatti.amountEdit.setText("");
        activityStarLineGameSinglePatti.bets.clear();
        activityStarLineGameSinglePatti.totalText.setText("0.0");
        Toast.makeText(activityStarLineGameSinglePatti, "" + json.optString("message"), 0).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // On unparseable JSON the guard and bet list are reset, but the amount and total are kept,
      // unlike the rejected case above.
      activityStarLineGameSinglePatti.submitState = "no";
      activityStarLineGameSinglePatti.progressDialog.dismissLoading();
      activityStarLineGameSinglePatti.bets.clear();
    }
  }

  /**
   * Recomputes the total as amount times the number of chips in topChips. The index is advanced
   * through CommonHelpers.showTotalAndNext, which also receives the running sum and the total view.
   */
  public static void showTotal(ActivityStarLineGameSinglePatti activityStarLineGameSinglePatti) {
    // With no chips in topChips the loop body never runs, so the total view keeps its text and its
    // visibility is not changed.
    int amount = CommonHelpers.intOf(activityStarLineGameSinglePatti.amountEdit);
    int sum = 0;
    for (int i = 0; i < activityStarLineGameSinglePatti.topChips.getChildCount();
        i = CommonHelpers.showTotalAndNext(sum, activityStarLineGameSinglePatti.totalText, i, 1)) {
      sum += amount;
      activityStarLineGameSinglePatti.totalLayout.setVisibility(View.VISIBLE);
      activityStarLineGameSinglePatti.totalText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shows the server message in a non-cancelable dialog. Only the OK button closes it, and it also
   * finishes the activity, so a successful bid always leaves this screen.
   */
  public final void showThankYou(String message) {
    this.progressDialog.dismissLoading();
    final ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
    View inflate = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(inflate);
    final AlertDialog dialog = builder.create();
    dialog.show();
    dialog.setCancelable(false);
    ((TextView) inflate.findViewById(R.id.txt_message)).setText(message);
    ((TextView) inflate.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {

      public void onClick(View view) {
        dialog.dismiss();
        ActivityStarLineGameSinglePatti.this.finish();
      }
    });
  }

  public final void showWallet(String str) {
    System.out.println(str);
    // The text is set even when empty. place_bet_single later parses this view with
    // CommonHelpers.doubleOf to compare the balance against the total.
    this.walletText.setText(str);
    // Only a non-empty balance is saved under "sp_wallet"; an empty one keeps the previously
    // stored value and shows a toast.
    if (AppUtils.isNotEmpty(str)) {
      SharedPreferences sharePrefs = AppUtils.getPrefs(this);
      CommonHelpers.putAndApply(sharePrefs.edit(), "sp_wallet", str);
      return;
    }
    Toast.makeText(this, "Wallet Balance not Found!", 0).show();
  }

  /**
   * Builds one checkable chip per patti string for digit 0 and attaches SinglePattiChipListener3.
   * Each of the other digit groups follows the same steps with its own listener class.
   */
  public final void addZeroChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      zeroChips.setVisibility(View.VISIBLE);
      // The chip was created just above and is not yet a child of zeroChips, so this call finds
      // nothing to remove.
      zeroChips.removeView(chip);
        chip.setOnCheckedChangeListener(new SinglePattiChipListener3(this, chip));

      zeroChips.addView(chip);
    }
  }

  /**
   * Same construction as addZeroChips for digit 1. The listener is set after the chip is added, so
   * adding it fires no check event.
   */
  public final void addOneChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      oneChips.addView(chip);
      oneChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new StarLineSinglePattiChipListener5(this, chip));
    }
  }

  /**
   * Chip builder for digit 2, using SinglePattiChipListener7.
   */
  public final void addTwoChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      twoChips.addView(chip);
      twoChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new SinglePattiChipListener7(this, chip));
    }
  }

  /**
   * Chip builder for digit 3, using StarLineSinglePattiChipCheckListener.
   */
  public final void addThreeChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      threeChips.addView(chip);
      threeChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new StarLineSinglePattiChipCheckListener(this, chip));
    }
  }

  /**
   * Chip builder for digit 4, using StarLineSinglePattiChipListener.
   */
  public final void addFourChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      fourChips.addView(chip);
      fourChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new StarLineSinglePattiChipListener(this, chip));
    }
  }

  /**
   * Chip builder for digit 5, using StarLineChipListener.
   */
  public final void addFiveChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      fiveChips.addView(chip);
      fiveChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new StarLineChipListener(this, chip));
    }
  }

  /**
   * Chip builder for digit 6, using StarLineSinglePattiChipListener2.
   */
  public final void addSixChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      sixChips.addView(chip);
      sixChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new StarLineSinglePattiChipListener2(this, chip));
    }
  }

  /**
   * Chip builder for digit 7, using StarLineSinglePattiChipListener3.
   */
  public final void addSevenChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      sevenChips.addView(chip);
      sevenChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new StarLineSinglePattiChipListener3(this, chip));
    }
  }

  /**
   * Chip builder for digit 8, using SinglePattiChipToggleListener.
   */
  public final void addEightChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      eightChips.addView(chip);
      eightChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new SinglePattiChipToggleListener(this, chip));
    }
  }

  /**
   * Chip builder for digit 9, using StarLineSinglePattiChipListener4.
   */
  public final void addNineChips(ArrayList<String> arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      String str = arrayList.get(i);
      Chip chip = new Chip(this, null);
      chip.setText(str);
      chip.setClickable(true);
      chip.setCheckable(true);
      nineChips.addView(chip);
      nineChips.setVisibility(View.VISIBLE);

      chip.setOnCheckedChangeListener(new StarLineSinglePattiChipListener4(this, chip));
    }
  }

  /**
   * Requests the wallet balance for the given user id. With an empty id nothing happens, not even
   * the loading dialog. Otherwise the dialog is shown first and the reply goes to
   * StarLineSinglePattiCallback.
   */
  public final void fetchWallet(String str) {
    if (AppUtils.isNotEmpty(str)) {
      try {
        this.progressDialog.loadingDialog.show();
        try {
          apiService.getWalletBalance(str).enqueue(new StarLineSinglePattiCallback(this));
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.star_line_singlepatti_ex);
    // Assumes the theme supplies an action bar; getSupportActionBar returns null otherwise, and
    // hide() would then throw.
    getSupportActionBar().hide();
    SharedPreferences sharedPrefs = AppUtils.getPrefs(this);
    // The stored user id is used for the wallet request below; place_bet_single reads it again as
    // dp_id.
    String string = sharedPrefs.getString("sp_emp_id", null);
    sharedPrefs.getString("sp_emp_name", null);
    this.progressDialog = new LoadingDialogHelper(this);
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
    // The scalars converter is registered before Gson, so endpoints declared as returning String
    // get the raw body. That raw text is what the static on...Response methods parse.
    Gson gson = new GsonBuilder().setLenient().create();
    this.apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build().create(ApiService.class);
    this.gameNameText = (TextView) findViewById(R.id.text_v_game_app_single);
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_oneS);
    this.timeSpinner = (Spinner) findViewById(R.id.spinner_time);
    this.dateSpinner = (Spinner) findViewById(R.id.spinner_date);
    this.walletText = (TextView) findViewById(R.id.text_v_wallet_single_game);
    this.amountEdit = (EditText) findViewById(R.id.amount_edt_single);
    RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_r);
    this.openRadio = (RadioButton) findViewById(R.id.open_rd);
    this.totalLayout = (LinearLayout) findViewById(R.id.linear_total);
    this.closeRadio = (RadioButton) findViewById(R.id.close_rd);
    this.gameBid = getIntent().getStringExtra("bid");
    this.gameName = getIntent().getStringExtra("name");
    this.selectedTime = getIntent().getStringExtra("time");
    this.selectedDate = getIntent().getStringExtra("date");
    // The intent must carry a "status" extra, because gameStatus.contains is called on it further
    // down.
    this.gameStatus = getIntent().getStringExtra("status");
    this.dateText = (TextView) findViewById(R.id.txt_date);
    this.timeText = (TextView) findViewById(R.id.txt_time);
    this.dateText.setText(this.selectedDate);
    this.timeText.setText(this.selectedTime);
    this.topChips = (ChipGroup) findViewById(R.id.group_top_chips);
    this.zeroChips = (ChipGroup) findViewById(R.id.group_chips_single_zero);
    this.oneChips = (ChipGroup) findViewById(R.id.group_chips_single_one);
    this.twoChips = (ChipGroup) findViewById(R.id.group_chips_single_two);
    this.threeChips = (ChipGroup) findViewById(R.id.group_chips_single_three);
    this.fourChips = (ChipGroup) findViewById(R.id.group_chips_single_four);
    this.fiveChips = (ChipGroup) findViewById(R.id.group_chips_single_five);
    this.sixChips = (ChipGroup) findViewById(R.id.group_chips_single_six);
    this.sevenChips = (ChipGroup) findViewById(R.id.group_chips_single_seven);
    this.eightChips = (ChipGroup) findViewById(R.id.group_chips_single_eight);
    this.nineChips = (ChipGroup) findViewById(R.id.group_chips_single_nine);
    this.panelView = findViewById(R.id.view_p);
    TextView textView = (TextView) findViewById(R.id.total_tv_single);
    this.totalText = textView;
    textView.setText("0.0");
    // The open/close choice is never offered on this screen, so both radio buttons are hidden.
    this.openRadio.setVisibility(View.GONE);
    this.closeRadio.setVisibility(View.GONE);
    this.zeroButton = (TextView) findViewById(R.id.zero_button);
    this.oneButton = (TextView) findViewById(R.id.one_t);
    this.twoButton = (TextView) findViewById(R.id.two_t);
    this.threeButton = (TextView) findViewById(R.id.three_t);
    this.fourButton = (TextView) findViewById(R.id.four_t);
    this.fiveButton = (TextView) findViewById(R.id.five_t);
    this.sixButton = (TextView) findViewById(R.id.six_t);
    this.sevenButton = (TextView) findViewById(R.id.seven_t);
    this.eightButton = (TextView) findViewById(R.id.eight_t);
    this.nineButton = (TextView) findViewById(R.id.nine_t);
    this.zeroLayout = (LinearLayout) findViewById(R.id.linear0);
    this.oneLayout = (LinearLayout) findViewById(R.id.linear1);
    this.twoLayout = (LinearLayout) findViewById(R.id.linear2);
    this.threeLayout = (LinearLayout) findViewById(R.id.linear3);
    this.fourLayout = (LinearLayout) findViewById(R.id.linear4);
    this.fiveLayout = (LinearLayout) findViewById(R.id.linear5);
    this.sixLayout = (LinearLayout) findViewById(R.id.linear6);
    this.sevenLayout = (LinearLayout) findViewById(R.id.linear7);
    this.eightLayout = (LinearLayout) findViewById(R.id.linear8);
    this.nineLayout = (LinearLayout) findViewById(R.id.linear9);
    this.databaseHelper = new NumberChipFactory(this);
    Calendar calendar = Calendar.getInstance();
    Date time = calendar.getTime();
    // Field 6 is Calendar.DAY_OF_YEAR. time is today and time2 is tomorrow; the second add moves
    // the calendar two more days, to three days ahead.
    calendar.add(6, 1);
    Date time2 = calendar.getTime();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    calendar.add(6, 2);
    Date time3 = calendar.getTime();
    String format = simpleDateFormat.format(time);
    String format2 = simpleDateFormat.format(time2);
    simpleDateFormat.format(time3);
    // Today is offered only while the status says the game is running for today; tomorrow is
    // always offered. For example, on 2024-05-10 a running game lists 2024-05-10 and 2024-05-11,
    // and any other status lists only 2024-05-11.
    if (this.gameStatus.contains("Running For Today")) {
      this.dateOptions.add(format);
    }
    this.dateOptions.add(format2);
    ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, this.dateOptions);
    this.dateSpinner.setAdapter(adapter);
    System.out.println(format);
    System.out.println(format2);
    if (AppUtils.isNotEmpty(this.gameName, this.gameBid)) {
      // The header shows gameBid, while gameName is what the patti list request and the bid carry.
      this.gameNameText.setText(this.gameBid);
      String name = this.gameName;
      try {
        // The patti list is fetched once per screen; the digit buttons depend on it having filled
        // PATTI_TABLE.
        this.apiService.getGamesPatti(name).enqueue(new StarLineCallback(this));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      Toast.makeText(this, "GameName not Found!", 0).show();
    }
    fetchWallet(string);
    // The total stays hidden until the amount watcher or showTotal finds at least one chip in
    // topChips.
    this.panelView.setVisibility(View.GONE);
    this.totalText.setVisibility(View.GONE);
    this.amountEdit.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable editable) {
      }

      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      // Recomputes the total on each keystroke. A zero or unparsable amount resets it to "0.0"; an
      // amount failing isValidAmount or of 10000 or more shows a toast and falls back to
      // showTotal.
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (ActivityStarLineGameSinglePatti.this.isAmountEmpty(ActivityStarLineGameSinglePatti.this.amountEdit)) {
          ActivityStarLineGameSinglePatti.this.totalText.setText("0.0");
          return;
        }
        String text = CommonHelpers.textOf(ActivityStarLineGameSinglePatti.this.amountEdit);
        if (!AppUtils.isNotEmpty(text)) {
          ActivityStarLineGameSinglePatti.this.totalText.setText("0.0");
        } else if (!AppUtils.isValidAmount(text)) {
          Toast.makeText(ActivityStarLineGameSinglePatti.this, "Bet amount should greater or equal to 5!", 0).show();
          ActivityStarLineGameSinglePatti.showTotal(ActivityStarLineGameSinglePatti.this);
        } else {
          int amount = CommonHelpers.intOf(ActivityStarLineGameSinglePatti.this.amountEdit);
          if (amount < 10000) {
            int sum = 0;
            // The text is rewritten each pass, so it ends at amount times chip count. For example,
            // amount 20 with 3 chips in topChips shows 20, 40 and finally "60"; with no chips the
            // total keeps its previous text.
            for (int i4 = 0; i4 < ActivityStarLineGameSinglePatti.this.topChips.getChildCount(); i4++) {
              sum += amount;
              if (AppUtils.isValidAmount(String.valueOf(amount))) {
                ActivityStarLineGameSinglePatti.this.totalLayout.setVisibility(View.VISIBLE);
                ActivityStarLineGameSinglePatti.this.totalText.setVisibility(View.VISIBLE);
                ActivityStarLineGameSinglePatti.this.totalText.setText(String.valueOf(sum));
              } else {
                Toast.makeText(ActivityStarLineGameSinglePatti.this, "Bet amount should greater or equal to 5!", 0).show();
                ActivityStarLineGameSinglePatti.showTotal(ActivityStarLineGameSinglePatti.this);
              }
            }
            return;
          }
          Toast.makeText(ActivityStarLineGameSinglePatti.this, "Bet amount should not be greater or equal to 10000!", 0).show();
          ActivityStarLineGameSinglePatti.showTotal(ActivityStarLineGameSinglePatti.this);
        }
      }
    });
    this.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onNothingSelected(AdapterView<?> adapterView) {
      }

      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // Stores the chosen slot. The "Select Time" entry added by the date listener is the
        // placeholder that place_bet_single refuses.
        ActivityStarLineGameSinglePatti.this.selectedTime = adapterView.getItemAtPosition(position).toString();
        System.out.println("selected categaries " + ActivityStarLineGameSinglePatti.this.selectedTime);
      }
    });
    this.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onNothingSelected(AdapterView<?> adapterView) {
      }

      // Setting the adapter makes the spinner report its first entry as selected, so the first
      // date's time slots are requested without any user tap.
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ActivityStarLineGameSinglePatti.this.selectedDate = adapterView.getItemAtPosition(i).toString();
        System.out.println("selected categaries " + ActivityStarLineGameSinglePatti.this.selectedDate);
        ActivityStarLineGameSinglePatti activity = ActivityStarLineGameSinglePatti.this;
        String bid = activity.gameBid;
        String date = activity.selectedDate;
        // The slot list is reset to just the placeholder before each request, so slots from a
        // previously chosen date are not offered for the new one.
        activity.timeOptions.clear();
        activity.timeOptions.add("Select Time");
        try {
          activity.apiService.getStarLineTimes(bid, date).enqueue(new SlotTimesCallback(activity));
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    });
  }

  /**
   * back and the other public (View) handlers below take a View argument to match layout onClick
   * attributes; none is wired up in this file.
   */
  public void back(View view) {
    finish();
  }

  public void clear_text_single(View view) {
    // Emptying the field fires the amount watcher, which resets the total to "0.0".
    this.amountEdit.setText("");
  }

  /**
   * Loads digit 8's pattis from the local table into eightChips and disables the button so the
   * same chips cannot be added twice. If the table has nothing for the digit, only a toast is
   * shown and the button stays enabled for a later retry. The other digit handlers follow the same
   * steps.
   */
  public void eight_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("8");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.eightClicks++;
      this.eightLayout.setVisibility(View.VISIBLE);
      addEightChips(this.digitResults);
      this.eightButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void five_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("5");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.fiveClicks++;
      this.fiveLayout.setVisibility(View.VISIBLE);
      addFiveChips(this.digitResults);
      this.fiveButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void four_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("4");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.fourClicks++;
      this.fourLayout.setVisibility(View.VISIBLE);
      addFourChips(this.digitResults);
      this.fourButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void nine_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("9");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.nineClicks++;
      this.nineLayout.setVisibility(View.VISIBLE);
      addNineChips(this.digitResults);
      this.nineButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void one_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("1");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.oneClicks++;
      this.oneLayout.setVisibility(View.VISIBLE);
      addOneChips(this.digitResults);
      this.oneButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void seven_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("7");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.sevenClicks++;
      this.sevenLayout.setVisibility(View.VISIBLE);
      addSevenChips(this.digitResults);
      this.sevenButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data Not Found!", 0).show();
  }

  public void six_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("6");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.sixClicks++;
      this.sixLayout.setVisibility(View.VISIBLE);
      addSixChips(this.digitResults);
      this.sixButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void three_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("3");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.threeClicks++;
      this.threeLayout.setVisibility(View.VISIBLE);
      addThreeChips(this.digitResults);
      this.threeButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void two_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("2");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.twoClicks++;
      this.twoLayout.setVisibility(View.VISIBLE);
      addTwoChips(this.digitResults);
      this.twoButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  @Override
  public void onClick(View view) {
    // The clicked view is cast to Chip, so it must be a Chip; removal only affects zeroChips.
    this.zeroChips.removeView((Chip) view);
  }

  public void update(View view) {
    // Refreshes the balance using the same stored user id as onCreate.
    fetchWallet(AppUtils.getPrefs(this).getString("sp_emp_id", null));
  }

  public void zero_tv(View view) {
    ArrayList supports = this.databaseHelper.getNumbers("0");
    this.digitResults = supports;
    if (supports.size() > 0) {
      this.zeroClicks++;
      this.zeroLayout.setVisibility(View.VISIBLE);
      addZeroChips(this.digitResults);
      this.zeroButton.setEnabled(false);
      return;
    }
    Toast.makeText(this, "Data NOt FOund!", 0).show();
  }

  public void place_bet_single(View view) {
    // Rejects the time placeholder before the guard is taken, so this early exit needs no state
    // reset.
    if (this.selectedTime == "Select Time") {
      Snackbar.make(view, "Please Select Time !!!", 0).show();
      return;
    }
    // Blocks a repeat tap while a submission is in flight. From here on, every failing check must
    // set submitState back to "no" and dismiss the dialog, or the screen stays locked.
    if ("no" != this.submitState) {
      return;
    }
    this.submitState = "yes";
    this.progressDialog.loadingDialog.show();
    if (isAmountEmpty(this.amountEdit)) {
      this.submitState = "no";
      this.progressDialog.dismissLoading();
      Snackbar.make(view, "Please Enter a Amount!", 0).show();
      return;
    }
    Double totalValue = CommonHelpers.doubleOf(this.totalText);
    Double walletValue = CommonHelpers.doubleOf(this.walletText);
    // A balance exactly equal to the total is also refused. For example, a wallet of 50.0 against
    // a total of 50.0 fails this check.
    if (walletValue <= totalValue) {
      Toast.makeText(this, "You don't have sufficient wallet amount Please Deposit your account !", 0).show();
      this.progressDialog.dismissLoading();
      this.submitState = "no";
      return;
    }
    // Checked after the wallet test, so with nothing selected a low balance produces the wallet
    // message instead of this one.
    if (this.totalText.getText().toString().equals("0.0")) {
      this.progressDialog.dismissLoading();
      this.submitState = "no";
      Toast.makeText(this, "Please Select Number !", 0).show();
      return;
    }
    int amount = CommonHelpers.intOf(this.amountEdit);
    if (!AppUtils.isValidAmount(String.valueOf(amount))) {
      this.submitState = "no";
      this.progressDialog.dismissLoading();
      Snackbar.make(view, "Bet amount should greater or equal to 5!", 0).show();
      return;
    }
    String text = this.selectedDate;
    SharedPreferences sp = AppUtils.getPrefs(this);
    // Despite the name, time holds the stored user id, which is sent as dp_id.
    String time = sp.getString("sp_emp_id", null);
    String bazarName = this.gameBid;
    String gameName = this.gameName;
    String str5 = "Select Time";


    if (this.selectedTime == str5) {
      this.submitState = "no";
      this.progressDialog.dismissLoading();
      Snackbar.make(view, "Please Select Time !!!", 0).show();
      return;
    }


    // total adds the amount once per chip, even for chips with empty text that produce no bet. For
    // example, amount 10 with 4 chips gives total 40 and four bets of "10" each.
    int total = 0;
    this.bets.clear();
    for (int i = 0; i < topChips.getChildCount(); ++i) {
      Game game = new Game();
      DataF dataF = new DataF();
      total += amount;
      System.out.println("jodi" + total);

      String chipText = CommonHelpers.textOf((Chip) this.topChips.getChildAt(i));
      CommonHelpers.printLabeled("jodi", chipText, System.out);
      // Chips with empty text are skipped; each other chip becomes one DataF carrying its text and
      // the per-chip amount, filled through CommonHelpers.fillBet.
      if (AppUtils.isNotEmpty(chipText)) {
        if (!AppUtils.isValidAmount(String.valueOf(amount))) {
          Toast.makeText(this, "Bet amount should greater or equal to 5!", 0).show();
        } else {
          CommonHelpers.fillBet(dataF, chipText, String.valueOf(amount), game, dataF);
          bets.add(dataF);
        }
      } else {
        this.bets.remove(game);
      }
    }
    // Runs after the loop, so an empty date leaves bets filled; the next attempt clears them at
    // the start of the loop.
    if (!AppUtils.isNotEmpty(text)) {
      this.submitState = "no";
      this.progressDialog.dismissLoading();
      Snackbar.make(view, "Fields Should be not empty!", 0).show();
      return;
    }

    if (!AppUtils.isValidAmount(String.valueOf(total))) {
      this.submitState = "no";
      this.progressDialog.dismissLoading();
      Snackbar.make(view, "Bet amount should greater or equal to 5!", 0).show();
      return;
    }

    final UserBidStarLine userBidStarLine = new UserBidStarLine();
    // The request carries a fixed app tag together with the slot, bazar (gameBid), date, user id,
    // game name and the bet list.
    userBidStarLine.setApp("playsatta");
    userBidStarLine.setTime(this.selectedTime);
    userBidStarLine.setBazar_name(bazarName);
    userBidStarLine.setDate(text);
    userBidStarLine.setDp_id(time);
    userBidStarLine.setGame_name(gameName);
    userBidStarLine.setList_game(this.bets);
    this.submitBid(userBidStarLine);
  }
  public final boolean isAmountEmpty(final EditText editText) {
    // Any value of zero or below counts as empty, so "0" is treated the same as a blank field.
    return CommonHelpers.intOf(editText) <= 0;
  }

  /**
   * Sends the bid; the reply goes to StarLineSinglePattiResponseCallback. Errors thrown while
   * building or queuing the call are only printed, so submitState stays "yes" and the dialog stays
   * shown.
   */
  public final void submitBid(final UserBidStarLine userBidStarLine) {
    try {
      this.apiService.placeStarlineBet(userBidStarLine).enqueue(new StarLineSinglePattiResponseCallback(this));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
