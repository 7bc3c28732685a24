/*
 * Deposit screen that wires its manual, automatic and instant radio buttons to separate check
 * listeners and asks the server which payment types to show. Each listener and
 * PaymentTypeResponseCallback receives this fragment and works through its public fields.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.pritador.game.eight.R;

import data.api.ApiService;
import crypto.CryptoUtil;

public class DepositFragment extends Fragment {
    public RadioButton manualRadio;
    public RadioButton automaticRadio,instantRadio;
    public ApiService service;
    public LoadingDialogHelper progressDialog;

    public DepositFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.deposit_fragment, container, false);
        manualRadio = v.findViewById(R.id.rbManual);
        automaticRadio = v.findViewById(R.id.rbAutomatic);
        instantRadio = v.findViewById(R.id.rbInstant);
        // A new ApiService is built from the shared CryptoUtil client each time the view is
        // created.
        service = CryptoUtil.getClient().create(ApiService.class);
        progressDialog = new LoadingDialogHelper(getActivity());
        manualRadio.setOnCheckedChangeListener(new ManualTabCheckListener(this));
        automaticRadio.setOnCheckedChangeListener(new AutomaticCheckListener(this));
        instantRadio.setOnCheckedChangeListener(new InstantDepositToggleListener(this));
        // The dialog is shown here and left to the callback to dismiss. The radios, service and
        // dialog are all assigned above, before the request is queued, because the callback reads
        // them through this fragment.
        progressDialog.loadingDialog.show();
        service.getPaymentShowHide().enqueue(new PaymentTypeResponseCallback(this));
        return v;
    }

}
