/*
 * On click, checks the instant-deposit form in order: fine-location permission, a non-empty UPI
 * id, then a non-empty amount from 300 to 50000. Only when all of these pass does it call the
 * fragment's requestLocationUpdates. Without the permission it requests it and does nothing else
 * on that tap.
 */
package app.ui;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.InstantDepositFragment;

public class InstantDepositClickListener2 implements View.OnClickListener {
    public final InstantDepositFragment fragment;

    public InstantDepositClickListener2(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            if (fragment.getUpiId().isEmpty()) {
                Toast.makeText(fragment.getActivity(),
                        "Please Enter Upi Id", Toast.LENGTH_SHORT).show();

            } else if (fragment.getAmount().isEmpty()) {
                Toast.makeText(fragment.getActivity(),
                        "Please Enter Amount", Toast.LENGTH_SHORT).show();

            } else {
                // Both bounds are inclusive: 300 and 50000 pass, while 299 or 50001 show the range
                // toast.
                if (Integer.parseInt(fragment.getAmount())
                        < 300
                        || Integer.parseInt(fragment.getAmount())
                        > 50000) {

                    Toast.makeText(fragment.getActivity(), "Amount should be minimum 300 - maximum  50000", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.requestLocationUpdates();
                }
            }
        } else {
           /* We don't have permission so prompt the user */
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            // The result goes to the host activity's onRequestPermissionsResult with request code
            // 1221, not to this listener.
            ActivityCompat.requestPermissions(fragment.getActivity(), permissions,
                    1221
            );


        }
    }
}
