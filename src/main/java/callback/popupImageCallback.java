package callback;

import android.view.View;
import android.widget.TextView;

import com.pritador.project.ls.ui.home.HomeFragment;
import com.squareup.picasso.Callback;

/** The popup banner's picture load: the button shows once the picture is in, and hides if it fails. */
public class popupImageCallback implements Callback {
    public final HomeFragment fragment;
    public final TextView clickButton;

    public popupImageCallback(HomeFragment fragment, TextView clickButton) {
        this.fragment = fragment;
        this.clickButton = clickButton;
    }

    @Override
    public void onSuccess() {
        clickButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        clickButton.setVisibility(View.GONE);
    }
}
