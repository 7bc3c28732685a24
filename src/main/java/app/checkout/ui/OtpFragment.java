/*
 * Dialog fragment that reads an OTP from an incoming SMS through the SMS user-consent API and
 * submits it to the payment WebView. Creating the view enters WAITING_SMS, which starts consent.
 * The consent result reaches onActivityResult, which extracts a run of otpLength digits and enters
 * SMS_RECEIVED. That state shows the OTP and counts down timeoutSeconds before calling handleOTP
 * in the activity's WebView. onDismiss sets the dismissed flag and a new OTP clears it; while set,
 * it stops the countdown from updating text or submitting. F registers the receiver, and both d0
 * and onDismiss unregister it.
 */
package app.checkout.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.pritador.game.eight.R;

import j.a$a;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpFragment extends f5.c_2 {

    /**
     * Exact digit count the OTP must have; used as the repeat count in the regex.
     */
    public final int otpLength;
    /**
     * Countdown length, in seconds, before the OTP is submitted automatically.
     */
    public final int timeoutSeconds;
    public OtpHost host;
    public boolean dismissed;
    public String otp;
    public TextView otpField;
    public TextView statusText;
    public TextView titleText;
    public View loaderView;
    public e.c_2 eventLogger;
    public j.b receiver;
    /**
     * Set only once an OTP arrives; a later OTP cancels it so two countdowns can't both submit.
     */
    private CountDownTimer otpTimer;

    public enum OtpState {
        WAITING_SMS,
        TIMED_OUT,
        SMS_RECEIVED
    }

    public interface OtpHost {
    }

    public OtpFragment(int otpLength, int timeoutSeconds) {
        this.otpLength = otpLength;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cf_otp, container, false);
        otpField = view.findViewById(R.id.otpET);
        statusText = view.findViewById(R.id.notifTV);
        titleText = view.findViewById(R.id.topLabel);
        loaderView = view.findViewById(R.id.loader);
        receiver = new j.a();
        // setState uses eventLogger, statusText and i(), so the views must be bound above and
        // eventLogger set before this call.
        setState(OtpState.WAITING_SMS);
        return view;
    }

    @Override
    public void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        j.b smsReceiver = receiver;
        Context context = i();

        // Throws if F runs before onCreateView has created the receiver.
        Objects.requireNonNull((j.a) smsReceiver);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        context.registerReceiver(((j.a) smsReceiver).a, intentFilter);
    }

    public final void setState(OtpState otpState) {
        switch (otpState) {
            case WAITING_SMS:
                eventLogger.a(o.a.OTP_UI_SHOWN, toString(), null);

                statusText.setText(Html.fromHtml("Please click on <b>Allow</b> when prompted to share the OTP."));
                new a$a();
                // A null sender lets consent accept a message from any sender; the SMS text is
                // later read in onActivityResult.
                SmsRetriever.getClient(i()).startSmsUserConsent(null);
                break;
            case TIMED_OUT:
                // Timing out changes nothing in the UI.
                break;
            case SMS_RECEIVED:
                eventLogger.a(o.a.OTP_RECEIVED, toString(), null);

                titleText.setText("OTP RECEIVED");
                otpField.setText(otp);
                loaderView.setVisibility(View.INVISIBLE);
                // timeoutSeconds * 1000 is int milliseconds with one-second ticks, e.g. 10 gives
                // 10000 ms.
                otpTimer = new CountDownTimer(timeoutSeconds * 1000, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A dismissal doesn't cancel the timer, so each tick and onFinish check
                        // the flag themselves.
                        if (!dismissed) {
                            try {
                                statusText.setText(String.format("Auto filling OTP in %s secs.", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!dismissed) {
                            CFPaymentActivity activity = (CFPaymentActivity) host;
                            activity.hideActionUI();
                            // The OTP sits inside single quotes in the script; it holds only the
                            // digits matched by the regex.
                            activity.D.evaluateJavascript("handleOTP('" + otp + "')", null);
                            eventLogger.a(o.a.OTP_UI_SUBMITTED, toString(), null);
                        }
                    }
                }.start();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + otpState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the expected request code with -1 (Activity.RESULT_OK) is handled, so denied
        // consent leaves the dialog waiting.
        if (requestCode == 1021) {
            if (resultCode == -1) {
                // Re-arms consent before parsing this message.
                SmsRetriever.getClient(i()).startSmsUserConsent(null);
                Bundle extras = data.getExtras();
                String message = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                // Pick the first standalone group of otpLength digits
                Matcher matcher = Pattern.compile("\\b\\d{" + otpLength + "}\\b").matcher(message);
                // The \b anchors reject longer digit runs: with otpLength 6, "OTP 123456 ref
                // 9876543" yields 123456, not part of 9876543.
                if (matcher.find()) {
                    otp = message.substring(matcher.start(), matcher.end());
                } else {
                    otp = "";
                }
                // With no match, the current text and any running countdown stay as they are.
                if (!otp.isEmpty()) {
                    if (otpTimer != null) {
                        otpTimer.cancel();
                    }
                    // Clears an earlier dismissal so the countdown for the new OTP can update and
                    // submit.
                    dismissed = false;
                    setState(OtpState.SMS_RECEIVED);
                }
            }
        }
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
    }

    @Override
    public void d0() {
        super.d0();
        Context context;
        j.a smsReceiver;
        // If reading the context or casting the receiver fails, the error is printed and
        // unregistering is skipped.
        try {
            j.b current = receiver;
            context = i();
            smsReceiver = (j.a) current;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Objects.requireNonNull(smsReceiver);
        // Unregister errors are ignored because onDismiss may already have unregistered the same
        // receiver.
        try {
            context.unregisterReceiver(smsReceiver.a);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!o0) {
            z0(true, true);
        }
        // Set before unregistering so a running countdown stops updating text and never submits.
        dismissed = true;
        j.b smsReceiver = receiver;
        Context context = i();

        Objects.requireNonNull((j.a) smsReceiver);
        try {
            context.unregisterReceiver(((j.a) smsReceiver).a);
        } catch (Exception ignored) {
        }
        eventLogger.a(o.a.OTP_UI_CANCELLED, toString(), null);
    }
}
