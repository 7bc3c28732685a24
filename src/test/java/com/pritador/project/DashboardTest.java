package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.ActivityFeedback;
import com.pritador.project.ls.ActivityInstantDeposit;
import com.pritador.project.ls.DailyBhav;
import com.pritador.project.ls.MyMonthlyReports;
import com.pritador.project.ls.WalletsReport;
import com.pritador.project.ls.paymero.LiveResultActivity;
import com.pritador.project.sg.ActivityBankDetails;
import com.pritador.project.sg.ActivityDepositWithdrawal;
import com.pritador.project.sg.ActivityNoticeBoard;
import com.pritador.project.sg.ActivityWebView;
import com.pritador.project.sg.ContactUs;
import com.pritador.project.sg.HowToPlay;
import com.pritador.project.sg.Sign_in;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** The dashboard after sign-in: its four tabs, and the jobs of the home, cancel-withdraw and profile tabs. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private Backend backend;
    private Map<String, String> user;
    /**
     * Set by signIn; signedOutUserGetsNoBottomBar builds its own activity and leaves this unset.
     */
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // Picasso takes its context from this provider, and Robolectric does not start content
        // providers unless asked to.
        Robolectric.setupContentProvider(PicassoProvider.class);
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", "500");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity signIn() throws Exception {
        dashboard = AppTestSupport.signInToDashboard(user.get("mobile"), "secret1");
        return dashboard;
    }

    private Fragment shownTab() {
        Fragment host = ((ActivityDashboard) dashboard).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // May be null, or lack a view, while navigation is still switching; openTab guards against
        // both before comparing names.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the bottom bar's item and waits until its fragment shows; returns that fragment's class name. */
    private String openTab(int item, String fragment) {
        dashboard.findViewById(item).performClick();
        // A fragment can exist before its view is created, so the wait needs both, plus a match on
        // the simple class name.
        AppTestSupport.idleUntil(fragment + " to open", () -> shownTab() != null && shownTab().getView() != null
                && shownTab().getClass().getSimpleName().equals(fragment));
        return fragment;
    }

    private String screen() {
        // One line per visible view: class, then #id, then "text". A contains on this string can
        // therefore match ids and exact quoted texts as well as plain words.
        return AppTestSupport.describe(dashboard.getWindow().getDecorView());
    }

    private void idleUntilShown(String text) {
        AppTestSupport.idleUntil("\"" + text + "\" to show", () -> screen().contains(text));
    }

    @Test
    public void signedInUserWalksTheFourTabs() throws Exception {
        signIn();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.nav_view).getVisibility());
        assertEquals("HomeFragment", shownTab().getClass().getSimpleName());
        idleUntilShown("Kalyan: 123-68-350");

        openTab(R.id.navigation_dashboard, "HistoryFragment");
        assertTrue(screen().contains("Account statement"));
        // describe leaves out views that are not VISIBLE, so a row hidden after the data loads
        // drops out of the dump.
        AppTestSupport.idleUntil("the hidden rows", () -> !screen().contains("Lottery history"));

        openTab(R.id.navigation_cancel_withdraw, "CancelWithdrawFragment");
        // The cancel-withdraw tab shows the user's 500 balance as points.
        idleUntilShown("Point 500");

        openTab(R.id.navigation_notifications, "ProfileFragment");
        assertTrue(screen().contains("Hi , Asha") && screen().contains("+91 - 9876543210"));

        openTab(R.id.navigation_home, "HomeFragment");
    }

    @Test
    public void signedOutUserGetsNoBottomBar() {
        // Nothing is signed in on the fresh device, so the dashboard hides the bottom bar as GONE,
        // not INVISIBLE.
        Activity activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
    }

    @Test
    public void homeTabShowsTheServersDataAndRefreshes() throws Exception {
        signIn();
        // "\"500\"" in quotes matches only a view whose whole text is 500, not 500 inside a longer
        // text.
        for (String text : new String[]{"Jackpot 50,000 points", "\"500\"", "Welcome: results every hour", "Milan Day: 459-89-180"}) {
            idleUntilShown(text);
        }
        TabLayout tabs = dashboard.findViewById(R.id.tablayout_menu);
        AppTestSupport.idleUntil("the satta tabs", () -> tabs.getTabCount() == 2);
        assertEquals("Satta", tabs.getTabAt(0).getText().toString());
        // Matches the text_bazar_name view showing exactly Kalyan.
        idleUntilShown("#text_bazar_name \"Kalyan\"");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing() && popup.findViewById(R.id.imgView) != null);
        // The pref is read with a default of true, so a key that was never written fails. Showing
        // the popup must have stored false.
        assertTrue(!AppUtils.getPrefs(dashboard).getBoolean("show_banner", true));

        popup.dismiss();
        assertEquals(ActivityFeedback.class.getName(), clickAndNext(R.id.txt_feedback));
        assertEquals(LiveResultActivity.class.getName(), clickAndNext(R.id.txt_check_live_result));
        assertEquals(backend.url() + "web/site/livechat", loadedUrl(R.id.txt_live_chat));
        assertEquals(ActivityDepositWithdrawal.class.getName(), clickAndNext(R.id.txt_wallet));
        assertEquals(ActivityInstantDeposit.class.getName(), clickAndNext(R.id.ivInstantDeposit));

        dashboard.findViewById(R.id.live_chat).performClick();
        // No WhatsApp package is installed on the Robolectric device, so the app falls back to
        // this toast.
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());

        // The request count is taken before the refresh, and any later increase proves the refresh
        // asked the server again.
        int asked = backend.dashboard.sattaRequests.get();
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipeContainer);
        // The refresh listener is read from SwipeRefreshLayout's private mListener and called
        // directly, in place of a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppTestSupport.idleUntil("the refresh request", () -> backend.dashboard.sattaRequests.get() > asked);
    }

    @Test
    public void cancellingAWithdrawalRemovesItAndRestoresTheBalance() throws Exception {
        // The 200 withdrawal is added before sign-in, so the tab's first load lists it.
        backend.dashboard.addWithdrawal(user.get("id"), 200);
        signIn();
        openTab(R.id.navigation_cancel_withdraw, "CancelWithdrawFragment");
        RecyclerView list = dashboard.findViewById(R.id.recycler_history_his);
        AppTestSupport.idleUntil("the pending request", () -> list.getAdapter() != null && list.getChildCount() == 1);
        idleUntilShown("Point 500");
        list.getChildAt(0).findViewById(R.id.btn_cancel_withdraw).performClick();
        idleUntilShown("Point 700");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("700", user.get("balance"));
        assertEquals("Cancelled", backend.dashboard.withdrawals.get(0).get("status"));
    }

    @Test
    public void profileTabOpensItsScreensAndLogsOut() throws Exception {
        signIn();
        openTab(R.id.navigation_notifications, "ProfileFragment");
        assertEquals(ContactUs.class.getName(), clickAndNext(R.id.contact_us_tv));
        assertEquals(HowToPlay.class.getName(), clickAndNext(R.id.how_tv_more));
        assertEquals(ActivityNoticeBoard.class.getName(), clickAndNext(R.id.layout_notice_board));
        assertEquals(DailyBhav.class.getName(), clickAndNext(R.id.bhav_more));
        assertEquals(MyMonthlyReports.class.getName(), clickAndNext(R.id.reports_l_l));
        assertEquals(backend.url() + "web/site/chartp", loadedUrl(R.id.about_panel));
        assertEquals(LiveResultActivity.class.getName(), clickAndNext(R.id.llCheckLiveResult));
        assertEquals(WalletsReport.class.getName(), clickAndNext(R.id.privacy_policy_l_l));
        assertEquals(ActivityBankDetails.class.getName(), clickAndNext(R.id.bank_l_l));
        dashboard.findViewById(R.id.switch_user_tv).performClick();
        Intent[] next = new Intent[1];
        // Log-out goes through the server before the sign-in screen starts, so the looper is run
        // until a start is recorded.
        AppTestSupport.idleUntil("log-out to open sign-in", () -> (next[0] = AppTestSupport.nextStartedActivity(dashboard)) != null);
        assertEquals(Sign_in.class.getName(), next[0].getComponent().getClassName());
        assertNull(AppUtils.getPrefs(RuntimeEnvironment.getApplication()).getString("sp_emp_id", null));
        assertEquals(user.get("id"), backend.dashboard.loggedOut.get(0));
    }

    private String clickAndNext(int row) {
        dashboard.findViewById(row).performClick();
        // The looper is not run between the click and the read, so the row's click has to start
        // its activity directly.
        Intent next = AppTestSupport.nextStartedActivity(dashboard);
        return next.getComponent().getClassName();
    }

    /** Clicks the row and returns the address that the web view it opens loads. */
    private String loadedUrl(int row) throws ClassNotFoundException {
        dashboard.findViewById(row).performClick();
        ActivityWebView page = (ActivityWebView) AppTestSupport.launch(AppTestSupport.nextStartedActivity(dashboard));
        // webView is the screen's own field, and the shadow reports the last URL the screen loaded
        // during setup.
        return shadowOf(page.webView).getLastLoadedUrl();
    }
}
