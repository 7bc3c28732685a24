/*
 * An Android screen where the user types amounts against ten labelled rows, picks a date and an
 * Open or Close session, and sends them as one bid. onCreate finds the views, builds apiService,
 * and starts the wallet and date requests. Their replies reach the static handlers
 * onDatesResponse, onWalletResponse and onPlaceBetResponse through callback objects that receive
 * this activity. Every edit in an amount field runs onTextChanged, which recomputes the ten
 * betNAmount fields and totalText. place_bet_triple validates the total and the rows, turns each
 * filled row into a Game in the shared games list, wraps them in a UserBid and calls submitBid.
 * The submitting flag and the games list are state shared between that path and the reply handler.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import api.ApiService;

import b9.e0_2;

import callbacks.OnBetCallback;
import callbacks.OnFetchDatesCallback;
import callbacks.OnPlaceBetCallbackHolder;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import dialogs.LoadingDialog;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import utils.AppUtils;

import y9.k_2;

/**
 * The activity is the one TextWatcher for all ten amount fields, so a single onTextChanged serves
 * every row and does not look at which field changed.
 */
public class ActivityTriplePana extends f_2 implements TextWatcher {

    /**
     * Amount inputs, one per row; place_bet_triple reads each one together with the label of the
     * same number when it builds the bid rows.
     */
    public EditText zeroBet, oneBet, twoBet, threeBet,
            fourBet, fiveBet, sixBet,
            sevenBet, eightBet, nineBet;

    /**
     * Row labels; place_bet_triple passes each through x1.a.r and needs the result to be non-empty
     * before that row's amount is used.
     */
    public TextView zeroLabel, oneLabel, twoLabel, threeLabel,
            fourLabel, fiveLabel, sixLabel,
            sevenLabel, eightLabel, nineLabel;

    /**
     * Replaced with a new adapter each time populateDateSpinner receives a non-empty list.
     */
    public ArrayAdapter<String> dateAdapter;
    /**
     * Rows collected for the next bid. place_bet_triple fills it, and clear_triple and every
     * failure path empty it; on success it is left as is until the thank-you dialog's Ok button
     * finishes the activity.
     */
    public ArrayList<Game> games = x1.a.M();

    /**
     * Shown when fetchDates starts a request and when a placement starts; dismissed by
     * showThankYouDialog and by the failure branches of place_bet_triple and onPlaceBetResponse.
     */
    public LoadingDialog loadingDialog;

    /**
     * bazarName comes from the "bid" extra and serves as the title text, the getDates argument and
     * the bid's bazar name; gameName comes from the "name" extra and is sent as game_name.
     */
    public String gameName,bazarName;
    public Spinner dateSpinner;
    /**
     * onDatesResponse appends every parsed entry here, and the spinner listener scans it to match
     * the selected date text, so it must hold the entries the spinner shows.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();
    /**
     * The spinner listener enables and colours these for each date, and selectedGameType reads
     * their checked state.
     */
    public RadioButton closeRadio, openRadio;
    /**
     * Assigned in onCreate before the first request; fetchDates, getDates and submitBid all go
     * through it, so calling them before that assignment would meet a null field.
     */
    public ApiService apiService;
    /**
     * Set to "yes" while a placement is in progress, to block a second tap. It goes back to "no"
     * only when the required fields are missing or the placement response is not code 200 or
     * cannot be parsed.
     */
    public String submitting = "no";

    /**
     * Last known amount for each row, kept between calls so onTextChanged can add all ten again;
     * totalAmount is their sum. Amounts that fail isValidAmount are still stored and summed, so 10
     * in row zero and 3 in row one show a total of 13.0.
     */
    public double bet0Amount, bet1Amount, bet2Amount
            , bet3Amount, bet4Amount, bet5Amount,
            bet6Amount, bet7Amount, bet8Amount, bet9Amount, totalAmount;
    /**
     * Holds "0.0" or String.valueOf(totalAmount), such as "13.0"; place_bet_triple both compares
     * it with "0.0" and parses it with Double.parseDouble.
     */
    public TextView totalText;


    /**
     * The setup order matters: views are found and listeners attached before apiService is built,
     * and apiService is built before the two requests at the end use it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.triple_patti);
        y().c();

        this.loadingDialog = new LoadingDialog(this);

        // The stored sp_emp_id, or null when absent, is the account id for the wallet request;
        // fetchDates skips the request when AppUtils.isNotEmpty rejects it.
        final String string = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
        this.bazarName = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        this.gameName = getIntent().getStringExtra("name");

        RadioGroup gametype = findViewById(R.id.radio_group_r_triple);
        openRadio = findViewById(R.id.open_rd_triple);
        closeRadio = findViewById(R.id.close_rd_triple);

        this.zeroLabel = findViewById(R.id.zero_tv_triple);
        this.oneLabel = findViewById(R.id.one_tv_triple);
        CoordinatorLayout layout = findViewById(R.id.coordinate_l_triple);
        this.twoLabel = findViewById(R.id.two_tv_triple);
        this.threeLabel = findViewById(R.id.three_tv_triple);
        this.fourLabel = findViewById(R.id.four_tv_triple);
        this.fiveLabel = findViewById(R.id.five_tv_triple);
        this.sixLabel = findViewById(R.id.six_tv_triple);
        this.sevenLabel = findViewById(R.id.seven_tv_triple);
        this.eightLabel = findViewById(R.id.eight_tv_triple);
        this.nineLabel = findViewById(R.id.nine_tv_triple);

        this.zeroBet = findViewById(R.id.zero_et_triple);
        this.oneBet = findViewById(R.id.one_et_triple);
        this.twoBet = findViewById(R.id.two_et_triple);
        this.threeBet = findViewById(R.id.three_et_triple);
        this.fourBet = findViewById(R.id.four_et_triple);
        this.fiveBet = findViewById(R.id.five_et_triple);
        this.sixBet = findViewById(R.id.six_et_triple);
        this.sevenBet = findViewById(R.id.seven_et_triple);
        this.eightBet = findViewById(R.id.eight_et_triple);
        this.nineBet = findViewById(R.id.nine_et_triple);

        this.totalText = findViewById(R.id.total_et_triple);
        // Starting at "0.0" means the empty-amount check in place_bet_triple applies before
        // anything is typed.
        totalText.setText("0.0");
        this.gameTitle = findViewById(R.id.text_v_game_app_triple);
        gameTitle.setText(bazarName);

        // From here on every setText on these fields, including the resets in clear_triple and
        // onPlaceBetResponse, runs onTextChanged again.
        this.zeroBet.addTextChangedListener(this);
        this.oneBet.addTextChangedListener(this);
        this.twoBet.addTextChangedListener(this);
        this.threeBet.addTextChangedListener(this);
        this.fourBet.addTextChangedListener(this);
        this.fiveBet.addTextChangedListener(this);
        this.sixBet.addTextChangedListener(this);
        this.sevenBet.addTextChangedListener(this);
        this.eightBet.addTextChangedListener(this);
        this.nineBet.addTextChangedListener(this);

        dateSpinner = findViewById(R.id.city_spinner_architech_triple);
        this.walletText = findViewById(R.id.text_v_wallet_triple);
        // Build the API client
        p9.a loggingInterceptor = new p9.a();
        // The client is put together once per activity instance, and the resulting apiService is
        // shared by every later request from this screen.
        e0_2.a clientBuilder = x1.a.Q(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 apiClient = new e0_2(clientBuilder);
        o_2 excluder = o_2.d;
        x_2 longPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList list = x1.a.O(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, map, false, false, false, true, false, true, false, longPolicy, list);
        w9.o_2.b retrofitBuilder = x1.a.R("https://betting.example/");
        k_2 adapterFactory = new k_2();
        x9.a converterFactory = x1.a.T(retrofitBuilder.d, adapterFactory, gson);
        this.apiService = (ApiService) x1.a.n(retrofitBuilder.d, converterFactory, retrofitBuilder, apiClient, ApiService.class);

        // Starts the wallet request; the date request follows, and each passes this activity to
        // its own callback object.
        this.fetchDates(string);

        // getDates is keyed by bazarName. An exception while starting it is only printed, and then
        // nothing in this class fills the spinner.
        try {
            apiService.getDates(this.bazarName).D(new OnBetCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Selecting all text on focus lets a new amount replace the old one instead of being
        // appended to it. The same listener is repeated for each of the ten fields.
        zeroBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }


        });
        oneBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        twoBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        threeBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }

            }
        });
        fourBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }

            }
        });
        fiveBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        sixBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();

                }
            }
        });
        sevenBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        eightBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        nineBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();

                }
            }
        });

        // Matches the chosen date text against dates and sets which sessions can be chosen.
        // Disabled radios no longer react to taps, which limits what selectedGameType can return.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The item text is the date string that populateDateSpinner put into the adapter,
                // so equality with getDate1 is the link back to the full entry.
                final String selectedItem = adapterView.getItemAtPosition(i).toString();
                x1.a.h0("selected categaries ", selectedItem, System.out);

                // Every entry with a matching date is applied in turn, so when two share a date
                // the later one decides the radio states.
                for (DatesResponse datesResponse : dates) {
                    if (datesResponse.getDate1().equals(selectedItem)) {

                            // Open is disabled and shown in errorColor when x1.a.q0 returns true
                            // for this entry; otherwise it is enabled in green.
                            if (x1.a.q0(datesResponse, x1.a.I("dff"), System.out, "NULL")) {
                                openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                                openRadio.setEnabled(false);
                            } else {
                                openRadio.setTextColor(getResources().getColor(R.color.green));
                                openRadio.setEnabled(true);
                            }
                            // A game_type2 of the literal text "NULL" disables Close and shows it
                            // in errorColor; any other value enables it in green.
                            if (datesResponse.getGameType2().equals("NULL")) {
                                closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                                closeRadio.setEnabled(false);
                            } else {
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
     * Button handler that runs its checks in a fixed order and stops at the first failure with a
     * toast: wallet, empty total, total under 5, any row failing isValidAmount, and finally the
     * session choice. Because the wallet test uses >=, a total equal to the wallet value is
     * refused too.
     */
    public void place_bet_triple(View v) {
        // Read before the checks. It is null when neither radio is checked, which leads to the
        // last else and its request to pick Open or Close.
        String selectedType = selectedGameType();
        Double walletBalance = x1.a.m(walletText);

        if (x1.a.b(totalText) >= walletBalance) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }else if ( x1.a.p0(totalText, "0.0"))
        {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }
        else if(Double.parseDouble(totalText.getText().toString()) < 5){
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        else if (hasInvalidAmount()) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        else if(AppUtils.isNotEmpty(selectedType) && !selectedType.equals("NULL")){
                // A tap while submitting is "yes" falls through with no message, so one placement
                // runs at a time.
                if (submitting == "no") {
                    submitting = "yes";
                    this.loadingDialog.dialog.show();
                    // Each of the ten blocks below builds a fresh Game and DataF and passes them
                    // to x1.a.g0 with the row's amount and label. The Game is appended to games
                    // only when both strings are non-empty and the amount passes isValidAmount, so
                    // blank rows add nothing.
                    Game fctrGame = new Game();
                    DataF fctrBid = new DataF();
                    String fctBetPoint = zeroBet.getText().toString();
                    String fctGameNumber = x1.a.r( zeroLabel);
                    if (AppUtils.isNotEmpty(fctBetPoint,fctGameNumber)) {
                        // An amount under five was refused above, before any row is added.
                        if (AppUtils.isValidAmount(fctBetPoint)) {
                            x1.a.g0(fctBetPoint, fctrBid, fctGameNumber, fctBetPoint, fctrGame, fctrBid);
                            games.add(fctrGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(fctrGame);
                    }
                    Game sctrGame = new Game();
                    DataF sctrBid = new DataF();
                    String sctBetPoint = oneBet.getText().toString();
                    String sctGameNumber = x1.a.r(oneLabel);
                    if (AppUtils.isNotEmpty(sctBetPoint,sctGameNumber)) {
                        if (AppUtils.isValidAmount(sctBetPoint)) {
                            x1.a.g0(sctBetPoint, sctrBid, sctGameNumber, sctBetPoint, sctrGame, sctrBid);
                            games.add(sctrGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(sctrGame);
                    }
                    // Rows are handled in label order, zero to nine, so the list sent follows the
                    // screen order and leaves out blank rows.
                    Game tctrGame = new Game();
                    DataF tctrBid = new DataF();
                    String tctBetPoint = twoBet.getText().toString();
                    String tctGameNumber = x1.a.r(twoLabel);
                    if (AppUtils.isNotEmpty(tctBetPoint,tctGameNumber)) {
                        if (AppUtils.isValidAmount(tctBetPoint)) {
                            x1.a.g0(tctBetPoint, tctrBid, tctGameNumber, tctBetPoint, tctrGame, tctrBid);
                            games.add(tctrGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(tctrGame);
                    }
                    Game ftrGame = new Game();
                    DataF ftrBid = new DataF();
                    String ftBetPoint = threeBet.getText().toString();
                    String ftGameNumber = x1.a.r(threeLabel);
                    if (AppUtils.isNotEmpty(ftBetPoint,ftGameNumber)) {
                        if (AppUtils.isValidAmount(ftBetPoint)) {
                            x1.a.g0(ftBetPoint, ftrBid, ftGameNumber, ftBetPoint, ftrGame, ftrBid);
                            games.add(ftrGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(ftrGame);
                    }
                    Game fourtrGame = new Game();
                    DataF fourtrBid = new DataF();
                    String fourBetPoint = fourBet.getText().toString();
                    String fourGameNumber = x1.a.r(fourLabel);
                    if (AppUtils.isNotEmpty(fourBetPoint,fourGameNumber)) {
                        if (AppUtils.isValidAmount(fourBetPoint)) {
                            x1.a.g0(fourBetPoint, fourtrBid, fourGameNumber, fourBetPoint, fourtrGame, fourtrBid);
                            games.add(fourtrGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(fourtrGame);
                    }
                    Game ftrfrGame = new Game();
                    DataF ftrfrBid = new DataF();
                    String ftrfrBetPoint = fiveBet.getText().toString();
                    String ftrfrGameNumber = x1.a.r( fiveLabel);
                    if (AppUtils.isNotEmpty(ftrfrBetPoint,ftrfrGameNumber)) {
                        if (AppUtils.isValidAmount(ftrfrBetPoint)) {
                            x1.a.g0(ftrfrBetPoint, ftrfrBid, ftrfrGameNumber, ftrfrBetPoint, ftrfrGame, ftrfrBid);
                            games.add(ftrfrGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(ftrfrGame);
                    }
                    Game sftrfrGame = new Game();
                    DataF sftrfrBid = new DataF();
                    String sftrfrBetPoint = sixBet.getText().toString();
                    String sftrfrGameNumber = x1.a.r( sixLabel);
                    if (AppUtils.isNotEmpty(sftrfrBetPoint,sftrfrGameNumber)) {
                        if (AppUtils.isValidAmount(sftrfrBetPoint)) {
                            x1.a.g0(sftrfrBetPoint, sftrfrBid, sftrfrGameNumber, sftrfrBetPoint, sftrfrGame, sftrfrBid);
                            games.add(sftrfrGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(sftrfrGame);
                    }
                    Game svgame = new Game();
                    DataF svbid = new DataF();
                    String svtvBetPoint = sevenBet.getText().toString();
                    String svGameNumber = x1.a.r( sevenLabel);
                    if (AppUtils.isNotEmpty(svtvBetPoint,svGameNumber)) {
                        if (AppUtils.isValidAmount(svtvBetPoint)) {
                            x1.a.g0(svtvBetPoint, svbid, svGameNumber, svtvBetPoint, svgame, svbid);
                            games.add(svgame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(svgame);
                    }
                    Game egame = new Game();
                    DataF ebid = new DataF();
                    String eBetPoint = eightBet.getText().toString();
                    String eGameNumber = x1.a.r(eightLabel);
                    if (AppUtils.isNotEmpty(eBetPoint,eGameNumber)) {
                        if (AppUtils.isValidAmount(eBetPoint)) {
                            x1.a.g0(eBetPoint, ebid, eGameNumber, eBetPoint, egame, ebid);
                            games.add(egame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(egame);
                    }
                    Game ngame = new Game();
                    DataF nbid = new DataF();
                    String nBetPoint = nineBet.getText().toString();
                    String nGameNumber = x1.a.r(nineLabel);
                    if (AppUtils.isNotEmpty(nBetPoint,nGameNumber)) {
                        if (AppUtils.isValidAmount(nBetPoint)) {
                            x1.a.g0(nBetPoint, nbid, nGameNumber, nBetPoint, ngame, nbid);
                            games.add(ngame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        games.remove(ngame);
                    }
                    // games2 refers to the same list object as games.
                    ArrayList<Game> games2 = this.games;
                    // The id is read from preferences again at tap time instead of being reused
                    // from onCreate.
                    String myid = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
                    final String s = "YOUR_APP_ID";
                    String gameNum = bazarName;
                    // Null when the spinner has no items, for example after a failed dates reply;
                    // the check below then sends control to the reset branch.
                    String selectdate = dateSpinner.getSelectedItem() == null ? null : dateSpinner.getSelectedItem().toString();
                    final String s2 = gameName;
                    // The earlier check means this is "Open" or "Close" at this point, because
                    // selectedGameType returns only those two or null.
                    final String s3 = selectedGameType();
                    String totalP = x1.a.r(totalText);
                    // All six must be non-empty. s is a fixed constant, so this in effect checks
                    // the stored id, bazarName, the selected date, gameName and the total.
                    if (AppUtils.isNotEmpty(myid, s, gameNum, selectdate, s2, totalP)) {
                        final UserBid userBid = new UserBid();
                        userBid.setList_game(games2);
                        userBid.setDp_id(myid);
                        userBid.setApp(s);
                        userBid.setGame_name(s2);
                        userBid.setTotal(totalP);
                        userBid.setBazar_name(gameNum);
                        userBid.setDate(selectdate);
                        userBid.setGame_type(s3);
                        // submitting stays "yes" after this call. onPlaceBetResponse resets it
                        // only on a non-200 code or an unparsable reply.
                        submitBid(userBid);
                    } else {
                        // Undoing the flag, the dialog and the list lets the user tap again after
                        // the message.
                        submitting = "no";
                        this.loadingDialog.dismiss();
                        games.clear();
                        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }
        }
        else {
            Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Open is tested first, so it wins if both report checked; null means no session is chosen,
     * and place_bet_triple reports that to the user.
     */
    public final String selectedGameType() {
        if (openRadio.isChecked()) return "Open";
        if (closeRadio.isChecked()) return "Close";
        return null;
    }

    public void back(View v) {
        finish();
    }

    /**
     * Each setText("") runs onTextChanged and zeroes its row amount, so totalAmount ends at 0.
     * totalText is then set to "0.0" directly and games is emptied.
     */
    public void clear_triple(View v) {
        zeroBet.setText("");
        oneBet.setText("");
        twoBet.setText("");
        threeBet.setText("");
        fourBet.setText("");
        fiveBet.setText("");
        sixBet.setText("");
        sevenBet.setText("");
        eightBet.setText("");
        nineBet.setText("");
        totalText.setText("0.0");
        games.clear();
    }

    /**
     * Refresh button handler: it reads the stored id again and repeats only the wallet request
     * through fetchDates, not the date request.
     */
    public void update(View v) {
        this.fetchDates(((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null));
    }

    /**
     * Sends getWallet with the given id and passes the reply to an OnFetchDatesCallback built with
     * this activity. When the id fails AppUtils.isNotEmpty, neither the loading dialog nor the
     * request happens.
     */
    public final void fetchDates(final String s) {
        if (AppUtils.isNotEmpty(s)) {
            try {
                this.loadingDialog.dialog.show();
                try {
                    this.apiService.getWallet(s).D(new OnFetchDatesCallback(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Parses a reply whose "Code" text is "200" and whose "data" array holds objects with date,
     * game_type1 and game_type2. It appends one DatesResponse per object and then rebuilds the
     * spinner. Entries are added to the existing list, so a second successful reply keeps the
     * earlier dates. A missing key throws JSONException, which is printed: entries added before it
     * stay in dates, but the spinner is not rebuilt.
     */
    public static void onDatesResponse(final ActivityTriplePana activityTriplePana, final String s) {
        try {

            System.out.println("any");
            final JSONObject jsonObject = new JSONObject(s);
            // optString returns "" for a missing Code, so such a reply takes the message branch.
            if (jsonObject.optString("Code").equals("200")) {
                final JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final DatesResponse datesResponse = new DatesResponse();
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    datesResponse.setDate1(jsonObject2.getString("date"));
                    datesResponse.setGameType1(jsonObject2.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject2.getString("game_type2"));
                    activityTriplePana.dates.add(datesResponse);
                    System.out.println(activityTriplePana.dates.size());
                }
                activityTriplePana.populateDateSpinner(activityTriplePana.dates);
            } else {
                Toast.makeText(activityTriplePana, ""+
                        jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies each entry's date text, in list order, into a new adapter, so spinner position i
     * shows list.get(i). An empty list keeps the current adapter and shows a toast.
     */
    public final void populateDateSpinner(final ArrayList<DatesResponse> list) {
        final ArrayList<String> list2 = new ArrayList<String>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                list2.add(list.get(i).getDate1());
                System.out.println(list2.size());
            }
            this.dateAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, list2);
            this.dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            this.dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * When Code is "200", the "data" value goes to showWallet. It is read with optString, so a
     * missing value arrives as "" and showWallet reports that no balance was found. Any other code
     * shows the server message.
     */
    public static void onWalletResponse(final ActivityTriplePana activityFinalCommon, final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("Code").equals("200")) {
                final String optString = jsonObject.optString("data");
                System.out.println(optString);
                activityFinalCommon.showWallet(optString);
            } else {
                Toast.makeText(activityFinalCommon, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Success shows the thank-you dialog and leaves submitting at "yes", so no further placement
     * can start before Ok finishes the activity. A non-200 code resets the flag, dialog, list and
     * all ten fields, and through the watcher totalAmount returns to 0. An unparsable reply resets
     * the flag, dialog and list but keeps the typed amounts.
     */
    public static void onPlaceBetResponse(final ActivityTriplePana activityFinalCommon, final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("Code").equals("200")) {
                final String optString = jsonObject.optString("message");
                activityFinalCommon.showThankYouDialog(optString);
            } else {
                activityFinalCommon.submitting = "no";
                activityFinalCommon.loadingDialog.dismiss();
                activityFinalCommon.games.clear();
                activityFinalCommon.zeroBet.setText("");
                activityFinalCommon.oneBet.setText("");
                activityFinalCommon.twoBet.setText("");
                activityFinalCommon.threeBet.setText("");
                activityFinalCommon.fourBet.setText("");
                activityFinalCommon.fiveBet.setText("");
                activityFinalCommon.sixBet.setText("");
                activityFinalCommon.sevenBet.setText("");
                activityFinalCommon.eightBet.setText("");
                activityFinalCommon.nineBet.setText("");
                activityFinalCommon.totalText.setText("0.0");
                Toast.makeText(activityFinalCommon, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            activityFinalCommon.submitting = "no";
            activityFinalCommon.loadingDialog.dismiss();
            activityFinalCommon.games.clear();
        }
    }

    /**
     * onTextChanged calls this first for each row, and true sends the row to its zeroing branch.
     * The test is <= 0, so zero and negative values both count as empty.
     */
    public final boolean isEmptyBet(final EditText editText) {
        return x1.a.s0(editText) <= 0;
    }

    /**
     * Checks fields zero to nine and returns at the first non-empty one that fails isValidAmount.
     * Blank fields are skipped, so rows may be left empty.
     */
    private boolean hasInvalidAmount() {
        EditText[] bets = {zeroBet, oneBet, twoBet, threeBet, fourBet, fiveBet, sixBet, sevenBet, eightBet, nineBet};
        for (EditText bet : bets) {
            String amount = bet.getText().toString();
            if (AppUtils.isNotEmpty(amount) && !AppUtils.isValidAmount(amount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on every edit to any of the ten fields and checks all ten rows again, not only the
     * edited one, so the stored amounts follow the current texts. Each row either takes its amount
     * from its field or resets to 0, and totalAmount is summed again after each row. Because every
     * row is rechecked, a row failing isValidAmount shows its toast again on each edit anywhere on
     * the screen.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int i, int i2, int i3) {

        // 0
        {
            if (!this.isEmptyBet(zeroBet)) {
                String s = x1.a.q(zeroBet);
                if (AppUtils.isNotEmpty(s)) {
                    if (AppUtils.isValidAmount(s)) {
                        this.bet0Amount = x1.a.a(zeroBet);

                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    } else {
                        // The amount is stored and summed even though it fails the check;
                        // place_bet_triple refuses it later through hasInvalidAmount.
                        this.bet0Amount = x1.a.a(zeroBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    }
                } else {
                    // This branch and the outer else both set the row to 0, so a cleared field
                    // stops adding to the total.
                    bet0Amount = 0;
                    this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                            this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                            this.bet8Amount + this.bet9Amount;
                }
            } else {
                bet0Amount = 0;

                this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                        this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                        this.bet8Amount + this.bet9Amount;
            }
        }

        //1
        {
            // Row one repeats row zero's pattern with bet1Amount; its sum already includes the
            // bet0Amount just updated above.
            if (!this.isEmptyBet(oneBet)) {
                String s2 = x1.a.q(oneBet);
                if (AppUtils.isNotEmpty(s2)) {
                    if (AppUtils.isValidAmount(s2)) {


                        this.bet1Amount = x1.a.a(oneBet);

                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    } else {
                        this.bet1Amount = x1.a.a(oneBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    }
                } else {
                    bet1Amount = 0;

                    this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                            this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                            this.bet8Amount + this.bet9Amount;
                }
            } else {
                bet1Amount = 0;

                this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                        this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                        this.bet8Amount + this.bet9Amount;
            }

        }

        //2
        {
            if (!this.isEmptyBet(twoBet)) {
                String s3 = x1.a.q(twoBet);
                if (AppUtils.isNotEmpty(s3)) {
                    if (AppUtils.isValidAmount(s3)) {


                        this.bet2Amount = x1.a.a(twoBet);

                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    } else {
                        this.bet2Amount = x1.a.a(twoBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    }
                } else {
                    bet2Amount = 0;

                    this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                            this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                            this.bet8Amount + this.bet9Amount;
                }
            } else {
                bet2Amount = 0;

                this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                        this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                        this.bet8Amount + this.bet9Amount;
            }
        }
        //3
        {
            if (!this.isEmptyBet(threeBet)) {
                String s4 = x1.a.q(threeBet);
                if (AppUtils.isNotEmpty(s4)) {
                    if (AppUtils.isValidAmount(s4)) {


                        this.bet3Amount = x1.a.a(threeBet);

                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    } else {
                        this.bet3Amount = x1.a.a(threeBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                                this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                                this.bet8Amount + this.bet9Amount;
                    }
                } else {
                    bet3Amount = 0;

                    this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                            this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                            this.bet8Amount + this.bet9Amount;
                }
            } else {
                bet3Amount = 0;

                this.totalAmount = this.bet0Amount + this.bet1Amount + this.bet2Amount + this.bet3Amount +
                        this.bet4Amount + this.bet5Amount + this.bet6Amount + this.bet7Amount +
                        this.bet8Amount + this.bet9Amount;
            }
        }
        // 4
        {
            if (!this.isEmptyBet(fourBet)) {
                String s5 = x1.a.q(fourBet);
                if (AppUtils.isNotEmpty(s5)) {
                    if (AppUtils.isValidAmount(s5)){


                        bet4Amount = x1.a.a(fourBet);

                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    } else {
                        bet4Amount = x1.a.a(fourBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    }
                } else {
                    bet4Amount = 0;

                    totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                            bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                            bet8Amount + bet9Amount;
                }
            } else {
                bet4Amount = 0;

                totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                        bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                        bet8Amount + bet9Amount;
            }
        }
        // 5
        {

            if (!isEmptyBet(fiveBet)) {
                String s6 = x1.a.q(fiveBet);
                if (AppUtils.isNotEmpty(s6)) {
                    if (AppUtils.isValidAmount(s6)) {


                        bet5Amount = x1.a.a(fiveBet);

                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    } else {
                        bet5Amount = x1.a.a(fiveBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    }
                } else {
                    bet5Amount = 0;

                    totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                            bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                            bet8Amount + bet9Amount;
                }
            } else {
                bet5Amount = 0;

                totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                        bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                        bet8Amount + bet9Amount;
            }
        }
        // 6
        {

            if (!isEmptyBet(sixBet)) {
                String s7 = x1.a.q(sixBet);
                if (AppUtils.isNotEmpty(s7)) {
                    if (AppUtils.isValidAmount(s7)) {


                        bet6Amount = x1.a.a(sixBet);

                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    } else {
                        bet6Amount = x1.a.a(sixBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    }
                } else {
                    bet6Amount = 0;

                    totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                            bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                            bet8Amount + bet9Amount;
                }
            } else {
                bet6Amount = 0;

                totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                        bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                        bet8Amount + bet9Amount;
            }
        }
        // 7
        {

            if (!isEmptyBet(sevenBet)) {
                String s8 = x1.a.q(sevenBet);
                if (AppUtils.isNotEmpty(s8)) {
                    if (AppUtils.isValidAmount(s8)) {


                        bet7Amount = x1.a.a(sevenBet);

                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    } else {
                        bet7Amount = x1.a.a(sevenBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    }
                } else {
                    bet7Amount = 0;

                    totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                            bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                            bet8Amount + bet9Amount;
                }
            } else {
                bet7Amount = 0;

                totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                        bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                        bet8Amount + bet9Amount;
            }
        }
        // 8
        {

            if (!isEmptyBet(eightBet)) {
                String s9 = x1.a.q(eightBet);
                if (AppUtils.isNotEmpty(s9)) {
                    if (AppUtils.isValidAmount(s9)) {


                        bet8Amount = x1.a.a(eightBet);

                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    } else {
                        bet8Amount = x1.a.a(eightBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    }
                } else {
                    bet8Amount = 0;

                    totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                            bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                            bet8Amount + bet9Amount;
                }
            } else {
                bet8Amount = 0;

                totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                        bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                        bet8Amount + bet9Amount;
            }
        }
        // 9
        {

            // Row nine is the last block, so the sum computed here is the one written to
            // totalText.
            if (!isEmptyBet(nineBet)) {
                String s10 = x1.a.q(nineBet);
                if (AppUtils.isNotEmpty(s10)) {
                    if (AppUtils.isValidAmount(s10)) {


                        bet9Amount = x1.a.a(nineBet);

                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    } else {
                        bet9Amount = x1.a.a(nineBet);
                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                                bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                                bet8Amount + bet9Amount;
                    }
                } else {
                    bet9Amount = 0;

                    totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                            bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                            bet8Amount + bet9Amount;
                }
            } else {
                bet9Amount = 0;

                totalAmount = bet0Amount + bet1Amount + bet2Amount + bet3Amount +
                        bet4Amount + bet5Amount + bet6Amount + bet7Amount +
                        bet8Amount + bet9Amount;
            }
        }


        // Rows of 10 and 25 with the rest blank give "35.0"; String.valueOf on a double always
        // keeps a fractional part, which is why the reset value used elsewhere is "0.0".
        totalText.setText(String.valueOf(totalAmount));
    }

    /**
     * Starts the placement with the given UserBid and passes the reply to an
     * OnPlaceBetCallbackHolder built with this activity; an exception while starting it is only
     * printed.
     */
    public final void submitBid(final UserBid userBid) {
        try {
            this.apiService.placeBid(userBid).D(new OnPlaceBetCallbackHolder(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the text to walletText even when it is empty, and place_bet_triple later reads that
     * field as the balance. A non-empty value is passed to the preferences editor under sp_wallet;
     * an empty one shows a toast instead.
     */
    public final void showWallet(final String s) {
        System.out.println(s);
        this.walletText.setText(s);
        if (AppUtils.isNotEmpty(s)) {
            x1.a.W((c1.a.a_2) ((c1.a) AppUtils.getPreferences(this)).edit(), "sp_wallet", s);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog, then shows the server message in a dialog that back presses
     * and outside taps cannot cancel. Ok closes it and finishes the activity, which ends the
     * submitting and games state along with it.
     */
    public final void showThankYouDialog(String message) {

        loadingDialog.dismiss();
        // Get the dialog layout view
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view for layout parameters but not attached, because the
        // dialog takes the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        // Create the AlertDialog
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        final e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);

        ///message TextView
        TextView editTextMessage = dialogView.findViewById(R.id.txt_message);
        editTextMessage.setText(message);

        ///Ok Button
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the dialog
                dialog.dismiss();
                finish();
            }
        });

    }

    /**
     * walletText is written by showWallet and read as the balance by place_bet_triple; gameTitle
     * shows bazarName.
     */
    public TextView walletText;
    public TextView gameTitle;


    /**
     * Required by TextWatcher but left empty, like afterTextChanged below; all recalculation
     * happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }



}
