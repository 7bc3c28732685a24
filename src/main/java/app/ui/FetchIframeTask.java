/*
 * Runnable that checks the user id and, when it is non-empty, reads the "sp_iframe" preference
 * (default 1) and enqueues the fragment's getIdDetails request with type "win", passing the reply
 * to UpdateResponseCallback. An empty id shows an "ID Not Found!" toast instead. Errors while
 * building the request are only printed.
 */
package app.ui;

import android.widget.Toast;

import retrofit2.Call;

import java.util.Objects;

import utils.AppUtils;

public class FetchIframeTask implements Runnable {
    public final WinFragment fragment;
    public final String userId;

    public FetchIframeTask(WinFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        WinFragment fragment2 = fragment;
        String str = userId;
        // Fails at once with NullPointerException for a null fragment, before any preference or
        // network access.
        Objects.requireNonNull(fragment2);
        if (AppUtils.isNotEmpty(str)) {
            try {
                int iframe = (AppUtils.getPrefs(fragment2.getActivity())).getInt("sp_iframe", 1);
                Call<String> request = fragment2.apiService.getIdDetails(str, "win", iframe);
                request.enqueue(new UpdateResponseCallback(fragment2));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            Toast.makeText(fragment2.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
