package callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.project.sg.pojo.DataItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.BazarCardAdapter;

/**
 * One home tab's page: the bazars of that menu as app/ui/BazarCardAdapter cards. With betting on (the
 * server sends the menu's bazars as its "marketList"), each card carries the countdowns and the live and
 * holiday marks; otherwise its status, and a tap opens the bazar's game menu.
 */
public class SattaListFragment extends Fragment {

    public static SattaListFragment of(JSONArray bazars, boolean betting) {
        SattaListFragment fragment = new SattaListFragment();
        Bundle args = new Bundle();
        args.putString("bazars", bazars.toString());
        args.putBoolean("betting", betting);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean betting = getArguments().getBoolean("betting");
        ArrayList<DataItem> items = new ArrayList<>();
        try {
            JSONArray bazars = new JSONArray(getArguments().getString("bazars"));
            for (int i = 0; i < bazars.length(); i++) {
                items.add(item(bazars.getJSONObject(i), betting));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new BazarCardAdapter(getActivity(), items, betting));
        return list;
    }

    /** A card's bazar, read as app/home/BazarListCallback reads a market list row (betting) or a bazar row. */
    public static DataItem item(JSONObject bazar, boolean betting) throws JSONException {
        DataItem item = new DataItem();
        item.setBazarName(bazar.getString("bazar_name"));
        item.setOpenTime(bazar.getString("open_time"));
        item.setCloseTime(bazar.getString("close_time"));
        item.setResult(bazar.getString("result"));
        if (betting) {
            item.setBazar_id(bazar.getInt("bazar_id"));
            item.setOpenDayStart(bazar.getJSONArray("oD").getString(0));
            item.setCloseDayStart(bazar.getJSONArray("cD").getString(0));
            item.setImage1(bazar.getString("image1"));
            item.setImage2(bazar.getString("image2"));
            item.setText1(bazar.getString("text1"));
            item.setText2(bazar.getString("text2"));
            item.setIcon_status1(bazar.getInt("icon_status1"));
            item.setIcon_status2(bazar.getInt("icon_status2"));
            item.setTime_status(bazar.getInt("time_status"));
        } else {
            item.setStatus(bazar.getString("holiday_status").equals("Close")
                    ? "Today is holiday ! " : bazar.getString("status"));
            item.setHoliday_status(bazar.getString("holiday_status"));
        }
        return item;
    }
}
