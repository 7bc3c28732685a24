/*
 * Robolectric tests for the background session watch, push-token handling, push messages and the
 * guest intro pages. setUp stores only the profile id and contact number in the preferences and
 * sets device_id on the backend's account record. The session test changes that device_id while
 * SessionService is running to show that the app then signs itself out. The push tests call
 * MyFirebaseMessagingService's callbacks directly and check TokenStorage, the backend's token
 * table and the shadow NotificationManager.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.firebase.messaging.RemoteMessage;
import com.pritador.game.eight.R;
import com.pritador.project.ls.GuestLog;
import com.pritador.project.ls.MyFirebaseMessagingService;
import com.pritador.project.ls.SessionService;
import com.pritador.project.sg.MainActivity;
import com.pritador.project.sg.Sign_Up;
import com.pritador.project.sg.Sign_in;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import backend.Backend;
import utils.AppUtils;
import w7.TokenStorage;

@RunWith(RobolectricTestRunner.class)
public class SessionAndMessagesTest {

    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private Backend backend;
    /**
     * The backend's live account record; changing its device_id mid-test is what the session check
     * reacts to.
     */
    private Map<String, String> user;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        app = RuntimeEnvironment.getApplication();
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        // The device id the backend holds for this account. The session test later replaces it
        // with a different value.
        user.put("device_id", "5f3a9c21d4e6b708");
        AppUtils.getPrefs(app).edit().putString("sp_emp_id", user.get("id"))
                .putString("sp_emp_contact", "9876543210").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signingInOnAnotherDeviceEndsThisSession() {
        // Opening the main screen is what starts SessionService. The one-second idle lets that
        // start happen.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SessionService.class.getName(), started.getComponent().getClassName());
        // A push token is saved before the service is created, so the service starts with one
        // stored.
        TokenStorage.getInstance(app).saveToken("push-token-1");
        // The service is built from the exact intent the main screen sent, so it runs with the
        // same extras.
        ServiceController<SessionService> service = Robolectric.buildService(SessionService.class, started).create();

        // After the first session check, with the device id unchanged, there must be no
        // clearSession request and the profile must still be stored.
        AppTestSupport.idleUntil("a session check", () -> backend.lastRequest.containsKey("checkSession"));
        assertNull(backend.lastRequest.get("clearSession"));
        assertEquals(user.get("id"), AppUtils.getPrefs(app).getString("sp_emp_id", null));

        // The account now reports a different device, as if it had signed in elsewhere. The
        // service's next check must notice it.
        user.put("device_id", "another-phone");
        // Signing out removes sp_emp_id from the preferences. Waiting for that ensures the service
        // has finished its sign-out.
        AppTestSupport.idleUntil("the sign-out", () -> AppUtils.getPrefs(app).getString("sp_emp_id", null) == null);
        // The server is also told to clear the session for this employee id.
        assertEquals(user.get("id"), backend.lastRequest.get("clearSession").get("employeeId"));
        // Other activities may have been started before, so the queue is drained until the sign-in
        // screen turns up.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !Sign_in.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        // FLAG_ACTIVITY_CLEAR_TASK drops the old back stack, so Back cannot return to a signed-in
        // screen.
        assertTrue(next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Destroys the service so that its checks stop before tearDown stops the backend.
        service.destroy();
    }

    @Test
    public void newPushTokenIsKeptAndSentToTheServer() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The new token is both kept on the device and uploaded for the stored profile id.
        service.onNewToken("push-token-2");
        assertEquals("push-token-2", TokenStorage.getInstance(app).getToken());
        // The upload is asynchronous, so the test waits for the backend's token table, keyed by
        // user id, to hold it.
        AppTestSupport.idleUntil("the token upload", () -> "push-token-2".equals(backend.accounts.tokens.get(user.get("id"))));
    }

    @Test
    public void pushMessageIsShownAsANotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A message with a notification part whose title and body must reach the posted
        // notification unchanged.
        service.onMessageReceived(new RemoteMessage("server", Collections.emptyMap(),
                new RemoteMessage.Notification("Result declared", "Open 123")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Result declared", shadowOf(shown).getContentTitle().toString());
        assertEquals("Open 123", shadowOf(shown).getContentText().toString());
    }

    /** A data-only push (no notification part) is dropped quietly: nothing is shown and the service does not throw. */
    @Test
    public void dataOnlyPushShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The data map is not empty, but with a null notification part there is nothing to show.
        service.onMessageReceived(new RemoteMessage("server", Collections.singletonMap("result", "Open 123"), null));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void guestIntroPagesLeadToSignUp() throws Exception {
        // setup runs the activity through create, start and resume, so the intro is on its first
        // page.
        GuestLog guest = Robolectric.buildActivity(GuestLog.class).setup().get();
        Button next = guest.findViewById(R.id.next_b);
        // One dot per intro page, four in all.
        assertEquals(4, guest.dotsContainer.getChildCount());
        // Three Next clicks move from page 1 to page 4, the last page. Each click is idled so the
        // page change settles before the next one.
        for (int page = 1; page < 4; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On the last page the button reads "start" and Skip is hidden.
        assertEquals("start", next.getText().toString());
        assertEquals(View.GONE, guest.skipText.getVisibility());
        assertFalse(guest.isFinishing());
        // Only this click on the last page leaves the intro, by starting Sign_Up.
        next.performClick();
        assertEquals(Sign_Up.class.getName(), AppTestSupport.nextStartedActivity(guest).getComponent().getClassName());
    }
}
