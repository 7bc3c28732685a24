package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.sg.WalletsReport;
import com.pritador.project.sg.pojo.ImageClass;

public class ImageResponseCallback implements ga.d_2<ImageClass> {
    public final AutomaticDepositFragment activity;

    public ImageResponseCallback(AutomaticDepositFragment activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<ImageClass> call, ga.n_2<ImageClass> response) {
        Toast response_toast;

        if (response.b()) {
            ImageClass image_status = response.b;

            // On success this opens WalletsReport and finishes the host activity, then still shows
            // the server's response text as a short toast.
            Intent intent = new Intent(activity.i(), WalletsReport.class);
            activity.w0(intent);
            activity.i().finish();
            response_toast = Toast.makeText(activity.i(), image_status.getResponse(), Toast.LENGTH_SHORT);
        } else {
            response_toast = Toast.makeText(activity.i(), response.b.getResponse(), Toast.LENGTH_LONG);
        }
        response_toast.show();
    }

    /**
     * Call failures are ignored: no toast, no navigation.
     */
    @Override
    public void a(ga.b<ImageClass> call, Throwable t) {
    }

}
