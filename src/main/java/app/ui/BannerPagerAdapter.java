/*
 * Feeds a ViewPager with one image page per BannerModel and turns a tap on a banner into
 * navigation. instantiateItem inflates the page, loads the banner image with Glide and attaches a
 * click listener that picks a target screen from the banner's metadata string; destroyItem removes
 * the same view. The list passed in is read on every call, so getCount and the click handler
 * follow its current contents.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import utils.AppUtils;

import com.bumptech.glide.Glide;

import androidx.viewpager.widget.PagerAdapter;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityWacGameProviderList;
import com.pritador.project.sg.AppWebView;
import com.pritador.project.ls.SportsBookActivity;
import com.pritador.project.sg.pojo.BannerModel;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Banner list shared with the caller; positions given to instantiateItem index straight into
     * it.
     */
    public final List<BannerModel> banners;
    public final Context context;

    public BannerPagerAdapter(Context context, List<BannerModel> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison matches a page to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressWarnings("ConstantConditions")
        View view = layoutInflater.inflate(R.layout.swipe_image, container, false);

        ImageView imageView = view.findViewById(R.id.image_view);

        BannerModel model = banners.get(position);

        // The path from getBanner is appended to a fixed base URL; one drawable serves both as
        // placeholder while loading and as fallback on error.
        Glide.with(context)
                .load("https://cdn.example/" + model.getBanner())
                .placeholder(R.drawable.slide_o)
                .error(R.drawable.slide_o)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is looked up again at tap time with the captured position, so the
                // listener acts on whatever model then sits at that index.
                BannerModel model = banners.get(position);
                Intent intent;

                // Metadata is matched exactly and case-sensitively; each branch only builds the
                // Intent, and the single startActivity call after the chain launches it.
                if (model.getMetadata().equals("Exchange")) {
                    intent = new Intent(context, SportsBookActivity.class);

                } else if (model.getMetadata().equals("Casino")) {
                    // Casino and Matka open the same provider list and differ only in the menu
                    // label and the gameId extra (4 versus 12).
                    intent = new Intent(context, ActivityWacGameProviderList.class);
                    intent.putExtra("menu", "Top Games");
                    intent.putExtra("provider_type", "casino");
                    intent.putExtra("gameId", 4);
                    intent.putExtra("gameType", 1);

                } else if (model.getMetadata().equals("Matka")) {
                    intent = new Intent(context, ActivityWacGameProviderList.class);
                    intent.putExtra("menu", "Live TV\nMatka");
                    intent.putExtra("provider_type", "casino");
                    intent.putExtra("gameId", 12);
                    intent.putExtra("gameType", 1);

                } else if (model.getMetadata().equals("Lottery")) {
                    intent = new Intent(context, SportsBookActivity2.class);

                } else if (model.getMetadata().equals("Wac")) {
                    // The stored sp_emp_id value becomes the token query parameter; if it is
                    // absent, getString returns null and string concatenation writes the text
                    // "null" into the URL.
                    SharedPreferences prefs = AppUtils.getPrefs(context);
                    String id = prefs.getString("sp_emp_id", null);
                    String url = "https://pi.njoybingo.com/game.do?token=" + id + "&pn=YOUR_PARTNER_NAME&lang=en&game="
                            + model.getGame() + "&type=CHARGED";

                    intent = new Intent(context, AppWebView.class);
                    intent.putExtra("type", "Wac");
                    intent.putExtra("game_url", url);

                } else if (model.getMetadata().equals("SSG")) {
                    intent = new Intent(context, AppWebView.class);
                    intent.putExtra("type", "SSG");
                    intent.putExtra("id", model.getId());
                    intent.putExtra("parent", model.getParent());
                    intent.putExtra("provider", model.getProvider());

                } else {
                    // Any other metadata, including a blank value, shows the metadata text as a
                    // toast and returns before startActivity, so no screen opens.
                    Toast toast =
                            Toast.makeText(context, model.getMetadata(), Toast.LENGTH_SHORT);

                    toast.show();

                    return;
                }

                context.startActivity(intent);

            }
        });
        container.addView(view);
        return view;

    }

    /**
     * Destroying an item removes its page view from the container.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
