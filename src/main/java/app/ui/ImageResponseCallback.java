/*
 * Handles the reply to an upload made from AutomaticDepositFragment: on a successful HTTP status
 * it opens WalletsReport, finishes the host activity and toasts the server's response text; on an
 * error status it toasts the HTTP status message.
 */
package app.ui;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.ls.WalletsReport;
import com.pritador.project.sg.pojo.ImageClass;

public class ImageResponseCallback implements Callback<ImageClass> {
    public final AutomaticDepositFragment activity;

    public ImageResponseCallback(AutomaticDepositFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ImageClass> call, Response<ImageClass> response) {
        Toast response_toast;

        if (response.isSuccessful()) {
            ImageClass body = response.body();

            Intent intent = new Intent(activity.getActivity(), WalletsReport.class);
            activity.startActivity(intent);
            activity.getActivity().finish();
            // The success toast uses the short duration and the error toast the long one.
            response_toast = Toast.makeText(activity.getActivity(), body.getResponse(), Toast.LENGTH_SHORT);
        } else {
            response_toast = Toast.makeText(activity.getActivity(), response.message(), Toast.LENGTH_LONG);
        }
        response_toast.show();
    }

    @Override
    public void onFailure(Call<ImageClass> call, Throwable t) {
    }

}
