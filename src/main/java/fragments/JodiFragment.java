package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pritador.project.sg.ActivityKingGameJodi;

/**
 * The Jodi page of the king play games screen. The king jodi game stands as one screen,
 * sg.ActivityKingGameJodi: the page opens it once with the page's arguments as its extras.
 */
public class JodiFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getArguments() != null) {
            startActivity(new Intent(getActivity(), ActivityKingGameJodi.class).putExtras(getArguments()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
