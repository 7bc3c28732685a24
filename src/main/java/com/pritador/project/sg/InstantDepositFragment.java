/*
 * Collects a deposit amount and UPI id, gets the device position, and sends a deposit request to
 * one of five payment endpoints chosen by paymentMode. onCreateView wires the amount chips and the
 * deposit button to separate listener classes. It also fills in the last saved UPI id and starts
 * two startup requests, whose callbacks are built with this fragment. requestLocationUpdates reads
 * provider state. With no provider on, it asks the server for coordinates through
 * InstantDepositCallback2; otherwise it reads a last-known fix and calls the matching submit
 * method. Each submit encodes all fields with ValueEncoder; on a successful, non-null response it
 * saves the UPI id and opens AppWebView with the returned body.
 */
package com.pritador.project.sg;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.Helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import app.ui.AmountIncrementClickListener;
import app.ui.AmountIncrementClickListener2;
import app.ui.AmountIncrementListener;
import core.ValueEncoder;
import app.ui.DepositAmountClickListener;
import app.ui.DepositAmountIncrementListener;
import app.ui.DepositAmountSelectListener;
import app.ui.DepositIncrementClickListener;
import app.ui.IncrementAmountClickListener;
import app.ui.InstantDepositCallback;
import app.ui.InstantDepositCallback2;
import app.ui.InstantDepositClickListener;
import app.ui.InstantDepositClickListener2;
import app.ui.LoadingDialogHelper;
import app.ui.LocationPermissionListener;
import app.ui.PermissionSettingsListener;
import app.ui.UpiIdCallback;

import crypto.CryptoUtil;

import androidx.core.content.ContextCompat;

import data.api.ApiService;



import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.content.SharedPreferences;

import utils.AppUtils;

/**
 * Implements LocationListener so the fragment itself can be passed to
 * LocationManager.requestLocationUpdates, which ties those registrations to this object until
 * onDestroy removes them.
 */
public class InstantDepositFragment extends Fragment implements LocationListener {


    public TextView upiIdText;
    /**
     * Last fix read from a provider; null means no cached fix was found, and that null is what
     * lets the GPS branch run after the network branch.
     */
    public Location lastLocation;
    /**
     * Forwarded unchanged as the game_url_type extra whenever a submit opens the web view.
     */
    public String gameUrlType;
    /**
     * Kept so onDestroy can unregister this listener; stays null until requestLocationUpdates
     * first runs.
     */
    public LocationManager locationManager;
    /**
     * Both flags are re-read at the start of every requestLocationUpdates call, so they reflect
     * provider state at the last deposit attempt.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    /**
     * Customer details below are read only by the submit methods, which send them encoded with
     * every deposit request, whatever the mode.
     */
    public String mobileNumber;
    public String accountHolderName;
    /**
     * Values 1 to 5 each pick one submit method in requestLocationUpdates; any other value,
     * including the default 0, sends nothing.
     */
    public int paymentMode;
    public static final int NONE = 0;
    /**
     * Both coordinates stay 0.0 until a last-known fix is read. They are sent as String.valueOf
     * text, so an unset pair goes out as "0.0".
     */
    public double latitude;
    public double longitude;
    public String employeeId;
    /**
     * Built in onCreateView; every request in this class goes through it, so none can run before
     * the view exists.
     */
    public ApiService apiService;
    public String ifscCode;
    public String amountText;
    public String cityName;
    /**
     * One helper shared by all requests: each request shows its inner dialog first, and the inline
     * callbacks close it with dismissLoading.
     */
    public LoadingDialogHelper loadingDialog;
    public TextInputEditText upiIdInput;
    public TextInputEditText amountInput;
    public MaterialButton depositButton;
    public String emailAddress;
    public String addressLine;
    /**
     * Preset amount chips; each is bound in onCreateView to its own listener class.
     */
    public TextView amount300View;
    public TextView amount500View;
    public TextView amount1000View;
    public TextView amount2000View;
    public TextView amount5000View;
    public TextView amount10000View;
    public TextView amount15000View;
    public TextView amount20000View;
    public TextView amount25000View;
    public String bankAccountNumber;


    /**
     * Updates delivered here are not stored; coordinates come only from the last-known fix read
     * inside requestLocationUpdates.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Refreshes coordinates and, when a provider is on, submits the deposit for the current
     * paymentMode. It needs loadingDialog and apiService, so it must run after onCreateView. Any
     * exception is caught and printed.
     */
    public void requestLocationUpdates() {

        try {

            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off, the coordinates come from the server instead. This method
            // does not submit in that case; the reply goes to InstantDepositCallback2.
            if (!gpsEnabled && !networkEnabled) {

                loadingDialog.loadingDialog.show();
                apiService.getLatitudeLongitude().enqueue(new InstantDepositCallback2(InstantDepositFragment.this));

            } else {

                if (networkEnabled) {

                    try {

                        // Registers for network updates every 60000 ms or 10 m, which is why
                        // onDestroy must call removeUpdates. The value actually used is the cached
                        // fix read just after, which can be null.
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                60000L,
                                10.0F, this);

                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                            if (lastLocation != null) {

                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();

                            }

                        }

                    } catch (SecurityException unlikely) {
                        // Raised when location permission is missing; the flow still goes on to
                        // the submit step with whatever coordinates are already held.
                        unlikely.printStackTrace();
                    }

                }


                // Fall back to GPS only when the network provider gave no location
                if (gpsEnabled) {
                    if (lastLocation == null) {

                        try {

                            // Same 60 s / 10 m registration as the network branch, made only when
                            // that branch left lastLocation null.
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    60000L,
                                    10.0F, this);

                            if (locationManager != null) {
                                lastLocation = locationManager
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                                if (lastLocation != null) {

                                    latitude = lastLocation.getLatitude();
                                    longitude = lastLocation.getLongitude();

                                }

                            }

                        } catch (SecurityException unlikely) {
                            unlikely.printStackTrace();
                        }

                    }
                }


                // The payment mode selects which gateway receives the deposit request
                if (paymentMode == 1) {

                    // Example: paymentMode 1 with network on sends through submitNetDeposit using
                    // the network fix, and GPS is never queried if that fix was non-null.
                    submitNetDeposit();

                } else if (paymentMode == 2) {

                    submitUpiDeposit();


                } else if (paymentMode == 3) {

                    submitCardDeposit();


                } else if (paymentMode == 4) {

                    submitBankDeposit();


                } else if (paymentMode == 5) {

                    submitDepositRequest();


                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mode 5 submit. Builds twelve positional arguments, each encoded by a fresh ValueEncoder and
     * turned into text by toText. The order is employee id, amount, holder name, mobile, email,
     * address, city, IFSC, account number, UPI id, latitude, longitude; reordering would swap
     * fields without any error.
     */
    public final void submitDepositRequest() {

        try {

            loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            apiService.paygpayInstantPayment(ValueEncoder.toText(encoder.encode(employeeId)), ValueEncoder.toText(encoder.encode(getAmount())),
                    ValueEncoder.toText(encoder.encode(accountHolderName)), ValueEncoder.toText(encoder.encode(mobileNumber)), ValueEncoder.toText(encoder.encode(emailAddress)),
                    ValueEncoder.toText(encoder.encode(addressLine)), ValueEncoder.toText(encoder.encode(cityName)), ValueEncoder.toText(encoder.encode(ifscCode)), ValueEncoder.toText(encoder.encode(bankAccountNumber)), ValueEncoder.toText(encoder.encode(getUpiId())),
                    ValueEncoder.toText(encoder.encode(String.valueOf(latitude))), ValueEncoder.toText(encoder.encode(String.valueOf(longitude)))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissed before the isAdded check so the dialog closes even when the user
                    // has already left the screen.
                    loadingDialog.dismissLoading();
                    // Once detached, getActivity() returns null, so saving preferences and
                    // starting the activity are skipped.
                    if (!isAdded()) return;
                    // An unsuccessful status or a null body ends here with nothing shown beyond
                    // the closed dialog.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            SharedPreferences sharedPreferences = AppUtils.getPrefs(getActivity());
                            // Saved only after the server accepts the request, so onCreateView
                            // pre-fills a UPI id that went through.
                            sharedPreferences.edit().putString("sp_ins_upi", getUpiId()).apply();
                            Intent intent = new Intent(getActivity(), AppWebView.class);
                            intent.putExtra("type", "InstantDeposit");
                            // The response body is passed on unchanged as the game_url extra.
                            intent.putExtra("game_url", response.body());
                            intent.putExtra("game_url_type", gameUrlType);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    // Only transport failures reach here; HTTP error codes go to onResponse
                    // instead.
                    AppUtils.showNetworkError(getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode 2 submit. It sends the same twelve encoded fields in the same order and handles the
     * response the same way as submitDepositRequest; only the ApiService method differs.
     */
    public final void submitUpiDeposit() {

        try {

            loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            apiService.rushPayInstantPayment(ValueEncoder.toText(encoder.encode(employeeId)), ValueEncoder.toText(encoder.encode(getAmount())),
                    ValueEncoder.toText(encoder.encode(accountHolderName)), ValueEncoder.toText(encoder.encode(mobileNumber)), ValueEncoder.toText(encoder.encode(emailAddress)),
                    ValueEncoder.toText(encoder.encode(addressLine)), ValueEncoder.toText(encoder.encode(cityName)), ValueEncoder.toText(encoder.encode(ifscCode)), ValueEncoder.toText(encoder.encode(bankAccountNumber)), ValueEncoder.toText(encoder.encode(getUpiId())),
                    ValueEncoder.toText(encoder.encode(String.valueOf(latitude))), ValueEncoder.toText(encoder.encode(String.valueOf(longitude)))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            SharedPreferences sharedPreferences = AppUtils.getPrefs(getActivity());
                            sharedPreferences.edit().putString("sp_ins_upi", getUpiId()).apply();
                            Intent intent = new Intent(getActivity(), AppWebView.class);
                            intent.putExtra("type", "InstantDeposit");
                            intent.putExtra("game_url", response.body());
                            intent.putExtra("game_url_type", gameUrlType);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    AppUtils.showNetworkError(getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode 3 submit. Fields, order and response handling are the same as in the other submit
     * methods; only the endpoint differs.
     */
    public final void submitCardDeposit() {

        try {

            loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            apiService.zaakpayInstantPayment(ValueEncoder.toText(encoder.encode(employeeId)), ValueEncoder.toText(encoder.encode(getAmount())),
                    ValueEncoder.toText(encoder.encode(accountHolderName)), ValueEncoder.toText(encoder.encode(mobileNumber)), ValueEncoder.toText(encoder.encode(emailAddress)),
                    ValueEncoder.toText(encoder.encode(addressLine)), ValueEncoder.toText(encoder.encode(cityName)), ValueEncoder.toText(encoder.encode(ifscCode)), ValueEncoder.toText(encoder.encode(bankAccountNumber)), ValueEncoder.toText(encoder.encode(getUpiId())),
                    ValueEncoder.toText(encoder.encode(String.valueOf(latitude))), ValueEncoder.toText(encoder.encode(String.valueOf(longitude)))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            SharedPreferences sharedPreferences = AppUtils.getPrefs(getActivity());
                            sharedPreferences.edit().putString("sp_ins_upi", getUpiId()).apply();
                            Intent intent = new Intent(getActivity(), AppWebView.class);
                            intent.putExtra("type", "InstantDeposit");
                            intent.putExtra("game_url", response.body());
                            intent.putExtra("game_url_type", gameUrlType);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    AppUtils.showNetworkError(getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 1 submit. It shares the argument order and callback logic of the other four submit
     * methods, so a change to one usually needs the same change in all.
     */
    public final void submitNetDeposit() {

        try {

            loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            apiService.zenpayUpiPayment(ValueEncoder.toText(encoder.encode(employeeId)), ValueEncoder.toText(encoder.encode(getAmount())),
                    ValueEncoder.toText(encoder.encode(accountHolderName)), ValueEncoder.toText(encoder.encode(mobileNumber)), ValueEncoder.toText(encoder.encode(emailAddress)),
                    ValueEncoder.toText(encoder.encode(addressLine)), ValueEncoder.toText(encoder.encode(cityName)), ValueEncoder.toText(encoder.encode(ifscCode)), ValueEncoder.toText(encoder.encode(bankAccountNumber)), ValueEncoder.toText(encoder.encode(getUpiId())),
                    ValueEncoder.toText(encoder.encode(String.valueOf(latitude))), ValueEncoder.toText(encoder.encode(String.valueOf(longitude)))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            SharedPreferences sharedPreferences = AppUtils.getPrefs(getActivity());
                            sharedPreferences.edit().putString("sp_ins_upi", getUpiId()).apply();
                            Intent intent = new Intent(getActivity(), AppWebView.class);
                            intent.putExtra("type", "InstantDeposit");
                            intent.putExtra("game_url", response.body());
                            intent.putExtra("game_url_type", gameUrlType);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    AppUtils.showNetworkError(getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The three provider callbacks do nothing; provider state is read afresh each time
     * requestLocationUpdates runs.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /** Location updates are asked for on each deposit attempt and end with the page. */
    @Override
    public void onDestroy() {
        // The null check covers a screen where no deposit was attempted, since locationManager is
        // only assigned in requestLocationUpdates.
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.instant_deposit_fragment, container, false);


        upiIdText = view.findViewById(R.id.tvUpiId);
        upiIdInput = view.findViewById(R.id.etUpiId);
        amountInput = view.findViewById(R.id.etAmount);
        depositButton = view.findViewById(R.id.mbDeposit);
        amount300View = view.findViewById(R.id.tvAmount300);
        amount500View = view.findViewById(R.id.tvAmount500);
        amount1000View = view.findViewById(R.id.tvAmount1000);
        amount2000View = view.findViewById(R.id.tvAmount2000);
        amount5000View = view.findViewById(R.id.tvAmount5000);
        amount10000View = view.findViewById(R.id.tvAmount10000);
        amount15000View = view.findViewById(R.id.tvAmount15000);
        amount20000View = view.findViewById(R.id.tvAmount20000);
        amount25000View = view.findViewById(R.id.tvAmount25000);


        // Each listener is built with this fragment, whose views and fields are public.
        amount300View.setOnClickListener(new AmountIncrementListener(InstantDepositFragment.this));
        amount500View.setOnClickListener(new IncrementAmountClickListener(InstantDepositFragment.this));
        amount1000View.setOnClickListener(new DepositAmountClickListener(InstantDepositFragment.this));
        amount2000View.setOnClickListener(new AmountIncrementClickListener(InstantDepositFragment.this));
        amount5000View.setOnClickListener(new DepositAmountSelectListener(InstantDepositFragment.this));
        amount10000View.setOnClickListener(new DepositAmountIncrementListener(InstantDepositFragment.this));
        amount15000View.setOnClickListener(new InstantDepositClickListener(InstantDepositFragment.this));
        amount20000View.setOnClickListener(new DepositIncrementClickListener(InstantDepositFragment.this));
        amount25000View.setOnClickListener(new AmountIncrementClickListener2(InstantDepositFragment.this));
        depositButton.setOnClickListener(new InstantDepositClickListener2(InstantDepositFragment.this));


        // Must be created before the two startup requests below and before any submit.
        apiService = CryptoUtil.getClient().create(ApiService.class);
        loadingDialog = new LoadingDialogHelper(getActivity());
        SharedPreferences sharedPreferences = AppUtils.getPrefs(getActivity());
        // May be null when the key was never saved; it is encoded and sent as is.
        employeeId = sharedPreferences.getString("sp_emp_id",null);
        String upiId = sharedPreferences.getString("sp_ins_upi",null);
        // Pre-fills the UPI id stored by the last accepted deposit.
        if (upiId != null){
            upiIdInput.setText(upiId);
        }


        try {
            // Two requests start back to back and run in parallel, each preceded by a show() on
            // the same dialog.
            loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            // Deposit-account lookup for this employee; its result goes to InstantDepositCallback.
            apiService.getRuppePayDepositAccount(ValueEncoder.toText(encoder.encode(employeeId))).enqueue(new InstantDepositCallback(InstantDepositFragment.this));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Outside the try block, so an exception here leaves onCreateView itself.
        loadingDialog.loadingDialog.show();
        apiService.getInstantPayUrls().enqueue(new UpiIdCallback(InstantDepositFragment.this));

        return view;
    }

    /**
     * Read from the field at call time, so the value sent and the value saved are whatever is
     * typed then; empty input gives an empty string.
     */
    public final String getUpiId() {
        return upiIdInput.getText().toString();
    }

    /**
     * Read through Helpers.getText when a submit runs and sent as text; this class does no numeric
     * check on it.
     */
    public final String getAmount() {
        return Helpers.getText(amountInput);
    }


    /**
     * A grant continues straight into requestLocationUpdates, which may also submit. A refusal
     * shows a non-cancelable dialog whose OK action depends on the rationale flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 1221 is the location permission request code
        if (requestCode == 1221) {

            // Re-checks the permission instead of reading grantResults, so only
            // ACCESS_FINE_LOCATION decides the branch.
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                requestLocationUpdates();

            } else {

                // True means the user refused but can still be asked in-app, so OK goes to
                // LocationPermissionListener. False, for example after "don't ask again", uses
                // PermissionSettingsListener.
                if (getActivity().shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
                    // Not cancelable, so the dialog can be left only through its OK button.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                    alertDialogBuilder.setTitle("Location Permission");
                    alertDialogBuilder.setMessage("Allow location permission");
                    alertDialogBuilder.setPositiveButton("Ok", new LocationPermissionListener(InstantDepositFragment.this));
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {

                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                    alertDialogBuilder.setTitle("Location Permission");
                    alertDialogBuilder.setMessage("Allow location permission");
                    alertDialogBuilder.setPositiveButton("Ok", new PermissionSettingsListener(InstantDepositFragment.this));
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }


            }
        }
    }


    /**
     * Mode 4 submit. It uses the same twelve encoded fields, order and response handling as the
     * other submit methods, sent through the ruppeCod endpoint.
     */
    public final void submitBankDeposit() {

        try {

            loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            apiService.ruppeCod(ValueEncoder.toText(encoder.encode(employeeId)), ValueEncoder.toText(encoder.encode(getAmount())),
                    ValueEncoder.toText(encoder.encode(accountHolderName)), ValueEncoder.toText(encoder.encode(mobileNumber)), ValueEncoder.toText(encoder.encode(emailAddress)),
                    ValueEncoder.toText(encoder.encode(addressLine)), ValueEncoder.toText(encoder.encode(cityName)), ValueEncoder.toText(encoder.encode(ifscCode)), ValueEncoder.toText(encoder.encode(bankAccountNumber)), ValueEncoder.toText(encoder.encode(getUpiId())),
                    ValueEncoder.toText(encoder.encode(String.valueOf(latitude))), ValueEncoder.toText(encoder.encode(String.valueOf(longitude)))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            SharedPreferences sharedPreferences = AppUtils.getPrefs(getActivity());
                            sharedPreferences.edit().putString("sp_ins_upi", getUpiId()).apply();
                            Intent intent = new Intent(getActivity(), AppWebView.class);
                            intent.putExtra("type", "InstantDeposit");
                            intent.putExtra("game_url", response.body());
                            intent.putExtra("game_url_type", gameUrlType);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingDialog.dismissLoading();
                    if (!isAdded()) return;
                    AppUtils.showNetworkError(getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
