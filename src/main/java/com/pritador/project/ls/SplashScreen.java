/*
 * Launch screen that rejects some install locations and rooted devices, then sends the encoded app
 * version, a fixed string and any stored employee id to a status endpoint before navigating.
 * handleStatusResponse takes the raw JSON reply, copies "link" and "status" onto the activity, and
 * requires the two storage permissions before acting on the status. "Hide" moves on through
 * openNextScreen after a delay, and "Show" opens a dialog whose button runs DownloadApkTask. That
 * task writes the file to external storage and queues an app-info request with DownloadCallback.
 * installApk launches the system installer only when the file's signing certificates equal the
 * installed package's.
 */
package com.pritador.project.ls;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;
import com.pritador.project.sg.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.SplashExitListener;
import app.ui.SplashStoragePermissionListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import u7.DownloadCallback;
import u7.StatusCallback;
import core.ValueEncoder;

import w7.TokenStorage;
import data.api.ApiService;
import utils.AppUtils;

public class SplashScreen extends AppCompatActivity {

    public ImageView splashImage;
    /**
     * Filled from "link" in a code-200 reply and used by DownloadApkTask as its request URL; stays
     * empty when the reply has another code or fails to parse.
     */
    public String downloadLink = "";
    /**
     * Read after the permission check: "Hide" goes to openNextScreen and "Show" to
     * showRootOrUpdateDialog; any other value, including the initial empty string, leaves the
     * screen as it is.
     */
    public String status = "";
    /**
     * Built in onCreate, then replaced by DownloadApkTask.onPreExecute with a styled dialog, which
     * is the one the download loop updates.
     */
    public ProgressDialog progressDialog;
    /**
     * Created in onCreate on the main thread; openNextScreen posts its delayed navigation through
     * it.
     */
    public Handler handler;
    public TextView versionText;
    /**
     * Built in onCreate and used both for the status request and, after a download, for the
     * app-info request.
     */
    public ApiService api;

    /**
     * Static entry point given the screen and the raw reply; "Code" is compared as a string, so
     * only "200" counts as success.
     */
    public static void handleStatusResponse(SplashScreen screen, String response) {
        try {
            JSONObject object = new JSONObject(response);
            new ArrayList<>();
            if (object.optString("Code").equals("200")) {
                screen.downloadLink = object.getString("link");
                // getString throws when a key is absent, so a reply with "link" but no "status"
                // sets downloadLink and leaves status unchanged.
                screen.status = object.getString("status");
            } else {
                AppUtils.showMessage(screen, "" + object.optString("message"));
            }
        } catch (JSONException e) {
            // A parse failure is only printed, and the permission and status checks below still
            // run with whatever status the screen already held.
            e.printStackTrace();
        }
        // Each check returns 0 when granted and -1 when denied, so the sum is nonzero when either
        // is denied: 0 + -1 = -1 takes the request branch, and 0 + 0 = 0 goes on to the status.
        int readPermission = ContextCompat.checkSelfPermission(screen, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ContextCompat.checkSelfPermission(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE) + readPermission != 0) {
            // The explanation dialog appears only when both permissions want a rationale;
            // otherwise both are requested directly under code 12345, the code
            // onRequestPermissionsResult handles.
            if (screen.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && screen.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                builder.setMessage("Write External Storage permission are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new SplashStoragePermissionListener(screen));
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(screen,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 12345);
            }
        } else if (screen.status.equals("Hide")) {
            screen.openNextScreen();
        } else if (screen.status.equals("Show")) {
            screen.showRootOrUpdateDialog();
        }
    }

    /**
     * Checks every listed su path plus Superuser.apk before combining them, and returns true if
     * any of them exists.
     */
    private boolean isRooted() {
        String sU = "/sbin/su";
        String sSu = "/system/bin/su";
        String sSu1 = "/system/xbin/su";
        String sSu2 = "/data/local/xbin/su";
        String sSu3 = "/data/local/bin/su";
        String sSu4 = "/system/sd/xbin/su";
        String sSu5 = "/system/bin/failsafe/su";
        String sSu6 = "/data/local/su";
        String sSu7 = "/su/bin/su";

        boolean isRooted1 = checkRootAccess(sU);
        boolean isRooted2 = checkRootAccess(sSu);
        boolean isRooted3 = checkRootAccess(sSu1);
        boolean isRooted4 = checkRootAccess(sSu2);
        boolean isRooted5 = checkRootAccess(sSu3);
        boolean isRooted6 = checkRootAccess(sSu4);
        boolean isRooted7 = checkRootAccess(sSu5);
        boolean isRooted8 = checkRootAccess(sSu6);
        boolean isRooted9 = checkRootAccess(sSu7);
        boolean isRooted10 = checkRootAccess("/system/app/Superuser.apk");

        boolean status = isRooted1||isRooted2||isRooted3||isRooted4||isRooted5||isRooted6||isRooted7||isRooted8||isRooted9||isRooted10;
        return status;
    }

    /**
     * Tests only that the path exists; file type and permissions are not looked at.
     */
    private boolean checkRootAccess(String filePath) {
        java.io.File file = new java.io.File(filePath);
        boolean exists = file.exists();
        return exists;
    }

    /**
     * Build.TAGS can be null, so the null test comes before the "test-keys" substring match.
     */
    public boolean isDeviceHavingTestKey() {

        boolean roottest;

        String testKeys = Build.TAGS;
        if (null != testKeys && testKeys.contains("test-keys")) {
            roottest = true;
        } else {
            roottest = false;
        }
        return roottest;
    }

    /**
     * The tag and file checks run first, and the process-spawning su lookup runs only when both
     * return false.
     */
    public boolean isDeviceRooted() {
        boolean test = false;
        boolean test2 = false;
        boolean test3;
        test = isDeviceHavingTestKey();
        test2 = isRooted();
        test3 = test | test2;
        if (!test3) {
            test3 = isDeviceConsideredAsSu();
            return test3;
        } else {
            return test3;
        }
    }


    /**
     * Runs "which su" and treats any first line of output as su being found; if the binary cannot
     * be run, the exception is caught and the result is false.
     */
    public boolean isDeviceConsideredAsSu() {
        Process process = null;
        try {

            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = bufferedReader.readLine();
            process.destroy();
            return line != null;
        } catch (Throwable th) {
            if (process != null)
                process.destroy();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Exits when the files path contains "999" or more than three dots
        String path = getFilesDir().getPath();
        // The loop stops once cnt reaches 4, so the scan ends at the fourth dot; a path with four
        // dots gives cnt 4 > 3 and exits.
        if (!path.contains("999")) {
            int cnt=0;
            for(int i=0; i<path.length() && cnt<=3; i++){
                if(path.charAt(i)=='.'){
                    cnt++;
                }
            }
            if(cnt>3){
                exitApp();
            }
        }else{
            exitApp();
        }
        setContentView(R.layout.activity_splash);

        getSupportActionBar().hide();

        // Max 100 because the download writes whole-number percentages.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Downloading...");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        handler = new Handler();

        splashImage = findViewById(R.id.image_splash);
        versionText = findViewById(R.id.txt_id);

        // Scales from 0 to full size about the image's centre over 1000 ms, then reverses,
        // repeating without end so the logo pulses until the screen leaves.
        ScaleAnimation  scal = new ScaleAnimation(.0f,1.0f,.0f,1.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scal.setDuration(1000);
        scal.setFillAfter(true);
        scal.setRepeatCount(Animation.INFINITE);
        scal.setRepeatMode(Animation.REVERSE);
        splashImage.startAnimation(scal);
        // The same "22.8" is encoded and sent in the status request below, so the two should
        // change together.
        versionText.setText("v22.8");

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level writes the headers and bodies of every call made through this client to the
        // log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        // The scalars converter is added first, so String-typed calls return the raw body that
        // handleStatusResponse parses, and lenient Gson accepts loosely formed JSON for other
        // types.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        api = retrofitBuilder.client(client).build().create(ApiService.class);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // The token fetch runs asynchronously and apart from the status flow; a failure is only
        // logged and nothing else waits on it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("SplashScreen", "Fetching FCM registration token failed", task.getException());
                    return;
                }
                String token = task.getResult();
                TokenStorage.getInstance(SplashScreen.this.getApplicationContext()).saveToken(token);
            }
        });

        // Runs on the main thread before any request and can start a process.
        boolean is_rooted = isDeviceRooted();

        if (is_rooted) {

            // Not cancelable, and its only button goes to SplashExitListener; on this path the
            // status request is never sent.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setCancelable(false);
            Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
            builder.setIcon(icon);
            builder.setTitle("App Exit");
            builder.setMessage("Your device is rooted. you can not use this app into rooted device.");
            builder.setPositiveButton("Ok", new SplashExitListener(this));
            builder.create().show();

        } else {

            try {

                SharedPreferences prefs = AppUtils.getPrefs(this);
                String empId = prefs.getString("sp_emp_id", null);
                // A missing id becomes empty, and the third argument below is then sent as an
                // empty string instead of an encoded value.
                if (empId == null) {
                    empId = "";
                }

                ValueEncoder ve= new ValueEncoder();
                // Each value is encoded and turned to text by ValueEncoder; the call is
                // asynchronous, and its result goes to a StatusCallback built with this screen.
                api.getStatus(ve.toText(ve.encode("22.8")), ve.toText(ve.encode("playsatta")), AppUtils.isNotEmpty(empId) ? ve.toText(ve.encode(empId)) : "").
                        enqueue(new StatusCallback(SplashScreen.this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns false when the archive cannot be read, carries no signatures, or the own package
     * lookup fails. Comparing sets ignores order and duplicates, so one identical certificate on
     * each side matches and any extra or different one does not.
     */
    private boolean hasMatchingSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * On a mismatch the file is deleted and an error is shown. On a match, the "my_app"
     * preferences are cleared with a synchronous commit before the installer starts, so they are
     * gone even if the install is then cancelled.
     */
    public void installApk(File apk) {
        if (!hasMatchingSignature(apk)) {
            apk.delete();
            AppUtils.showMessage(this, "Error try again...");
            return;
        }
        getSharedPreferences("my_app", MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 12345, the code both request sites use, is handled; other codes are ignored.
        switch (requestCode) {
            case 12345: {
                // PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when both are
                // granted; 0 + -1 falls to the dialog below.
                if (grantResults.length > 0
                        && ((grantResults[0] + grantResults[1]) == PackageManager.PERMISSION_GRANTED)) {
                    if (status.equals("Hide")) {
                        openNextScreen();
                    } else if(status.equals("Show")) {
                        showRootOrUpdateDialog();
                    }
                } else {
                    // On denial, OK asks again with the same code, so this repeats until both are
                    // granted; Cancel leaves the screen with no navigation.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Write External Storage permission are required to do the task.");
                    builder.setTitle("Please grant those permissions");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(SplashScreen.this,
                                    new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    }, 12345);
                        }
                    });
                    builder.setNegativeButton("Cancel", null);
                    builder.create().show();
                }
                return;
            }
        }
    }

    /**
     * Finishes the activity, then kills the app's own process.
     */
    public final void exitApp() {
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Reads the preferences when called and decides after 3000 ms: the dashboard needs a non-empty
     * id and name plus a contact status of exactly "Active", and anything else opens MainActivity.
     * finish() keeps Back from returning here.
     */
    public final void openNextScreen() {
        SharedPreferences prefs = AppUtils.getPrefs(this);
        String empId = prefs.getString("sp_emp_id", null);
        String empName = prefs.getString("sp_emp_name", null);
        String empContact = prefs.getString("sp_emp_contact", null);
        String emp_Contact_status = prefs.getString("sp_emp_contact_status", null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(AppUtils.isNotEmpty(empId, empName) && "Active".equals(emp_Contact_status)){
                    Intent dashboardAct = new Intent(SplashScreen.this, ActivityDashboard.class);
                    startActivity(dashboardAct);
                } else {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(i);
                }
                finish();
            }
        }, 3000);
    }

    /**
     * Builds a non-cancelable dialog from my_dialog with its progress bar hidden; each tap on the
     * OK view starts a new DownloadApkTask.
     */
    public final void showRootOrUpdateDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogView = inflater.inflate(R.layout.my_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);

        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        ProgressBar bar = dialogView.findViewById(R.id.progress_bar);
        bar.setVisibility(View.GONE);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DownloadApkTask().execute();
            }
        });


    }

    /**
     * Takes no input, since doInBackground ignores its arguments. The result is true once the body
     * has been written and false on an IOException.
     */
    public class DownloadApkTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        public Boolean doInBackground(String... strings) {

            OkHttpClient apiClient = new OkHttpClient();

            Request.Builder builder = new Request.Builder();
            builder.url(downloadLink);
            Request httpRequest = builder.build();
            OutputStream output = null;
            try (Response httpResponse = apiClient.newCall(httpRequest).execute()) {
                // Kept as a float so total / length is fractional: 4096 of 8192 bytes gives 0.5,
                // shown as 50.
                float lenghtOfFile = httpResponse.body().contentLength();
                // Downloads go to LS1 under the external storage root; any earlier LSGames.apk is
                // deleted before writing.
                File folder = new File(Environment.getExternalStorageDirectory(), "LS1");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                BufferedInputStream inputStream = new BufferedInputStream(httpResponse.body().source().inputStream());
                File file = new File(folder, "LSGames.apk");
                if (file.exists()) {
                    file.delete();
                }
                // Builds the same path as file from the same parts, so the stream writes the file
                // later passed to DownloadCallback.
                String outputFile = Environment.getExternalStorageDirectory() + "/LS1/" + "LSGames.apk";
                output = new FileOutputStream(outputFile);
                byte data[] = new byte[8192];
                float total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    output.write(data, 0, count);
                    progressDialog.setProgress((int) ((total / lenghtOfFile) * 100));
                }
                output.flush();
                output.close();
                inputStream.close();
                httpResponse.body().close();
                // The written file and this screen go to DownloadCallback with the stored employee
                // id's app-info request; installing is not started here.
                SharedPreferences prefs = AppUtils.getPrefs(SplashScreen.this);
                String empId = prefs.getString("sp_emp_id", null);
                try {
                    api.getAppInfo(empId).enqueue(new DownloadCallback(SplashScreen.this,file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                try {
                    if (output != null) output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached even when queuing the app-info request threw, because that exception is
            // caught inside.
            return true;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Replaces the dialog made in onCreate; the loop in doInBackground sets progress on
            // this one.
            progressDialog = new ProgressDialog(SplashScreen.this, R.style.MyAlertDialogStyle);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Downloading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
            String msg = "";
            if (progress[0] > 99) {
                msg = "Downloading...";
            } else {
                msg = "Finishing...";
            }
            progressDialog.setMessage(msg);
        }

        @Override
        public void onPostExecute(Boolean flag) {
            super.onPostExecute(flag);
            progressDialog.dismiss();
            if (flag) {
                AppUtils.showMessage(SplashScreen.this, "Install ...");
            } else {
                AppUtils.showMessage(SplashScreen.this, "Error try again...");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
