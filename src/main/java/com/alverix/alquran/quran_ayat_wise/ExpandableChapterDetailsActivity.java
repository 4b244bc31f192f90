/*
 * Shows the hadiths of one topic, loaded page by page from the server in pages of 20. onCreate
 * reads the root name, hadith id and topic id from the intent, resets the static page offset to 1
 * and requests the first page. The scroll listener requests the next page when the user nears the
 * end of the loaded rows. handleResponse appends each page to hadisList, which the adapter
 * displays, stores the accumulated list through the repository, saves the page checksum in
 * preferences and closes the loader dialog. The toolbar home and back handlers collapse an open
 * search first, and otherwise reset the offset and close the screen.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import c.a.b.a.CommonUtils;
import app.core.shared.module.adapter.HadisAdapter;
import app.core.shared.module.db.entity.HadisItem;
import app.core.shared.module.db.repository.HadisRepository;
import app.core.shared.module.db.viewmodel.HadisViewModel;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.HadisTopicCallback;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.core.feature.util.AppHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.RequestParams;
import com.alverix.alquran.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpandableChapterDetailsActivity extends AppCompatActivity {
    public Context context;
    public FirebaseAnalytics mFirebaseAnalytics;
    public AppHelper appUtils;
    public ApiClient apiClient;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public HadisAdapter adapter;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public LinearLayout networkNeededLayout;
    public PreferenceHelper prefManager;

    /**
     * hadisId and topicId are sent as the hadith_id and topic_id request parameters. rootName is
     * copied into every parsed item and used in the checksum key.
     */
    public String rootName, hadisId, chapterName, topicId;
    /**
     * Static offset of the last requested page. It starts at 1 and grows by 20. It is reset to 1
     * in onCreate before the first request and in the home and back handlers.
     */
    public static int pageOffset = 1;
    public static ExpandableChapterDetailsActivity instance;
    /**
     * Accumulates every page received; the adapter's items field is set to this same list object.
     */
    public List<HadisItem> hadisList = new ArrayList<>();
    /**
     * Only the dialog from the latest showLoader call is held here, and that is the one hideLoader
     * and onDestroy dismiss.
     */
    public Dialog loaderDialog = null;

    public HadisViewModel viewModel;
    public SearchView searchView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ExpandableChapterDetailsActivity.this;
        prefManager = new PreferenceHelper(getApplicationContext());
        instance = this;
        appUtils = new AppHelper(context);
        apiClient = new ApiClient(context);
        viewModel = new ViewModelProvider(this).get(HadisViewModel.class);
        HadisRepository repository = viewModel.repository;
        new HadisRepository.DaoTask(repository.dao).execute(new Void[0]);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = CommonUtils.bundleOf(FirebaseAnalytics.Param.SCREEN_NAME, "Hadith Chapter Details List");
        mFirebaseAnalytics.logEvent("Screen_Change", bundle);

        setContentView(R.layout.new_activity_hadis_chapter_details);

        //Turn on screen always ON ---------------------
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        Typeface banglaTypeface = appUtils.getTypeface();

        toolbarTitle.setTypeface(banglaTypeface);
        toolbarTitle.setText(R.string.nav_menu_hadis_shahih);
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //For Status/ Notification bar color handle
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        recyclerView = findViewById(R.id.rcv_hadis_part_list);
        networkNeededLayout = findViewById(R.id.ll_network_connected_needed);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // rootName is still null here; the adapter is recreated below once the intent supplies it.
        adapter = new HadisAdapter(this, rootName);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();

        if (intent != null) {
            rootName = intent.getStringExtra("rootHadisName");

            adapter = new HadisAdapter(this, rootName);
            recyclerView.setAdapter(adapter);

            chapterName = intent.getStringExtra("hadisChapterName");
            hadisId = intent.getStringExtra("hadisId");
            topicId = intent.getStringExtra("topicId");
            intent.getStringExtra("totalHadisCount");
            intent.getStringExtra("totalHadisCountNumber");
            toolbarTitle.setText(chapterName);
            // Without a non-empty hadith id, no request is made and the list stays empty.
            if (hadisId != null && !hadisId.equals("")) {
                hadisList.clear();
                // The offset is static, so it may still hold a previous screen's value; reset it
                // before the first request.
                pageOffset = 1;

                    if (appUtils.isNetworkAvailable()) {
                        showLoader();
                        fetchHadisPage(rootName, hadisId, pageOffset);
                        recyclerView.setVisibility(View.VISIBLE);
                        networkNeededLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        networkNeededLayout.setVisibility(View.VISIBLE);
                        appUtils.showMessage(getString(R.string.internet_connection_message));
                    }

            }
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int totalVisibleItem = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                if (appUtils.isNetworkAvailable()) {
                    // A fetch is due once the last fully visible position reaches pageOffset + 18.
                    // With offset 1, that happens at position 19 (the 20th row); the offset then
                    // becomes 21, and the next page is due at position 39. The offset is raised
                    // before the request, so later scroll callbacks wait for 20 more rows.
                    if ( (pageOffset + 20 - 2) <= lastCompletelyVisibleItem ) {

                            pageOffset += 20;
                            showLoader();
                            fetchHadisPage(rootName, hadisId, pageOffset);
                            recyclerView.setVisibility(View.VISIBLE);
                            networkNeededLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The pageOffset parameter shadows the static field. It is sent as the offset with a fixed
     * limit of 20, together with the key, hadith id and topic id. Offline, only a message is
     * shown.
     */
    public void fetchHadisPage(String rootName, String hadisId, int pageOffset) {
        if (appUtils.isNetworkAvailable()) {
            // Fresh parameters on each call, so values from an earlier page don't carry over.
            apiClient.params = new RequestParams();
            apiClient.params.put("api_key", "^)@$!");
            apiClient.params.put("hadith_id", hadisId);
            apiClient.params.put("topic_id", topicId);
            apiClient.params.put("offset", pageOffset);
            apiClient.params.put("limit", 20);
            ApiRequests.send("hadith/topic/details", apiClient.params, new HadisTopicCallback(apiClient));
        } else {
            appUtils.showMessage(getString(R.string.internet_connection_message));
        }
    }

    /**
     * Each non-empty page is appended to hadisList, which the adapter shows, and the list is stored.
     */
    public void handleResponse(JSONObject apiResponse) {
        String status = apiResponse.optString("type");
        String totalDataAvailable = apiResponse.optString("success");
        String serverDataHash = apiResponse.optString("checksum");
        JSONArray hadisChaptersJSONArray = apiResponse.optJSONArray("data");
        if (hadisChaptersJSONArray != null && hadisChaptersJSONArray.length() > 0) {
            for (int i = 0; i < hadisChaptersJSONArray.length(); i++) {
                JSONObject hadis = hadisChaptersJSONArray.optJSONObject(i);
                if (hadis != null) {
                    HadisItem hadisData = new HadisItem();
                    // The root name comes from the activity, not from the reply.
                    hadisData.rootName = rootName;
                    hadisData.hadithId = hadis.optString("hadith_id");
                    hadisData.topicId = hadis.optString("topic_id");
                    hadisData.hadithNo = hadis.optString("hadith_no");
                    hadisData.banglaTitle = hadis.optString("bangla_title");
                    hadisData.engDetails = hadis.optString("eng_details");
                    hadisData.banglaDetails = hadis.optString("bangla_details");
                    hadisData.arabicDetails = hadis.optString("arabic_details");
                    hadisData.explanation = hadis.optString("explanation");
                    hadisData.source = hadis.optString("source");

                    hadisList.add(hadisData);
                }
            }

            if (hadisList != null && hadisList.size() > 0) {
                // The checksum is saved under "HadithChapterSet" plus the root name, hadith id and
                // current static offset. For example, root "R", id "3", offset 21 gives
                // "HadithChapterSetR321".
                prefManager.putString(CommonUtils.stringBuilder("HadithChapterSet").append(rootName).append(hadisId).append(pageOffset).toString(), serverDataHash);
                CommonUtils.putString(prefManager.preferences, "IS_BUKHARI_HADIS_CHAPTER_LOADED", "Loaded");
                // The adapter shares the list object, so appended pages appear after the notify
                // below.
                adapter.items = hadisList;
                // The whole accumulated list is stored on each page, not just the new rows.
                viewModel.repository.store(rootName, hadisId, hadisList);
                try { adapter.notifyDataSetChanged(); } catch (Exception e) { e.printStackTrace(); }
                try { adapter.notifyDataSetChanged(); } catch (Exception e) { e.printStackTrace(); }
                // After a later page arrives, the view jumps to its first row. For example, offset
                // 21 scrolls to position 20, the first row of the second page.
                if(pageOffset > 1) {
                    layoutManager.scrollToPositionWithOffset(pageOffset-1, 150); // 150 means vertical offset in pixel
                }
            }
        }
        // An error message is shown even if the same reply also carried rows that were added
        // above.
        if (status.equals("error")) {
            String errorMsg = apiResponse.optString("error");
            appUtils.showMessage(CommonUtils.stringBuilder("").append(errorMsg).toString());
        }

        // The loader is closed whether or not any rows arrived; once it is dismissed, further
        // calls do nothing.
        hideLoader();
        hideLoader();
        hideLoader();
        hideLoader();
        hideLoader();
        hideLoader();
    }

    /**
     * Builds a new untitled, non-cancelable dialog each time, so back presses and outside taps
     * can't close it; hideLoader or onDestroy must.
     */
    public final void showLoader() {
        loaderDialog = new Dialog(this);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.loader_layout, null);
        loaderDialog.setContentView(view);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
    }

    public final void hideLoader() {
        // Skipped while the activity is finishing; onDestroy dismisses the dialog in that case.
        if (loaderDialog != null && loaderDialog.isShowing() && !isFinishing()) {
            loaderDialog.dismiss();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hadis_chapter, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The query listener below returns false for both submit and change, so this class filters
        // nothing itself.
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("অনুসন্ধান করুন ");
        searchView.setBackgroundColor(Color.parseColor("#FFF2AB"));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false; // Return false to allow normal text processing, such as suggestions
            }
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // An expanded search collapses first. Only when it is already collapsed does home
            // reset the static offset and close the screen.
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            } else {
                pageOffset = 1; finish();
            }
        }

        // The search item is consumed here, so it is not passed to the superclass.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same order as the home button: collapse the search if open, otherwise reset the shared
        // offset before leaving.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            pageOffset = 1;
            getOnBackPressedDispatcher().onBackPressed();
            finish();
        }
    }

    @Override
    public void onResume() { super.onResume(); }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away avoids leaking
        // its window.
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
