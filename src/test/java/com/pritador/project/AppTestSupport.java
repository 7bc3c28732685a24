package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.sg.Sign_in;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.ui.DepositFragment;
import backend.Backend;
import utils.AppUtils;

/** Shared set-up for the tests and the start: the device, the server stand-in, waiting, reading screens. */
public final class AppTestSupport {

    private static int deviceCount;
    /** This test run's own folder name: letters only, so that runs side by side never share it. */
    private static final String RUN = new Random().ints(12, 'a', 'z' + 1)
            .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
    private static ShadowActivity.PermissionsRequest answered;

    private AppTestSupport() {
    }

    /** Starts the server stand-in and points the app's base-URL setting at it. */
    public static Backend startBackend() throws Exception {
        Backend backend = new Backend();
        System.setProperty("app.base.url", backend.url());
        return backend;
    }

    /**
     * Sets Robolectric's device up as an ordinary phone: release-signed build, an Android id, and the app's data
     * under a plain folder like a phone's /data/user/0/<package> (Robolectric's own temp folder has
     * random digits in its name).
     */
    public static void setUpDevice() {
        ShadowBuild.setTags("release-keys");
        // Material keeps the showing snackbar in a static queue; a new test starts with none.
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The FileProvider keeps each authority's roots in a static cache; a new test's data directory is read afresh.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21d4e6b708");
        Application app = RuntimeEnvironment.getApplication();
        File data = new File(System.getProperty("java.io.tmpdir"), "eight-device/" + RUN + "/" + (++deviceCount) + "/app");
        deleteTree(data);
        data.mkdirs();
        Object loadedApk = ReflectionHelpers.getField(app.getBaseContext(), "mPackageInfo");
        for (String field : new String[]{"mDataDirFile", "mCredentialProtectedDataDirFile", "mDeviceProtectedDataDirFile"}) {
            ReflectionHelpers.setField(loadedApk, field, data);
        }
        ReflectionHelpers.setField(loadedApk, "mDataDir", data.getPath());
    }

    /** Runs the main looper (and its clock) until the condition holds, failing after twenty seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Plays the user at the system's permission prompt: allows what the activity asked for. */
    public static boolean allowRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** The next activity the app started, passing over the system's permission prompt. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page the stand-in serves at the URL, read as a web view reads it (a GET). */
    public static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Clicks the visible view whose text is the given one, as a user would. */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("No view shows \"" + text + "\"");
        }
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in through the sign-in screen as the user does and opens the dashboard it starts. */
    public static Activity signInToDashboard(String mobile, String password) throws ClassNotFoundException {
        Sign_in signIn = Robolectric.buildActivity(Sign_in.class).setup().get();
        signIn.emailEt.setText(mobile);
        signIn.passwordEt.setText(password);
        signIn.findViewById(R.id.sign_in_button).performClick();
        Intent next = awaitStarted(signIn);
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /**
     * From the dashboard's wallet link, picks a way on the wallet's Deposit page (its radio button) and returns the
     * page that way puts under its tag.
     */
    public static Fragment openDepositWay(Activity dashboard, int radio, String tag) throws ClassNotFoundException {
        dashboard.findViewById(R.id.txt_wallet).performClick();
        FragmentActivity wallet = (FragmentActivity) launch(awaitStarted(dashboard));
        idleUntil("the ways", () -> wallet.findViewById(radio) != null);
        wallet.findViewById(radio).performClick();
        Fragment[] page = new Fragment[1];
        idleUntil("the " + tag + " page", () -> {
            for (Fragment tab : wallet.getSupportFragmentManager().getFragments()) {
                if (tab instanceof DepositFragment) {
                    page[0] = tab.getChildFragmentManager().findFragmentByTag(tag);
                }
            }
            return page[0] != null && page[0].getView() != null;
        });
        return page[0];
    }

    /** Runs the app until the activity starts another one, and returns that one's intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil("a new screen from " + activity.getClass().getSimpleName(), () -> (next[0] = nextStartedActivity(activity)) != null);
        return next[0];
    }

    /** The visible views under root, one a line, with their texts. */
    public static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a framework view without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** A user of the stand-in with the given balance, signed in on this phone (the profile id the screens read). */
    public static Map<String, String> signedInUser(Backend backend, String balance) {
        Map<String, String> user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", balance);
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id")).commit();
        return user;
    }

    /**
     * The intent a game menu entry puts (app/bazar/GameOpenClickListener): the game's name, its label and the
     * bazar's name, open and close (the stand-in's Kalyan).
     */
    public static Intent gameIntent(Class<?> screen, String game, String label) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bazar_games", game).putExtra("name", label)
                .putExtra("bid", "Kalyan").putExtra("open", "10:00 AM").putExtra("close", "12:00 PM");
    }

    /** Runs the app until the activity's screen shows every one of the texts. */
    public static void idleUntilShown(Activity activity, String... texts) {
        idleUntil(String.join(", ", texts), () -> {
            String screen = describe(activity.getWindow().getDecorView());
            for (String text : texts) {
                if (!screen.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The texts of a group's views, in order (a chip group's chips, a row of labels). */
    public static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The numbers of every bid the stand-in recorded, in order. */
    public static List<String> bidDigits(Backend backend) {
        List<String> digits = new ArrayList<>();
        for (Map<String, String> bid : backend.history.bids) {
            digits.add(bid.get("game"));
        }
        return digits;
    }
}
