package callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** One home tab's page: the bazars of that menu, one row each (name, result, open and close). */
public class SattaListFragment extends Fragment {

    public static SattaListFragment of(ArrayList<String> rows) {
        SattaListFragment fragment = new SattaListFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("rows", rows);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getArguments().getStringArrayList("rows")));
        return list;
    }
}
