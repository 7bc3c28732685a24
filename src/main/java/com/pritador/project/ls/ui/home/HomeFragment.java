/*
 * Builds the home screen of a logged-in or guest user, wires its buttons, and fills it from
 * several network requests. onCreateView inflates the layout and uses the stored user id to show
 * or hide the app bar and wallet row. It then builds one Retrofit client and sends the startup
 * requests, each with a callback given this fragment. The public fields hold views, adapters and
 * contact values, which the click handlers and helpers read. refreshData relies on playSattaApi
 * and loadingDialog, which onCreateView creates; onResume and pull-to-refresh call it again, and
 * setupTabs, showPopup and the banner runnable are public helpers for other code.
 */
package com.pritador.project.ls.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.BannerPagerAdapter;
import app.ui.TabPagerAdapter2;

import data.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import callback.bannerCallback;
import app.home.BannerListCallback;
import callback.employeeCallback;
import callback.jackpotCallback;
import app.home.HtmlMessageCallback;
import app.home.ContactInfoCallback;
import callback.popupClickListener;
import callback.popupImageCallback;
import callback.resultCallback;
import callback.sattaCallback;
import app.home.StatusVisibilityCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityDepositWithdrawal;
import com.pritador.project.ls.ActivityFeedback;
import com.pritador.project.ls.ActivityInstantDeposit;
import com.pritador.project.sg.ActivityWebView;
import com.pritador.project.ls.paymero.LiveResultActivity;

import database.DatabaseHelper;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.ui.LoadingDialogHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class HomeFragment extends Fragment {

    /**
     * Starts empty; the chat handlers append it to the send URL, so until it is set the URL ends
     * at "phone=".
     */
    public String whatsappNumber = "";
    /**
     * The call handler puts a "+" before this value, so it is expected without its own plus sign.
     */
    public String whatsappNumberIntl = "";
    /**
     * The Telegram icon does nothing while this equals "".
     */
    public String telegramLink = "";

    /**
     * A single-thread scheduled pool created in onCreateView and shut down in onDestroy; nothing
     * in this class schedules work on it.
     */
    public ScheduledExecutorService executor;
    public LinearLayout walletLayout;
    public TextView liveChatLinkText, feedbackText, liveChatText, walletText, callText;
    public ImageView bannerImage, instantDepositImage, telegramIcon;
    public ViewPager dashboardPager;
    public BannerPagerAdapter bannerAdapter;
    public TextView walletBalanceText, nameText;
    public TabPagerAdapter2 tabAdapter;
    public ViewPager menuPager;
    public TabLayout menuTabs;
    public TextView liveResultText;
    public SwipeRefreshLayout swipeRefresh;
    public TextView gameVersionText, marqueeText;
    /**
     * Created with the fragment and bound to the Looper of the thread that built it; used to delay
     * the tab icons and to post banner page changes.
     */
    public final Handler handler = new Handler();

    /**
     * Recreated on every onCreateView, and the previous helper is closed first, so repeated view
     * creation leaves at most one open.
     */
    public DatabaseHelper dbHelper;
    /**
     * Built only in onCreateView, so refreshData must not run before the view exists.
     */
    public ApiService playSattaApi;
    public LoadingDialogHelper loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        loadingDialog = new LoadingDialogHelper(getActivity());
        executor = Executors.newScheduledThreadPool(1);
        SharedPreferences preferencesStore = AppUtils.getPrefs(getActivity());
        // AppUtils.isNotEmpty on this id gates the app bar, the wallet row and, in refreshData,
        // the employee request.
        String currentUserId = preferencesStore.getString("sp_emp_id", null);

        AppBarLayout appBarLayout =  root.findViewById(R.id.app_bar_online);

        if (AppUtils.isNotEmpty(currentUserId)) {
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }


        swipeRefresh = root.findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The swipe spinner is cleared at once; refreshData shows the loading dialog
                // instead.
                swipeRefresh.setRefreshing(false);
                refreshData();
            }
        });
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        menuPager = root.findViewById(R.id.viewpager_menu);
        // A non-zero scroll state means the pager is being dragged or is settling, so
        // pull-to-refresh is disabled until it is idle (state 0) and horizontal swipes can't start
        // a refresh.
        menuPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(menuTabs) {
            @Override
            public void onPageScrollStateChanged(int position) {
                swipeRefresh.setEnabled(position == 0);
            }
        });
        walletLayout = root.findViewById(R.id.llWallet);
        liveChatLinkText = root.findViewById(R.id.txt_live_chat);
        feedbackText = root.findViewById(R.id.txt_feedback);
        liveChatText = root.findViewById(R.id.live_chat);
        walletText = root.findViewById(R.id.txt_wallet);
        callText = root.findViewById(R.id.txt_call);
        bannerImage = root.findViewById(R.id.ivMainBanner);
        instantDepositImage = root.findViewById(R.id.ivInstantDeposit);
        menuTabs = root.findViewById(R.id.tablayout_menu);
        liveResultText = root.findViewById(R.id.txt_check_live_result);
        dashboardPager = root.findViewById(R.id.vpDashboard);
        if (dbHelper != null) dbHelper.close();
        dbHelper = new DatabaseHelper(getActivity());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Empties the whole MYBAZAR table each time the view is created, so data stored there
        // starts fresh.
        db.delete("MYBAZAR", null, null);
        nameText = root.findViewById(R.id.name_gamer_tv);
        walletBalanceText = root.findViewById(R.id.wallet_text_vs);
        String currentUserName = preferencesStore.getString("sp_emp_name", null);


        // The wallet row is only ever made visible here, so with no user it keeps its layout
        // default.
        if (AppUtils.isNotEmpty(currentUserId)) {
            walletLayout.setVisibility(View.VISIBLE);
        }

        gameVersionText = root.findViewById(R.id.text_v_game_app);
        marqueeText = root.findViewById(R.id.txt_marquee);

        nameText.setText(currentUserName == null ? "User" : currentUserName);

        // Fades from opaque to transparent over 1000 ms and reverses forever, so the text blinks
        // with a full cycle of 2 seconds.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        gameVersionText.startAnimation(anim);


        // A marquee TextView only scrolls while it is selected or focused.
        marqueeText.setSelected(true);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debuggable builds; other builds log
        // nothing.
        boolean debuggable = (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://app.example/"));
        // Retrofit tries converter factories in the order they were added, so String bodies go
        // through the scalars converter and other types fall through to lenient Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));

        playSattaApi = retrofitBuilder.client(client).build().create(ApiService.class);

        // Each startup request shows the same dialog first; showing one that is already showing
        // has no extra effect, and this class never dismisses it.
        loadingDialog.loadingDialog.show();
        // enqueue is asynchronous, so the six responses can arrive in any order.
        playSattaApi.getPlaySatta("playsatta")
                .enqueue(new ContactInfoCallback(HomeFragment.this));


        loadingDialog.loadingDialog.show();
        playSattaApi.getDashboard()
                .enqueue(new BannerListCallback(HomeFragment.this));

        loadingDialog.loadingDialog.show();
        playSattaApi.getJackpot()
                .enqueue(new jackpotCallback(HomeFragment.this));

        loadingDialog.loadingDialog.show();
        playSattaApi.getSattaStatus("playsatta")
                .enqueue(new StatusVisibilityCallback(HomeFragment.this));

        loadingDialog.loadingDialog.show();
        playSattaApi.getMarquee("playsatta")
                .enqueue(new HtmlMessageCallback(HomeFragment.this));

        loadingDialog.loadingDialog.show();
        playSattaApi.getResults()
                .enqueue(new resultCallback(HomeFragment.this));

        // One-shot flag: it is written back to false before the banner request, so the popup is
        // requested only once each time the flag is set; apply() saves asynchronously.
        boolean showPopup = preferencesStore.getBoolean("show_banner",false);

        if (showPopup) {

            SharedPreferences.Editor edit = preferencesStore.edit();
            edit.putBoolean("show_banner", false);
            edit.apply();

            loadingDialog.loadingDialog.show();
            playSattaApi.getBanner("playsatta")
                    .enqueue(new bannerCallback(HomeFragment.this));
        }



        instantDepositImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityInstantDeposit.class);
                startActivity(intent);
            }
        });

        walletText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityDepositWithdrawal.class);
                startActivity(intent);
            }
        });

        liveResultText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LiveResultActivity.class);
                startActivity(intent);
            }
        });


        feedbackText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityFeedback.class);
                startActivity(intent);
            }
        });


        liveChatLinkText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityWebView.class);
                intent.putExtra("type", "live_chat");
                startActivity(intent);
            }
        });

        liveChatText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the call handler, this intent names no package, so any app that handles
                // the URL may open it.
                String url = "https://api.whatsapp.com/send?phone=" + whatsappNumber;
                try {
                    // getPackageInfo throws NameNotFoundException when WhatsApp is missing, which
                    // skips startActivity and shows the message instead.
                    getActivity().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent whatsapp_intent = new Intent("android.intent.action.VIEW");
                    whatsapp_intent.setData(Uri.parse(url));
                    startActivity(whatsapp_intent);
                } catch (PackageManager.NameNotFoundException e) {
                    AppUtils.showMessage(getActivity(), "Whatsapp app not installed in your phone");
                    e.printStackTrace();
                }
            }
        });

        callText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://api.whatsapp.com/send?phone=+" + whatsappNumberIntl;
                try {
                    getActivity().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent whatsapp_intent = new Intent("android.intent.action.VIEW");
                    // Pinning the package means only WhatsApp may handle the intent.
                    whatsapp_intent.setPackage("com.whatsapp");
                    whatsapp_intent.setData(Uri.parse(url));
                    startActivity(whatsapp_intent);
                } catch (PackageManager.NameNotFoundException e) {
                    AppUtils.showMessage(getActivity(), "Whatsapp app not installed in your phone");
                    e.printStackTrace();
                }
            }
        });

        telegramIcon = root.findViewById(R.id.imgTelegram);
        telegramIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // With no link yet, the tap is ignored.
                    if (!telegramLink.equals("")) {

                        Intent telegram = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(telegramLink));
                        telegram.setPackage("org.telegram.messenger");
                        startActivity(telegram);
                    }
                } catch (Exception e) {
                    AppUtils.showMessage(getActivity(), "Telegram app is not installed");
                    Intent telegram = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(telegramLink));
                    startActivity(telegram);
                }
            }
        });

        return root;
    }

    @Override
    public void onDestroy() {
        // Releases the executor and the database helper created in onCreateView.
        executor.shutdown();
        if (dbHelper != null) dbHelper.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one just after onCreateView.
        refreshData();
    }

    public final void refreshData() {
        SharedPreferences preferencesStore = AppUtils.getPrefs(getActivity());
        String currentUser = preferencesStore.getString("sp_emp_id", null);
        // The employee request is sent only for a logged-in user and shows no loading dialog of
        // its own.
        if (AppUtils.isNotEmpty(currentUser))
            playSattaApi.getEmployee(currentUser)
                    .enqueue(new employeeCallback(HomeFragment.this));

        loadingDialog.loadingDialog.show();
        playSattaApi.getSatta("playsatta")
                .enqueue(new sattaCallback(HomeFragment.this));
    }


    public final void setupTabs(List<String> titleList) {
        // Each call replaces the adapter with a new one, so titles from an earlier call are not
        // kept.
        tabAdapter = new TabPagerAdapter2(getChildFragmentManager());
        for (String title : titleList) {
            tabAdapter.titles.add(title);
        }
        tabAdapter.notifyDataSetChanged();

        // The offscreen limit equals the tab count, so every tab page stays in memory; for example
        // five titles give a limit of five.
        menuPager.setOffscreenPageLimit(titleList.size());
        menuPager.setAdapter(tabAdapter);
        menuTabs.setupWithViewPager(menuPager);

        // Icons are set once the tabs exist, after the pager has been attached.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Titles are compared exactly and case-sensitively; an unmatched title gets no
                // icon, and "Lottery" reuses the sports drawable.
                for (int i = 0; i < menuTabs.getTabCount(); i++) {
                    if (tabAdapter.getPageTitle(i).equals("Sports")) {
                        menuTabs.getTabAt(i).setIcon(R.drawable.sports);
                    } else if (tabAdapter.getPageTitle(i).equals("Casino")) {
                        menuTabs.getTabAt(i).setIcon(R.drawable.live_casino);
                    } else if (tabAdapter.getPageTitle(i).equals("Slots")) {
                        menuTabs.getTabAt(i).setIcon(R.drawable.slots);
                    } else if (tabAdapter.getPageTitle(i).equals("Matka")) {
                        menuTabs.getTabAt(i).setIcon(R.drawable.worli_matka);
                    } else if (tabAdapter.getPageTitle(i).equals("Lottery")) {
                        menuTabs.getTabAt(i).setIcon(R.drawable.sports);
                    } else if (tabAdapter.getPageTitle(i).equals("Satta")) {
                        menuTabs.getTabAt(i).setIcon(R.drawable.satta_matka);
                    }
                }

            }
        }, 1000);
    }

    /**
     * Index of the next banner page; it starts at 1 because the pager opens on page 0.
     */
    public int i = 1;
    // Moves the dashboard banner to the next page, wrapping back to the first.
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With three banners, successive runs show pages 1, 2, 0, 1 while i goes 2, then 3
            // which wraps to 0, then 1.
            handler.post(() -> {
                dashboardPager.setCurrentItem(i);
                i++;
                if (i >= bannerAdapter.getCount()) {
                    i = 0;
                }
            });
        }
    };

    /**
     * Same behaviour as the live-chat handler: it opens the send URL for whatsappNumber with no
     * package set, or shows a message if WhatsApp is missing.
     */
    public void whats_app(View v) {
        String url = "https://api.whatsapp.com/send?phone=" + whatsappNumber;
        try {
            getActivity().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent whatsapp_intent = new Intent("android.intent.action.VIEW");
            whatsapp_intent.setData(Uri.parse(url));
            startActivity(whatsapp_intent);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.showMessage(getActivity(), "Whatsapp app not installed in your phone");
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable, title-less image popup; popupClickListener gets the button link and the
     * dialog, and popupImageCallback gets the button once Picasso finishes the image.
     */
    public static void showPopup(HomeFragment fragment, String imgUrl, String buttonLink) {
        Dialog dialog = new Dialog(fragment.getActivity());
        // Window features must be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.item_popup);
        Window window = dialog.getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window; the transparent
        // background leaves only the layout's own shapes visible.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivImage = dialog.findViewById(R.id.imgView);
        TextView clickButton = dialog.findViewById(R.id.mbClickNow);

        clickButton.setOnClickListener(new popupClickListener(
                fragment, buttonLink, dialog
        ));
        // The image is scaled to 1000 by 1000 pixels before it is placed in the view.
        Picasso.get().load(imgUrl).resize(1000, 1000).into(ivImage, new popupImageCallback(fragment, clickButton));
        dialog.show();
    }
}
