/*
 * Configures two sections of the home screen, king and star, from an icon-status response. After
 * dismissing the loader, b walks the "data" array and acts on each entry's id: 1 updates the king
 * fields, 2 the star fields, and other ids are ignored. For each section it stores the url, shows
 * or hides the button by status, and shows or hides two icon slots. For each shown slot it passes
 * fragment.image1Url or image2Url through m2.g_2.h(...).d(...) with a target wrapping that slot's
 * image view. Finally, if both buttons are GONE, kingStarContainer is hidden.
 */
package app.home;

import android.view.View;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ui.home.HomeFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconStatusCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public IconStatusCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        try {
            fragment.loader.dismiss();
            if (response.b()) {

                if (response.b != null) {

                    JSONObject jsonObject = new JSONObject(response.b);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        int id = object.getInt("id");
                        // Entries are matched by id, so their order in the array does not matter.
                        // A repeated id is applied again, and its last occurrence wins.
                        if (id == 1) {
                            // The url is stored before status is checked, so it is kept even when
                            // the button stays hidden.
                            fragment.kingUrl = object.getString("url");
                            if (object.getInt("status") == 1) {
                                fragment.kingButtonText.setText(object.getString("bname"));
                                fragment.kingButtonLayout.setVisibility(View.VISIBLE);
                            } else {
                                fragment.kingButtonLayout.setVisibility(View.GONE);
                            }

                            // Icon slots are hidden with INVISIBLE rather than GONE, so a hidden
                            // slot keeps its space in the layout while a hidden button collapses.
                            if (object.getInt("kingicon_status1") == 1) {
                                fragment.kingText1.setText(object.getString("kingtext1"));
                                // Only the texts come from this entry; the image URL comes from
                                // the fragment's image1Url, which the star section's first slot
                                // shares.
                                l3.d_2 target = new l3.d_2(fragment.kingImage1);
                                m2.e_2 eblRequest = m2.g_2.h(fragment.i())
                                        .d(fragment.image1Url);
                                // Fields u and t are both set to R.drawable.live_result before
                                // d(target) is called; the second slot below uses
                                // R.drawable.holiday for the same two fields.
                                eblRequest
                                        .u = R.drawable.live_result;
                                eblRequest
                                        .t = R.drawable.live_result;
                                eblRequest
                                        .d(target);
                                fragment.kingIconLayout1.setVisibility(View.VISIBLE);
                            } else {
                                fragment.kingIconLayout1.setVisibility(View.INVISIBLE);
                            }

                            if (object.getInt("kingicon_status2") == 1) {
                                fragment.kingText2.setText(object.getString("kingtext2"));
                                l3.d_2 target = new l3.d_2(fragment.kingImage2);
                                m2.e_2 eblRequest = m2.g_2.h(fragment.i())
                                        .d(fragment.image2Url);
                                eblRequest
                                        .u = R.drawable.holiday;
                                eblRequest
                                        .t = R.drawable.holiday;
                                eblRequest
                                        .d(target);
                                fragment.kingIconLayout2.setVisibility(View.VISIBLE);
                            } else {
                                fragment.kingIconLayout2.setVisibility(View.INVISIBLE);
                            }


                        } else if (id == 2) {
                            // This branch mirrors the king branch; keys differ only by prefix
                            // (staricon_status1 versus kingicon_status1, startext1 versus
                            // kingtext1). Edit both branches together to keep them aligned.
                            fragment.starUrl = object.getString("url");
                            if (object.getInt("status") == 1) {
                                fragment.starButtonText.setText(object.getString("bname"));
                                fragment.starButtonLayout.setVisibility(View.VISIBLE);
                            } else {
                                fragment.starButtonLayout.setVisibility(View.GONE);
                            }

                            if (object.getInt("staricon_status1") == 1) {
                                fragment.starText1.setText(object.getString("startext1"));
                                l3.d_2 target = new l3.d_2(fragment.starImage1);
                                m2.e_2 eblRequest = m2.g_2.h(fragment.i())
                                        .d(fragment.image1Url);
                                eblRequest
                                        .u = R.drawable.live_result;
                                eblRequest
                                        .t = R.drawable.live_result;
                                eblRequest
                                        .d(target);
                                fragment.starIconLayout1.setVisibility(View.VISIBLE);
                            } else {
                                fragment.starIconLayout1.setVisibility(View.INVISIBLE);
                            }


                            if (object.getInt("staricon_status2") == 1) {
                                fragment.starText2.setText(object.getString("startext2"));
                                l3.d_2 target = new l3.d_2(fragment.starImage2);
                                m2.e_2 eblRequest = m2.g_2.h(fragment.i())
                                        .d(fragment.image2Url);
                                eblRequest
                                        .u = R.drawable.holiday;
                                eblRequest
                                        .t = R.drawable.holiday;
                                eblRequest
                                        .d(target);
                                fragment.starIconLayout2.setVisibility(View.VISIBLE);
                            } else {
                                fragment.starIconLayout2.setVisibility(View.INVISIBLE);
                            }


                        }
                    }

                }

                // Reads final visibility, so it also runs when body b was null. The container is
                // only ever hidden here, never shown again.
                if (fragment.kingButtonLayout.getVisibility() == View.GONE && fragment.starButtonLayout.getVisibility() == View.GONE) {
                    fragment.kingStarContainer.setVisibility(View.GONE);
                }


            }
        } catch (JSONException e) {

            // A JSONException from any entry stops the loop and also skips the container check,
            // while sections set from earlier entries stay applied.
            e.printStackTrace();
        }


    }

    @Override
    public void a(ga.b<String> call, Throwable t) {

        t.printStackTrace();


    }
}
