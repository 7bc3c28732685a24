/*
 * On click, builds an ACTION_VIEW intent for the stored url, passes it to fragment.w0, and then
 * dismisses the dialog given at construction.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pritador.project.sg.ui.home.HomeFragment;

public class OpenLinkClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final String url;
    public final Dialog dialog;

    public OpenLinkClickListener(HomeFragment homeFragment, String url, Dialog dialogHelpModel) {
        this.fragment = homeFragment;
        this.url = url;
        this.dialog = dialogHelpModel;
    }

    @Override
    public void onClick(View v) {

        // Uri.parse does not validate its input, so any string reaches the intent unchecked.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.w0(intent);
        dialog.dismiss();

    }
}
