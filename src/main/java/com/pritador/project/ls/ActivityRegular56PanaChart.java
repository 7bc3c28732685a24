/*
 * Runs a betting screen where the user picks three-digit numbers as chips, enters one amount per
 * number, chooses a date and an open or close session, and submits all picks as one bid. onCreate
 * builds the HTTP service, wires views and listeners, and starts the wallet, game-detail and bazar
 * games requests. The static handle methods each take a JSON reply string and update the screen
 * from it. Digit buttons fill chip groups, and the chips that end up in topChips are the
 * selection. Each change recomputes the total as the amount times the topChips count.
 * place_bet_single turns topChips into Game entries and a UserBid, and betStatus blocks a second
 * submit until a failure path resets it.
 */
package com.pritador.project.ls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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

import b9.e0_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import u7.BazarGamesCallback;
import u7.BetResultCallback;
import u7.EightChipListener;
import u7.FiveChipListener;
import u7.FourChipListener;
import u7.GameDetailsCallback;
import u7.NineChipListener;
import u7.OneChipListener;
import u7.SevenChipListener;
import u7.SixChipListener;
import u7.ThreeChipListener;
import u7.TwoChipListener;
import u7.WalletCallback;

import database.DatabaseHelper;

import x1.ApiUtils;

import y7.LoadingDialog;

import y9.k_2;

import h8.AppUtils;

import i8.ApiService;

public class ActivityRegular56PanaChart extends e.f_2 implements View.OnClickListener {
/**
 * Holds the selected chips: place_bet_single makes one bet per child, and both total calculations
 * multiply the amount by its child count, so any chip added here is charged.
 */
public ChipGroup topChips;
/**
 * Pool for chips from the fixed 56-number list that are not selected; addChip with isClosed true
 * and an unchecking check listener both put chips here.
 */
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
public EditText amountEdit;
public Spinner dateSpinner;
public ApiService apiService;
public TextView gameNameView;
public LinearLayout totalLayout;
public TextView totalView;
public ArrayAdapter dateAdapter;
public ArrayList<DatesResponse> dates;
public TextView walletView;
public String gameBid;
/**
 * List from the most recent digit button; each of those buttons replaces it, so it only reflects
 * the last tap.
 */
public List<String> panaNumbers;
/**
 * Set once in onCreate to the hard-coded list and not reassigned anywhere in this class.
 */
private List<String> zeroNumbers;
/**
 * Cleared and filled by place_bet_single, and cleared in handleBetResult's failure branch.
 */
public ArrayList<Game> bets;
public TextView howToPlayView,zeroButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton;
public LinearLayout zeroRow,oneRow,twoRow,threeRow,fourRow,fiveRow,sixRow,sevenRow,eightRow,nineRow;
public String bazarName;
public DatabaseHelper helper;
public String bazarGames;
public RadioButton openRadio,closeRadio;
public String videoUrl;
/**
 * Compared against "no" before a submit, set to "yes" while a bid is being sent, and set back to
 * "no" on each failure path in place_bet_single and handleBetResult.
 */
public String  betStatus = "no";
/**
 * Each counter goes up by one on a successful tap of its digit button; that button is disabled
 * right after, so through that path a counter reaches at most one.
 */
public int zeroTaps = 0,oneTaps = 0,twoTaps = 0,threeTaps = 0,fourTaps = 0,fiveTaps = 0,sixTaps = 0,sevenTaps = 0,eightTaps = 0,nineTaps = 0;
public View panelView;
/**
 * True while addZeroChips adds its chips, so the setChecked(true) in addChip does not make
 * Regular56ChipCheckListener move the chip a second time. It is set to false once the whole list is in.
 */
public boolean suppressListeners = true;

	/**
	 * Shown before the wallet and bazar games requests and during a submit; dismissed in the
	 * submit failure branches, in handleBetResult's failure paths and in showThankYou.
	 */
	public LoadingDialog progressDialog;

	/**
	 * On "Code" "200", showThankYou shows the "message" text; any other code resets the lock,
	 * amount, bets and total and toasts the message. A reply that is not valid JSON only resets
	 * betStatus and the loader, leaving bets and amount as they were.
	 */
	public static void handleBetResult(ActivityRegular56PanaChart chart, String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);
			if (jsonObject.optString("Code").equals("200")){
				String message = jsonObject.optString("message");
				chart.showThankYou(message);
			}else {
				chart.betStatus = "no";
				chart.progressDialog.dismiss();
				// Clearing the amount also fires onTextChanged, which writes 0.0 to the total as
				// well.
				chart.amountEdit.setText("");
				chart.bets.clear();
				chart.totalView.setText("0.0");
				Toast.makeText(chart, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

			}
		} catch (JSONException e) {
			e.printStackTrace();
			chart.betStatus = "no";
			chart.progressDialog.dismiss();
		}
	}

	/**
	 * Recomputes the total as the current amount times the number of chips in topChips; nothing
	 * happens when isAmountInvalid reports the field empty, and with an empty topChips the loop
	 * body never runs, so the old total stays.
	 */
	public static void updateTotal(ActivityRegular56PanaChart chart) {
		if (!chart.isAmountInvalid(chart.amountEdit)) {
			int amount = ApiUtils.parseAmount(chart.amountEdit);
			int total = 0;
			// recalculates the total shown for the selected chips
			for (int i = 0; i < chart.topChips.getChildCount(); i = ApiUtils.setTotalAndNext(total, chart.totalView, i, 1)) {
				total += amount;
				chart.totalLayout.setVisibility(View.VISIBLE);
				chart.totalView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * On "Code" "200" the "data" string goes to updateWallet; otherwise the message is toasted. A
	 * parse failure is only logged, so the wallet text keeps its old value.
	 */
	public static void handleWalletResult(ActivityRegular56PanaChart chart, String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);
			if (jsonObject.optString("Code").equals("200")){
				String walletAmount = jsonObject.optString("data");
				chart.updateWallet(walletAmount);
			}else {
				Toast.makeText(chart, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each "data" entry must have "date", "game_type1" and "game_type2" keys. dates is cleared
	 * before parsing, so a bad reply leaves it empty or partly filled, while the spinner is only
	 * refreshed after a complete parse.
	 */
	public static void handleDatesResult(ActivityRegular56PanaChart chart, String string) {
		try {
			chart.dates.clear();
			JSONObject jsonObject = new JSONObject(string);
			if (jsonObject.optString("Code").equals("200")){
				JSONArray data = jsonObject.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					DatesResponse datesResponse = new DatesResponse();
					JSONObject object = data.getJSONObject(i);
					datesResponse.setDate1(object.getString("date"));
					datesResponse.setGameType1(object.getString("game_type1"));
					datesResponse.setGameType2(object.getString("game_type2"));
					chart.dates.add(datesResponse);
				}
				chart.populateDates(chart.dates);
			}else {
				Toast.makeText(chart, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

     /**
      * Order matters here: progressDialog, helper and both lists are created before any request or
      * listener can use them, and apiService is built before its first call.
      */
     @Override
     public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_56_pana_chart);
	    y().c();
	    // The employee id comes from shared preferences; a missing id makes loadWallet skip the
	    // wallet request.
	    c1.a sharedPreferences = (c1.a) AppUtils.getPreferences(this);
	    String empID= sharedPreferences.getString("sp_emp_id", null);
		String empName = sharedPreferences.getString("sp_emp_name", null);
		progressDialog = new LoadingDialog(this);
		helper = new DatabaseHelper(this);
		bets = new ArrayList<>();
		dates = new ArrayList<>();
		// Fixed list of 56 three-digit numbers used by zero_tv; each has three distinct digits in
		// ascending order.
		panaNumbers = Arrays.asList("236", "245", "489", "579", "678","237", "246", "345", "589", "679","238","247","256","346","689","239","248","257","347","356","789","249","258","267","348","456","357","259","268","349","358","367","457","269","278","359","368","458","467","279","369","378","459","468","567","234","289","379","469","478","568","235","389","479","569","578");
		zeroNumbers = panaNumbers;
		// Assembles the HTTP client, JSON converter and service in one place; every request in
		// this class goes through the resulting apiService.
		p9.a loggingInterceptor = new p9.a();
		e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
		e0_2 client = new e0_2(clientBuilder);
		o_2 excluder = o_2.d;
		x_2 longPolicy = x_2.DEFAULT;
		n7.c_2 namingPolicy = n7.c_2.IDENTITY;
		HashMap map = new HashMap<>();
		ArrayList factories = ApiUtils.combine(new ArrayList<>(), new ArrayList<>());
		e_2 gson = new e_2(excluder, namingPolicy, map, false, false, false, true, false, true, false, longPolicy, factories);
		w9.o_2.b builder = ApiUtils.retrofitBuilder("https://app-server.example/");
		k_2 adapterFactory = new k_2();
		x9.a converterFactory = ApiUtils.converterFactory(builder.d, adapterFactory, gson);
		apiService = (ApiService) ApiUtils.createService(builder.d, converterFactory, builder, client, ApiService.class);
         walletView = findViewById(R.id.text_v_wallet_single_game);
         gameNameView = findViewById(R.id.text_v_game_app_single);
         howToPlayView = findViewById(R.id.tvHowToPlay);
         LinearLayout oneS = findViewById(R.id.linear_oneS);
		dateSpinner =  findViewById(R.id.date_architectureS);
		amountEdit = findViewById(R.id.amount_edt_single);
		totalLayout = findViewById(R.id.linear_total);
		RadioGroup radioGroup = findViewById(R.id.radio_group_r);
		openRadio = findViewById(R.id.open_rd);
        closeRadio = findViewById(R.id.close_rd);
        // Extras: "bid" is shown as the game name and later sent as the game, "name" is the bazar
        // name sent with the bid, and "bazar_games" is passed to the bazar games request.
        Intent intent = getIntent();
        gameBid= intent.getStringExtra("bid");
        intent.getStringExtra("open");
        intent.getStringExtra("close");
		 bazarName = intent.getStringExtra("name");
		 bazarGames = intent.getStringExtra("bazar_games");
		topChips = (ChipGroup) findViewById(R.id.group_top_chips);
        zeroChips = (ChipGroup) findViewById(R.id.group_chips_single_zero);
        oneChips = (ChipGroup) findViewById(R.id.group_chips_single_one);
        twoChips = (ChipGroup)  findViewById(R.id.group_chips_single_two);
        threeChips = (ChipGroup)  findViewById(R.id.group_chips_single_three);
        fourChips = (ChipGroup)  findViewById(R.id.group_chips_single_four);
        fiveChips = (ChipGroup)  findViewById(R.id.group_chips_single_five);
        sixChips = (ChipGroup)  findViewById(R.id.group_chips_single_six);
        sevenChips = (ChipGroup)  findViewById(R.id.group_chips_single_seven);
        eightChips = (ChipGroup)  findViewById(R.id.group_chips_single_eight);
        nineChips = (ChipGroup)  findViewById(R.id.group_chips_single_nine);
        panelView = findViewById(R.id.view_p);
        totalView = (TextView)  findViewById(R.id.total_tv_single);
        amountEdit.setText("");
        zeroButton = findViewById(R.id.zero_button);
		oneButton = findViewById(R.id.one_t);
        twoButton = findViewById(R.id.two_t);
        threeButton = findViewById(R.id.three_t);
        fourButton = findViewById(R.id.four_t);
        fiveButton = findViewById(R.id.five_t);
        sixButton = findViewById(R.id.six_t);
        sevenButton = findViewById(R.id.seven_t);
        eightButton = findViewById(R.id.eight_t);
        nineButton = findViewById(R.id.nine_t);
        zeroRow = findViewById(R.id.linear0);
        oneRow = findViewById(R.id.linear1);
        twoRow = findViewById(R.id.linear2);
        threeRow = findViewById(R.id.linear3);
        fourRow = findViewById(R.id.linear4);
        fiveRow = findViewById(R.id.linear5);
        sixRow = findViewById(R.id.linear6);
        sevenRow = findViewById(R.id.linear7);
        eightRow = findViewById(R.id.linear8);
        nineRow = findViewById(R.id.linear9);
        // Game details are requested only when both the bazar name and the bid extra are
        // non-empty.
        if (AppUtils.areNotEmpty(bazarName,gameBid)){
			 gameNameView.setText(gameBid);
			try {
				apiService.getGameDetails(gameBid).D(new GameDetailsCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
		}
		///Call Wallet Function
		loadWallet(empID);
		// The loader is shown again for the bazar games request, which runs even when the name
		// check above failed.
		progressDialog.dialog.show();
		apiService.getBazarGames( bazarGames).D(new BazarGamesCallback(this));
		// videoUrl is read at tap time, so the link uses whatever value it holds by then; the app
		// URI is tried first and the web URI is opened only when no activity handles the app one.
		howToPlayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent appIntent =new Intent(Intent.ACTION_VIEW , ApiUtils.toUri(ApiUtils.builderOf(
						"vnd.youtube:"), videoUrl));
				Intent webIntent= new Intent(Intent.ACTION_VIEW ,ApiUtils.toUri(ApiUtils.builderOf(
						"http://www.youtube.com/watch?v="), videoUrl));
				try{
					startActivity(appIntent);}
				catch(ActivityNotFoundException ex){
					startActivity(webIntent);
				}
			}
		});
		// The panel stays hidden until a chip's checked state changes, and the total until a valid
		// amount is typed with chips selected.
		panelView.setVisibility(View.GONE);
		totalView.setVisibility(View.GONE);

		///Set Date Spinner Change Event
		dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
				((TextView)adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
				String spinnerString =adapterView.getItemAtPosition(i).toString();
				for (DatesResponse d: dates){
				if (d.getDate1().equals(spinnerString)){
					if (d.getGameType1().equals("NULL")){
						openRadio.setTextColor(getResources().getColor(R.color.errorColor));
						openRadio.setChecked(false);
						openRadio.setEnabled(false);
					}else {
						openRadio.setTextColor(getResources().getColor(R.color.green));
						openRadio.setEnabled(true);
					}
					if (d.getGameType2().equals("NULL")){
						closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
						closeRadio.setChecked(false);
						closeRadio.setEnabled(false);
					}else {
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

		///Add Amount Listener
		amountEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// With amount 10 and 3 chips in topChips, res goes 10, 20, 30 and the final text
				// is 30; with no chips the loop never runs and the total keeps its previous text.
				if (!isAmountInvalid(amountEdit)) {
					String amountFromET = ApiUtils.textOf(amountEdit);

					int res = 0;
					if (AppUtils.isNotEmpty(amountFromET)) {
						if (AppUtils.isValidAmount(amountFromET)) {
							int am = ApiUtils.parseAmount(amountEdit);
							for (int i3 = 0; i3 < topChips.getChildCount(); i3++) {
								res += am;
								if (AppUtils.isValidAmount(String.valueOf(am))) {
									totalLayout.setVisibility(View.VISIBLE);
									totalView.setVisibility(View.VISIBLE);
									totalView.setText(String.valueOf(res));
								} else {
									Toast.makeText(ActivityRegular56PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
									updateTotal(ActivityRegular56PanaChart.this);
								}
							}
						} else {
							Toast.makeText(ActivityRegular56PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
							updateTotal(ActivityRegular56PanaChart.this);
						}
					} else {
						// An empty or invalid amount shows 0.0; clear_text_single ends here too.
						totalView.setText("0.0");
					}
				}else {
					totalView.setText("0.0");
				}
				}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

	}

	public void back(View view) {
    	finish();
	}

	/**
	 * Setting the text fires onTextChanged, which writes 0.0 to the total.
	 */
	public void clear_text_single(View view) {
    	//clear amount field
		amountEdit.setText("");
	}

	/**
	 * Re-reads the employee id so the wallet can be refreshed without reopening the screen.
	 */
	public void update(View view) {
		c1.a sharedPreferences = (c1.a) AppUtils.getPreferences(this);
        String empId= sharedPreferences.getString("sp_emp_id", null);
        loadWallet(empId);
	}

	/**
	 * Does nothing for a null or empty id, and the loader is then not shown; the reply goes to
	 * WalletCallback.
	 */
	public final void loadWallet(String id) {
		if (AppUtils.isNotEmpty(id)){
			try {
			progressDialog.dialog.show();
			try {
				apiService.getWallet(id).D(new WalletCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies each date string in list order into a new adapter; an empty list keeps the old
	 * adapter and only toasts.
	 */
	public final void populateDates(ArrayList<DatesResponse> dates) {
		ArrayList<String> stringArrayList = new ArrayList<>();
		if (dates.size()>0){
			for (int i = 0; i < dates.size(); i++) {
				DatesResponse datesResponse = dates.get(i);
				stringArrayList.add(datesResponse.getDate1());
			}
			dateAdapter = new ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, stringArrayList);
			dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
			dateSpinner.setAdapter(dateAdapter);
		}else {
			Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Expects the view to be a Chip; any other view fails the cast.
	 */
	@Override
	public void onClick(View view) {
		Chip chip = (Chip) view;
		zeroChips.removeView(chip);
	}

	/**
	 * Checks run in this order: wallet, empty amount, the betStatus lock, at least one chip, valid
	 * amount, session, date and summed total. Every refusal after the lock is taken resets
	 * betStatus and dismisses the loader.
	 */
	public void place_bet_single(View view) {
		Double walletAmount = ApiUtils.boxedDoubleOf(walletView);
		double totalBid = ApiUtils.doubleOf(totalView);
		// Equal counts as too little: wallet 100 with total 100 is refused, while total 99 passes.
		if (totalBid >= walletAmount){
			Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
		} else if (ApiUtils.textEquals(amountEdit,"")){
			Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
		}else {
			if (betStatus == "no") {
				betStatus = "yes";
				progressDialog.dialog.show();
				// Only chips in topChips count; chips still in the digit groups are not part of
				// the bid.
				if (topChips.getChildCount() > 0){
					int amount = ApiUtils.readAmount(amountEdit);
				if (AppUtils.isValidAmount(String.valueOf(amount))) {
					int totalSingle = 0;
					// A null selection becomes an empty string, which is refused further down with
					// the empty-fields message.
					String fromSpinner = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
					c1.a sharedPreferences = (c1.a) AppUtils.getPreferences(this);
					String empId = sharedPreferences.getString("sp_emp_id", null);
					String gameName = gameBid;
					String bazarNameV = bazarName;
					String gt1 = null;
					// Open wins when both radios are checked; with neither, gt1 stays null and the
					// bid is refused.
					if (openRadio.isChecked()) {
						gt1 = "Open";
					} else if (closeRadio.isChecked()) {
						gt1 = "Close";
					}
					if (AppUtils.isNotEmpty(gt1) && !gt1.equals("NULL")) {
						// bets is rebuilt from scratch, so a retry after a refusal does not resend
						// earlier entries.
						bets.clear();
						for (int i = 0; i < topChips.getChildCount(); i++) {
							Game game = new Game();
							DataF data = new DataF();
							Chip chip = (Chip) topChips.getChildAt(i);
							String amountValue = ApiUtils.chipText(chip);
							// totalSingle grows by the amount for every chip, including chips with
							// empty text; 4 chips at 10 give 40.
							totalSingle += amount;
							if (AppUtils.isNotEmpty(amountValue)) {
								if (AppUtils.isValidAmount(String.valueOf(amount))) {
									ApiUtils.fillGame(data, amountValue, amount, game, data);
									bets.add(game);
								} else {
									Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
								}
							}else {
								bets.remove(game);
							}
						}
						if (AppUtils.isNotEmpty(fromSpinner)) {
							if (AppUtils.isValidAmount(String.valueOf(totalSingle))) {
								UserBid userBid = new UserBid();
								 // The UserBid carries the bets, employee id and bazar name, then
								 // the summed total, game, selected date and session.
								 ApiUtils.fillUserBid(userBid, bets, empId, "playsatta", bazarNameV);
								ApiUtils.fillBidDetails(totalSingle, userBid, gameName, fromSpinner, gt1);

								submitBid(userBid);

							} else {
								betStatus = "no";
								progressDialog.dismiss();
								Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
							}
						} else {
							betStatus = "no";
							progressDialog.dismiss();
							Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).k();
						}
					} else {
						betStatus = "no";
						progressDialog.dismiss();
						Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).k();
					}
				} else {
					betStatus = "no";
					progressDialog.dismiss();
					Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
				}
			}else {
					betStatus = "no";
					progressDialog.dismiss();
					Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).k();
				}
			}
		}
	}

	/**
	 * BetResultCallback receives the reply; an exception from the call is only logged.
	 */
	public final void submitBid(UserBid userBid) {
		try {
			apiService.placeBet(userBid).D(new BetResultCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The text is set even when empty, and only a non-empty amount is saved under "sp_wallet";
	 * place_bet_single later reads the balance back from walletView.
	 */
	public final void updateWallet(String walletAmount) {
		walletView.setText(walletAmount);
		if(AppUtils.isNotEmpty(walletAmount)) {
			c1.a sharedPreferences = (c1.a) AppUtils.getPreferences(this);
			ApiUtils.putString(( c1.a.a_2) sharedPreferences.edit(),"sp_wallet",walletAmount);
		}else {
			Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The dialog cannot be cancelled; its OK button is the only way out and it closes this screen,
	 * so a successful bid never returns to the chip picker.
	 */
	public final void showThankYou(String message) {
		progressDialog.dismiss();
		ViewGroup viewGroup = findViewById(android.R.id.content);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
		e.e_2.a appDialogBuilder =new e.e_2.a(this);
		appDialogBuilder.b(dialogView);
		e.e_2 alertDialog = appDialogBuilder.a();
		alertDialog.show();
		alertDialog.setCancelable(false);
		TextView msg = dialogView.findViewById(R.id.txt_message);
		msg.setText(message);
		TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
				finish();
			}
		});
	}

	/**
	 * Returns true when ApiUtils.amountLength gives zero or less; subtracting the zero score
	 * leaves that value unchanged, so an empty field is invalid and "25" is not.
	 */
	public final boolean isAmountInvalid(EditText edt) {
		int score = 0;
		int newScore = ApiUtils.amountLength(edt);
		int added = newScore - score;
		return added <=0;
	}

	/**
	 * Puts back the fixed 56-entry list kept in zeroNumbers, since another digit button may have
	 * replaced panaNumbers. Every chip goes into topChips as selected, so the next total
	 * counts all of them; at 10 each, 56 chips give 560. The button is then disabled so the list
	 * is added only once from here.
	 */
	public void zero_tv(View view) {
		panaNumbers = zeroNumbers;
		if (panaNumbers.size()>0){
			zeroTaps = zeroTaps + 1;
			zeroRow.setVisibility(View.VISIBLE);
			addZeroChips(panaNumbers);
			zeroButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Loads the numbers for digit 1 from the database into oneChips and disables the button so
	 * they are added once; an empty result only toasts and leaves the button enabled. The other
	 * digit buttons below follow the same pattern with their own group, row and listener.
	 */
	public void one_tv(View view) {
		panaNumbers = helper.getNumbers("1");
		if (panaNumbers.size()>0){
			oneTaps = oneTaps + 1;
			oneRow.setVisibility(View.VISIBLE);
			addOneChips(panaNumbers);
			oneButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Digit 2 version of one_tv, filling twoChips.
	 */
	public void two_tv(View view) {
		panaNumbers = helper.getNumbers("2");
		if (panaNumbers.size()>0){
			twoTaps = twoTaps + 1;
			twoRow.setVisibility(View.VISIBLE);
			addTwoChips(panaNumbers);
			twoButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	public void three_tv(View view) {
		panaNumbers = helper.getNumbers("3");
		if (panaNumbers.size()>0){
			threeTaps = threeTaps + 1;
			threeRow.setVisibility(View.VISIBLE);
			addThreeChips(panaNumbers);
			threeButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	public void four_tv(View view) {
		panaNumbers = helper.getNumbers("4");
		if (panaNumbers.size()>0){
			fourTaps = fourTaps + 1;
			fourRow.setVisibility(View.VISIBLE);
			addFourChips(panaNumbers);
			fourButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	public void five_tv(View view) {
		panaNumbers = helper.getNumbers("5");
		if (panaNumbers.size()>0){
			fiveTaps = fiveTaps + 1;
			fiveRow.setVisibility(View.VISIBLE);
			addFiveChips(panaNumbers);
			fiveButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	public void six_tv(View view) {
		panaNumbers = helper.getNumbers("6");
		if (panaNumbers.size()>0){
			sixTaps = sixTaps + 1;
			sixRow.setVisibility(View.VISIBLE);
			addSixChips(panaNumbers);
			sixButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}
	}

	public void seven_tv(View view) {
		panaNumbers = helper.getNumbers("7");
		if (panaNumbers.size()>0){
			sevenTaps = sevenTaps + 1;
			sevenRow.setVisibility(View.VISIBLE);
			addSevenChips(panaNumbers);
			sevenButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	public void eight_tv(View view) {
		panaNumbers = helper.getNumbers("8");
		if (panaNumbers.size()>0){
			eightTaps = eightTaps + 1;
			eightRow.setVisibility(View.VISIBLE);
			addEightChips(panaNumbers);
			eightButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	public void nine_tv(View view) {
		panaNumbers = helper.getNumbers("9");
		if (panaNumbers.size()>0){
			nineTaps = nineTaps + 1;
			nineRow.setVisibility(View.VISIBLE);
			addNineChips(panaNumbers);
			nineButton.setEnabled(false);
		}else {
			Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * suppressListeners is cleared only after the loop, so none of these chips is moved by its
	 * listener while being added.
	 */
	public final void addZeroChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			addChip(number,false);
		}
		suppressListeners = false;
	}

	/**
	 * isClosed true puts an unchecked chip in zeroChips; false checks it, shows its close icon and
	 * adds it to topChips. The listener is attached before setChecked, so that call runs it, which
	 * installs the close-icon handler and returns while suppressListeners is true. An isClosed
	 * chip gets that handler only once its checked state first changes.
	 */
	public final void addChip(String number,boolean isClosed) {
		Chip chip1 = new Chip(this);
		chip1.setText(number);
		chip1.setClickable(true);
		chip1.setCheckable(true);
		float value = 15;
		chip1.setChipCornerRadius(value);
		int color = com.pritador.game.eight.R.color.colorWhite;
		chip1.setChipBackgroundColor(this.getColorStateList(color));
		zeroChips.setVisibility(View.VISIBLE);
		zeroChips.removeView(chip1);
		chip1.setOnCheckedChangeListener(new Regular56ChipCheckListener(this, chip1));
		if (isClosed) {
			zeroChips.addView(chip1);
		}else {
			chip1.setChecked(true);
			chip1.setCloseIconVisible(true);
			topChips.addView(chip1);
		}
	}
	/**
	 * Chips start unchecked in oneChips; what a check does is up to OneChipListener.
	 */
	public final void addOneChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			oneChips.addView(chip1);
			oneChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new OneChipListener(this, chip1));
		}
	}
	public final void addTwoChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			twoChips.addView(chip1);
			twoChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new TwoChipListener(this, chip1));
		}
	}
	public final void addThreeChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			threeChips.addView(chip1);
			threeChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new ThreeChipListener(this, chip1));
		}
	}
	public final void addFourChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			fourChips.addView(chip1);
			fourChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new FourChipListener(this, chip1));
		}
	}
	public final void addFiveChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			fiveChips.addView(chip1);
			fiveChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new FiveChipListener(this, chip1));
		}
	}
	public final void addSixChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			sixChips.addView(chip1);
			sixChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new SixChipListener(this, chip1));
		}
	}
	public final void addSevenChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			sevenChips.addView(chip1);
			sevenChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new SevenChipListener(this, chip1));
		}
	}
	public final void addEightChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			eightChips.addView(chip1);
			eightChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new EightChipListener(this, chip1));
		}
	}
	/**
	 * Same as addOneChips but for nineChips with NineChipListener.
	 */
	public final void addNineChips(List<String> numbers) {
		for (int i = 0; i < numbers.size(); i++) {
			String number = numbers.get(i);
			Chip chip1 = new Chip(this);
			chip1.setText(number);
			chip1.setClickable(true);
			chip1.setCheckable(true);
			float value = 15;
			chip1.setChipCornerRadius(value);
			int color = com.pritador.game.eight.R.color.colorWhite;
			chip1.setChipBackgroundColor(this.getColorStateList(color));
			nineChips.addView(chip1);
			nineChips.setVisibility(View.VISIBLE);
			chip1.setOnCheckedChangeListener(new NineChipListener(this, chip1));
		}
	}

}
