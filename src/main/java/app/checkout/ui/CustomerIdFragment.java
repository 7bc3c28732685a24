/*
 * Fragment with a continue button and a remember checkbox for a saved customer ID. Continue first
 * saves or clears the ID in storage, keyed by "NB:" plus the page URL's base path. It then logs
 * NB_LOGIN_TRIG and calls loginTriggered with the URL in the activity's WebView. The checkbox only
 * flips the remember flag, which is read at click time. customerId, customerName, url, host,
 * eventLogger and storage are public fields that must be set before the view is built or clicked,
 * and host must be a CFPaymentActivity.
 */
package app.checkout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;
import com.pritador.game.eight.R;

import org.json.JSONObject;

import java.net.URL;

public class CustomerIdFragment extends Fragment {

    public CheckBox rememberCheckBox;
    /**
     * Starts true, so the ID is saved unless the user unticks the box.
     */
    public boolean remember = true;
    public String customerId;
    public String customerName;
    public String url;
    public CustomerIdHost host;
    public e.c_2 eventLogger;
    public d.a storage;

    public interface CustomerIdHost {
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        // Asks the window to resize, instead of pan, when the soft keyboard opens.
        i().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cf_customer_id, container, false);
        Button continueButton = view.findViewById(R.id.continue_btn);
        rememberCheckBox = view.findViewById(R.id.remember_cb);
        rememberCheckBox.setText(String.format("Remember %s", customerName));
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty ID makes the button do nothing: nothing is saved, logged or run
                // in the WebView.
                if (null != customerId && !customerId.isEmpty()) {
                    updateSavedCustomerId();

                    CFWebView webView = ((CFPaymentActivity) host).D;
                    webView.l.a(o.a.NB_LOGIN_TRIG, webView.toString(), null);
                    webView.evaluateJavascript(" loginTriggered(" + JSONObject.quote(url) + ");", null);
                }
            }
        });

        rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                remember = isChecked;
            }
        });

        return view;
    }

    public void updateSavedCustomerId() {
        e.c_2 logger;
        o.a eventType;
        if (remember) {
            if (null != customerId && !customerId.isEmpty()) {
                try {
                    URL url = new URL(this.url);
                    String path = url.getFile().substring(0, url.getFile().lastIndexOf('/'));
                    String baseUrl = url.getProtocol() + "://" + url.getHost() + path;
                    ((c.a) storage.a_4).a.put("NB:" + baseUrl, String.valueOf(customerId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // CUST_ID_SAVED is logged even when the ID was empty or the URL failed to parse and
            // nothing was stored.
            logger = eventLogger;
            eventType = o.a.CUST_ID_SAVED;
        } else {
            // Unticked: removes the entry under the same "NB:" key; if the URL can't be parsed,
            // any earlier entry stays.
            try {
                URL url = new URL(this.url);
                String path = url.getFile().substring(0, url.getFile().lastIndexOf('/'));
                String baseUrl = url.getProtocol() + "://" + url.getHost() + path;
                ((c.a) storage.a_4).a.remove("NB:" + baseUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger = eventLogger;
            eventType = o.a.CUST_ID_CLEAR;
        }
        logger.a(eventType, toString(), null);
    }

    @Override
    public void a0() {
        L = true;
    }
}
