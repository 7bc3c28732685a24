/*
 * Opens screens directly by explicit intent, as their manifest entries allow, and checks each one
 * against data the local backend serves. setUp registers one user with a balance of 5000 and
 * writes its id under sp_emp_id, which the screens read as the signed-in user, so no sign-in
 * screen is involved. The helpers open a screen and wait for the results bazar list to reload.
 * Several tests then read back what a screen sent, either through the backend's last request for
 * each action or through its stored dashboard data.
 */
package com.pritador.project;

import static com.pritador.project.AppTestSupport.idleUntilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityHighestWinners;
import com.pritador.project.ls.ActivityTutorials;
import com.pritador.project.ls.MyProfileActivity;
import com.pritador.project.ls.Results;
import com.pritador.project.ls.SattaMatkaActivity;
import com.pritador.project.ls.WithdrawMoney;
import com.pritador.project.sg.ActivityBankDetails;
import com.pritador.project.sg.ActivityLiveChat;
import com.pritador.project.sg.JodiCharts;
import com.pritador.project.sg.PanelCharts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** The screens no other screen starts (reached through their manifest entries), each showing what the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    private Backend backend;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", "5000");
        // commit() writes synchronously, so the id is in place before any screen is created.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id")).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity open(Class<? extends Activity> screen) throws Exception {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits until the bazar names list the given bazar first. */
    private static void idleUntilListed(Results results, String bazar) {
        Spinner names = results.findViewById(R.id.date_architectureR);
        AppTestSupport.idleUntil(bazar, () -> names.getAdapter() != null && names.getAdapter().getCount() > 0 && bazar.equals(names.getAdapter().getItem(0)));
    }

    @Test
    public void resultsListTheRegularBazarsAndTheChosenBazarsResults() throws Exception {
        // Results are shown by date, and yesterday's date is one of the texts expected in the list
        // below.
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Declared two days back, so it falls on a different day from the yesterday row that is
        // checked.
        backend.results.declare("Regular", "Kalyan", LocalDate.now().minusDays(2).toString(), "240-63-779", "12:00 PM");
        Results results = (Results) open(Results.class);
        idleUntilListed(results, "Kalyan");
        // The Regular type lists three bazar names.
        assertEquals(3, ((Spinner) results.findViewById(R.id.date_architectureR)).getAdapter().getCount());
        AppTestSupport.clickText(results, "Show Result");
        idleUntilShown(results, "Regular 123-68-350", "Regular 478-91-236", yesterday);
        assertEquals(3, results.resultAdapter.getItemCount());
        // The request carries the name selected in the spinner, which is the first entry, Kalyan.
        assertEquals("Kalyan", backend.lastRequest.get("getResults").get("bazarName"));
    }

    @Test
    public void kingBazarResultsShowTheResultAndItsTime() throws Exception {
        Results results = (Results) open(Results.class);
        idleUntilListed(results, "Kalyan");
        ((Spinner) results.findViewById(R.id.spinner_bazar_master)).setSelection(1);
        idleUntilListed(results, "King Morning");
        AppTestSupport.clickText(results, "Show Result");
        // King Bazar rows show their time as well as their result.
        idleUntilShown(results, "King Bazar 27", "11:00 AM", "King Bazar 64");
        assertEquals("King Bazar", backend.lastRequest.get("getResults").get("bazarType"));
    }

    @Test
    public void chartPagesComeFromTheServerAndLiveChatOpens() throws Exception {
        WebView panel = open(PanelCharts.class).findViewById(R.id.web_course_e);
        // Each chart screen loads its own page path under the backend's base URL.
        assertEquals(backend.url() + "web/site/chartp", shadowOf(panel).getLastLoadedUrl());
        WebView jodi = open(JodiCharts.class).findViewById(R.id.web_course_e_jodi);
        assertEquals(backend.url() + "web/site/chartj", shadowOf(jodi).getLastLoadedUrl());
        // The live chat screen only has to start and stay open.
        assertFalse(open(ActivityLiveChat.class).isFinishing());
    }

    @Test
    public void sattaMatkaPageStreamsForTheSignedInUser() throws Exception {
        WebView page = open(SattaMatkaActivity.class).findViewById(R.id.webView);
        // The streamed page's URL carries the signed-in id taken from sp_emp_id.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("id=" + user.get("id") + "&app=OS"));
    }

    @Test
    public void highestWinnersAreListedByTheirWinnings() throws Exception {
        Map<String, String> ravi = backend.accounts.addUser("9123456780", "secret2", "Ravi");
        // LocalDate.now() prints as yyyy-MM-dd, so the bids carry today's date with a time of day.
        String today = LocalDate.now() + " 10:15:00";
        backend.history.addBid(user.get("id"), "regular", "Kalyan", "Jodi", "42", "100", "Win", "950", today);
        backend.history.addBid(ravi.get("id"), "regular", "Kalyan", "Jodi", "42", "200", "Win", "1900", today);
        // The losing bid adds no row: only two winners are listed, with the larger win of 1900
        // placed first.
        backend.history.addBid(ravi.get("id"), "king", "King Night", "Jodi", "27", "50", "Lose", "0", today);
        ActivityHighestWinners winners = (ActivityHighestWinners) open(ActivityHighestWinners.class);
        idleUntilShown(winners, "Ravi", "1900", "Asha", "950");
        assertEquals("Ravi", winners.winnerItems.get(0).name);
        assertEquals(2, winners.winnerItems.size());
    }

    @Test
    public void tutorialsListTheServersVideosAndPlayTheChosenOne() throws Exception {
        ActivityTutorials tutorials = (ActivityTutorials) open(ActivityTutorials.class);
        idleUntilShown(tutorials, "How to deposit with Paymero", "How to deposit with Rupeepay");
        ((RecyclerView) tutorials.findViewById(R.id.rvTutorials)).getChildAt(0).performClick();
        assertEquals("http://www.youtube.com/watch?v=howto-paymero", shadowOf(tutorials.webView).getLastLoadedUrl());
    }

    @Test
    public void myProfileShowsTheUsersDetailsAndSavesANewEmail() throws Exception {
        MyProfileActivity profile = (MyProfileActivity) open(MyProfileActivity.class);
        // The profile loads asynchronously, so the test waits for the name before it reads the
        // mobile field.
        AppTestSupport.idleUntil("the profile", () -> "Asha".equals(profile.txtName.getText().toString()));
        assertEquals("9876543210", profile.txtMobile.getText().toString());
        profile.txtEmail.setText("asha@example.com");
        profile.btnUpdate.performClick();
        AppTestSupport.idleUntil("the saved e-mail", () -> "Email updated".equals(ShadowToast.getTextOfLatestToast()));
        // The backend stored the new address in the user's record.
        assertEquals("asha@example.com", user.get("email"));
    }

    @Test
    public void myProfileRefusesAMissingOrMalformedEmail() throws Exception {
        MyProfileActivity profile = (MyProfileActivity) open(MyProfileActivity.class);
        // The empty field is refused first, then the malformed address; both checks happen on the
        // screen, with a toast and no updateEmail request.
        profile.btnUpdate.performClick();
        assertEquals("Please enter email id", ShadowToast.getTextOfLatestToast());
        profile.txtEmail.setText("asha@example");
        profile.btnUpdate.performClick();
        assertEquals("Please enter valid email id", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.lastRequest.containsKey("updateEmail"));
    }

    @Test
    public void bankDetailsTheWithdrawPageSavesShowOnTheBankDetailsScreen() throws Exception {
        WithdrawMoney page = (WithdrawMoney) open(WithdrawMoney.class);
        // The wallet balance has to load first; the 5000 comes from setUp.
        AppTestSupport.idleUntil("the balance", () -> "5000".equals(page.walletBalanceText.getText().toString()));
        page.bankAccountRadio.setChecked(true);
        page.accountHolderInput.setText("Asha Rao");
        page.accountNumberInput.setText("123456789012");
        page.ifscInput.setText("SBIN0001234");
        // After the IFSC code is typed, the test waits for the bank name to fill in and then for
        // the captcha step to set selectedMode, before it submits.
        AppTestSupport.idleUntil("the bank's name", () -> "State Bank of India".equals(page.bankNameInput.getText().toString()));
        AppTestSupport.idleUntil("the captcha reply", () -> page.selectedMode != null);
        page.amountInput.setText("2000");
        // Withdrawing in bank account mode saves the entered details under the user's id in the
        // backend.
        page.findViewById(R.id.bWithdraw).performClick();
        AppTestSupport.idleUntil("the saved bank details", () -> backend.dashboard.bankDetails.containsKey(user.get("id")));

        // The bank details screen then reads those saved details back.
        ActivityBankDetails bank = (ActivityBankDetails) open(ActivityBankDetails.class);
        AppTestSupport.idleUntil("the stored details", () -> "Asha Rao".equals(bank.holderNameInput.getText().toString()));
        assertEquals("123456789012", bank.accountNumberInput.getText().toString());
        assertEquals("SBIN0001234", bank.ifscInput.getText().toString());
    }
}
