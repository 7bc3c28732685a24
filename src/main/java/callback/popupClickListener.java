/*
 * Holds the fragment, the banner link and the popup dialog. A click closes that dialog and starts
 * ActivityWebView with the link.
 */
package callback;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pritador.project.ls.ui.home.HomeFragment;
import com.pritador.project.sg.ActivityWebView;

/** The popup banner's button: closes the popup and opens the banner's link in the web view. */
public class popupClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final String buttonLink;
    public final Dialog dialog;

    public popupClickListener(HomeFragment fragment, String buttonLink, Dialog dialog) {
        this.fragment = fragment;
        this.buttonLink = buttonLink;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the popup is already gone when the user comes back from the web
        // view.
        dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
        // The link travels under the "type" key, so ActivityWebView has to read that key to get
        // it.
        intent.putExtra("type", buttonLink);
        fragment.startActivity(intent);
    }
}
