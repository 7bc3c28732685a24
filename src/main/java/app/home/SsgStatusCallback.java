/*
 * Sets fragment.ssgEnabled from the "ssg" field of a response: 1 enables it, and any other number
 * disables it.
 */
package app.home;

import com.pritador.project.sg.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class SsgStatusCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public SsgStatusCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        try {
            fragment.loader.dismiss();
            // A null body returns right after the loader is dismissed and leaves ssgEnabled
            // unchanged. A missing or non-numeric ssg also leaves it unchanged, through the catch.
            if (response.b == null)
                return;
            JSONObject jsonObject = new JSONObject(response.b);
            int ssg = jsonObject.getInt("ssg");
            if (ssg == 1)
                fragment.ssgEnabled = true;
            else
                fragment.ssgEnabled = false;

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The loader is dismissed on failure too, so it never stays open after this call ends.
        fragment.loader.dismiss();

        t.printStackTrace();

    }
}
