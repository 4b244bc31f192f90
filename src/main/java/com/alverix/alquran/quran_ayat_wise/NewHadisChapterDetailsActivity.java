/*
 * Shows the hadiths of one chapter of a book named in the launching intent. onCreate resets the
 * static paging state and sets up the collapsing toolbar. When hadisId is given, it observes Room
 * LiveData over the HadithDetails rows that match rootHadisName and that hadith number. When the
 * query yields no rows and the network is up, it shows a loader and calls loadChapter, which posts
 * to the Bukhari or Muslim chapter endpoint with the current offset through a ChapterCallback. A
 * scroll listener advances the static pageOffset by 20 and requests the next page as the list
 * nears the end of the loaded rows.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import c.a.b.a.CommonUtils;
import app.quran.core.feature.AppBarListener;
import app.quran.core.feature.data.dao.ChapterQuery;
import app.quran.core.feature.data.dao.ParaDao_Impl;
import app.quran.core.feature.data.model.HadithItem;
import app.quran.core.feature.data.viewmodel.ChapterViewModel;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.ChapterCallback;
import app.quran.core.feature.util.AppHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.RequestParams;
import com.alverix.alquran.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewHadisChapterDetailsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView titleView;
    public LinearLayout networkMessageLayout;
    public RecyclerView recyclerView;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * The StaticFieldLeak lint check is suppressed for the context field, which holds this
     * activity.
     */
    @SuppressLint("StaticFieldLeak")


    public Context context;
    public ApiClient apiClient;
    public AppHelper utils;
    /**
     * Replaced by the list from each LiveData emission.
     */
    public List<HadithItem> chapterList = new ArrayList<>();
    public Dialog loaderDialog = null;
    public FirebaseAnalytics analytics;
    public ChapterViewModel viewModel;

    /**
     * These are static, so they are shared by every instance. onCreate resets hadisList,
     * isFirstLoad and pageOffset.
     */
    static public List<HadithItem> hadisList = new ArrayList<HadithItem>();
    /**
     * Starts at 1 and grows by 20 per requested page: 1, 21, 41 and so on.
     */
    public static int pageOffset = 1;
    static public boolean isFirstLoad = true;
    /**
     * Read from the intent. It chooses the endpoint in loadChapter and binds the first query
     * parameter.
     */
    public String rootHadisName;
    public String hadisId;
    public String chapterName;
    public LinearLayoutManager layoutManager;

    /**
     * Takes the activity explicitly, so anonymous listeners can pass
     * NewHadisChapterDetailsActivity.this. Each call replaces loaderDialog with a new dialog that
     * cannot be cancelled.
     */
    public static void showLoader(NewHadisChapterDetailsActivity activity) {
        activity.loaderDialog = new Dialog(activity);
        activity.loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = activity.getLayoutInflater().inflate(R.layout.loader_layout, null);

        activity.loaderDialog.setContentView(view);
        activity.loaderDialog.setCancelable(false);

        activity.loaderDialog.show();
    }

    @Override
    public void onBackPressed() {
        throw null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The static state would otherwise keep the previous screen's offset and items.
        isFirstLoad = true;
        pageOffset = 1;
        hadisList.clear();
        getApplicationContext().getSharedPreferences("quran", MODE_PRIVATE);
        utils = new AppHelper(context);
        apiClient = new ApiClient(context);

        viewModel = new ViewModelProvider(this).get(ChapterViewModel.class);


        setContentView(R.layout.new_activity_hadis_chapter_details);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        titleView = toolbar.findViewById(R.id.tv_toolbar_title);

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = CommonUtils.bundleOf("screen_name", "Hadith Chapter Details");
        analytics.logEvent("Screen_Change", bundle);

        Typeface myTypeface = utils.getTypeface();
        titleView.setTypeface(myTypeface);
        titleView.setText(R.string.nav_menu_hadis);
        titleView.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // A single-space title leaves the expanded header blank until chapterName is set below.
        // AppBarListener receives this activity and the collapsing toolbar on every offset change.
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.my_appbar_container);
        appBarLayout.setExpanded(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarListener(this, collapsingToolbar));

        // Change the status bar color for the activity only ------
        // clear FLAG_TRANSLUCENT_STATUS flag
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        recyclerView = findViewById(R.id.rcv_hadis_part_list);
        networkMessageLayout = findViewById(R.id.ll_network_connected_needed);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Intent intent = getIntent();
        if (intent != null) {
            rootHadisName = intent.getStringExtra("rootHadisName");
            chapterName = intent.getStringExtra("hadisChapterName");
            hadisId = intent.getStringExtra("hadisId");
            intent.getStringExtra("totalHadisCount");

            titleView.setText(chapterName);
            collapsingToolbar.setTitle(chapterName);

            // hadisId must be a decimal integer, because Integer.parseInt throws
            // NumberFormatException on any other non-empty text.
            if (hadisId != null && !hadisId.equals("")) {
                chapterList.clear();

                // observes the stored hadiths of this chapter; loads them from the server when none are stored
                int hadithNo = Integer.parseInt(hadisId);
                // The cast reaches the generated DAO's database field and throws
                // ClassCastException if the DAO is of another type.
                ParaDao_Impl dao = (ParaDao_Impl) viewModel.repository.dao;
                // Bind indices are 1-based: index 1 is rootHadisName and index 2 is the hadith
                // number. A null name binds NULL, and "= NULL" in SQL matches no row.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HadithDetails WHERE rootHadisName = ? AND hadith_no = ?", 2);
                if (rootHadisName == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, rootHadisName);
                }
                query.bindLong(2, hadithNo);

                // The LiveData reruns ChapterQuery whenever the HadithDetails table is
                // invalidated. Its observation is tied to this activity's lifecycle, so emissions
                // stop once the activity is destroyed.
                dao.database.getInvalidationTracker()
                        .createLiveData(new String[]{"HadithDetails"}, false, new ChapterQuery(dao, query))
                        .observe(this, new Observer() {
                            @RequiresApi(api = Build.VERSION_CODES.N)
                            @Override
                            public void onChanged(Object o) {

                                // Unchecked cast of the raw Observer's value to the chapter's row
                                // list.
                                chapterList = (List<HadithItem>) o;

                                if (chapterList != null && chapterList.size() > 0) {
                                    if (isFirstLoad) {
                                        throw null;
                                    }
                                } else {
                                    // An empty result fetches the page at the current pageOffset
                                    // when online. Offline, the network-needed layout replaces the
                                    // list.
                                    if (utils.isNetworkAvailable()) {
                                        showLoader(NewHadisChapterDetailsActivity.this);
                                        loadChapter(rootHadisName, hadisId, pageOffset);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        networkMessageLayout.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        networkMessageLayout.setVisibility(View.VISIBLE);
                                        utils.showMessage(getString(R.string.internet_connection_message));
                                    }
                                }
                            }
                        });
            }
        }


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                layoutManager.getItemCount();
                layoutManager.findLastVisibleItemPosition();

                // Gives -1 when no item is fully visible, which keeps the threshold below from
                // being reached.
                int total = layoutManager.findLastCompletelyVisibleItemPosition();


                if (utils.isNetworkAvailable()) {
                    // loads the next page once the list is scrolled near the current offset
                    if (pageOffset + 18 <= total) {
                        pageOffset += 20;
                        showLoader(NewHadisChapterDetailsActivity.this);
                        loadChapter(rootHadisName, hadisId, pageOffset);
                        recyclerView.setVisibility(View.VISIBLE);
                        networkMessageLayout.setVisibility(View.GONE);
                    }
                }
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            throw null;
        }
        // The search item is consumed and not passed to the superclass.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The pageOffset parameter shadows the static field and is sent as "offset", together with
     * hadith_id and an empty checksum. rootHadisName must be non-null, because equals is called on
     * it. Only the exact, case-sensitive names "Bukhari" and "Muslim" select an endpoint; any
     * other name leaves it as "".
     */
    public void loadChapter(String rootHadisName, String hadisId, int pageOffset) {
        if (utils.isNetworkAvailable()) {
            ApiClient client = apiClient;
            client.params = new RequestParams();
            client.params.put("hadith_id", hadisId);
            client.params.put("offset", pageOffset);
            String endpoint = "";
            client.params.put("checksum", "");
            client.params.put("api_key", "YOUR_API_KEY");
            if (rootHadisName.equals("Bukhari")) {
                endpoint = "getBukhariHadithChapterV2";
            } else if (rootHadisName.equals("Muslim")) {
                endpoint = "getMuslimHadithChapterV2";
            }
            ApiRequests.send(endpoint, client.params, new ChapterCallback(client));
        } else {
            utils.showMessage(getString(R.string.internet_connection_message));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
