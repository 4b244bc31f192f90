/*
 * Shows the parts of one hadith book, whose name and id come from the launching Intent, as a
 * searchable list. onCreate sets up the toolbar, list and pull-to-refresh. When a network is
 * available, onCreate and each refresh open a blocking loader dialog and call loadHadithParts,
 * which asks ApiClient for the book's parts. populateHadithParts turns a JSON response into
 * HadithPart items, stores a checksum and a loaded flag in preferences, shows the list through a
 * new HadithPartAdapter, passes the items to the view model's chapter loader, and closes the
 * loader. The static hadithId and activeInstance are visible to code outside this screen.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.base.main.adapter.HadithPartAdapter;
import app.core.base.main.data.model.HadithPart;
import app.core.base.main.data.repository.HadithChapterLoader;
import app.core.base.main.data.viewmodel.HadithViewModel;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alverix.alquran.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewPartListOfHadisActivity extends AppCompatActivity {

    /**
     * Static, so the most recently created screen's value replaces any earlier one. It is set from
     * the "hadithId" extra, which defaults to 0 when absent, and loadHadithParts reads it.
     */
    public static int hadithId;
    /**
     * Set in onCreate and cleared in onDestroy, so it refers to the most recently created screen
     * while that screen exists.
     */
    public static NewPartListOfHadisActivity activeInstance;
    public Context context;
    public String hadithName = "";
    public RecyclerView recyclerView;
    public HadithPartAdapter adapter;
    /**
     * One list is reused for the screen's whole life. It is cleared only when a response carries a
     * non-empty data array, so an empty or error response leaves the previous items in place.
     */
    public List<HadithPart> hadithParts = new ArrayList<>();
    public ApiClient apiService;
    public AppHelper networkUtils;
    public HadithViewModel viewModel;
    public LinearLayoutManager layoutManager;

    public Toolbar toolbar;
    public TextView toolbarTitle;
    /**
     * Each showLoader call replaces this with a new dialog, and hideLoader and onDestroy only see
     * the newest one.
     */
    public Dialog loadingDialog = null;
    public PreferenceHelper preferenceManager;

    /*Network View*/
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout networkLayout;
    public TextView infoText;

    /**
     * Assigned in onCreateOptionsMenu, not in onCreate, and read by back handling and the home
     * button.
     */
    public SearchView searchView;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onBackPressed() {
        // While the search field is expanded, back only collapses it, and the screen stays open.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        preferenceManager = new PreferenceHelper(getApplicationContext());
        com.alverix.alquran.quran_ayat_wise.NewPartListOfHadisActivity.activeInstance = this;
        networkUtils = new AppHelper(context);
        apiService = new ApiClient(context);
        viewModel = new ViewModelProvider(this).get(HadithViewModel.class);

        // Set the view for the activity
        setContentView(R.layout.new_activity_part_list_of_hadis);

        // Load the hadith chapters in the background
        new HadithChapterLoader.LoadChaptersTask(viewModel.chapterLoader.dao).execute();
        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(NewPartListOfHadisActivity.this);
        // Prepare data to send with the event
        final Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Hadith Topic Details");
        // Log the screen open event
        firebaseAnalytics.logEvent("Screen_Change", bundle);

        // Keeps the display awake while this screen's window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Setup toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        Typeface typeface = networkUtils.getTypeface();
        toolbarTitle.setTypeface(typeface);
        toolbarTitle.setText(R.string.nav_menu_hadis);
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Get the name of the category passed via the Intent, if any
        Intent receivedIntent = getIntent();
        if (receivedIntent != null) {
            // The book name is replaced even when the extra is missing, in which case
            // getStringExtra returns null. The same name is shown as the title and copied into
            // every part.
            hadithName = receivedIntent.getStringExtra("hadisName");
            hadithId = receivedIntent.getIntExtra("hadithId",0);
            toolbarTitle.setText(hadithName);
        }

        // Set custom status bar color
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Initialize RecyclerView
        recyclerView = findViewById(R.id.rcv_hadis_part_list);

        // Pull to refresh the hadith part list
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);

        /*Network View*/
        infoText = findViewById(R.id.tv_info_message);
        networkLayout = findViewById(R.id.ll_network_connected_needed);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Online, the loader and list are shown and a fetch starts. Offline, the no-network layout
        // replaces the list and no request is made.
        if(networkUtils.isNetworkAvailable())
        {
            showLoader();
            loadHadithParts();
            recyclerView.setVisibility(View.VISIBLE);
            networkLayout.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            networkLayout.setVisibility(View.VISIBLE);
            networkUtils.showMessage(getString(R.string.internet_connection_message));
        }

        // Reload data from the API on pull to refresh
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // On the online path the refresh spinner keeps turning until
                        // populateHadithParts stops it. The offline branch has no response to wait
                        // for, so it stops the spinner itself.
                        if(networkUtils.isNetworkAvailable())
                        {
                            showLoader();
                            loadHadithParts();
                            recyclerView.setVisibility(View.VISIBLE);
                            networkLayout.setVisibility(View.GONE);
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            networkLayout.setVisibility(View.VISIBLE);
                            networkUtils.showMessage(getString(R.string.internet_connection_message));
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button also collapses an expanded search before it closes the screen. In both
        // cases control then falls through to the superclass.
        if(id == android.R.id.home) {
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            } else {
                finish();
            }
        }

        // Consuming the search item's click leaves the expansion to its action view.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Every field is read with opt methods, so a missing key yields an empty string or a null
     * array and never an exception. For example, {"type":"error","error":"E"} has no data, keeps
     * the old list and shows E in a message and in infoText.
     */
    public void populateHadithParts(JSONObject jsonObject) {
        String type = jsonObject.optString("type");
        String success = jsonObject.optString("success");
        String error = jsonObject.optString("error");
        String checksum = jsonObject.optString("checksum");
        JSONArray jsonArray = jsonObject.optJSONArray("data");

        // The refresh spinner is stopped for every response, whether it has data, is empty or is
        // an error.
        swipeRefreshLayout.setRefreshing(false);
        if(jsonArray != null && jsonArray.length() > 0)
        {
            hadithParts.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject part = jsonArray.optJSONObject(i);
                // Entries in the data array that are not JSON objects are skipped and do not stop
                // the loop.
                if (part != null) {
                    HadithPart newHadithPart = new HadithPart();
                    newHadithPart.setBookName(hadithName);
                    newHadithPart.setHadithId(part.optString("hadith_id"));
                    newHadithPart.setTopicId(part.optString("topic_id"));
                    newHadithPart.setTitle(part.optString("title"));
                    newHadithPart.setTotalEng(part.optString("total_eng"));
                    newHadithPart.setTotalBangla(part.optString("total_bangla"));
                    newHadithPart.setHadithRange(part.optString("hadith_range"));
                    hadithParts.add(newHadithPart);
                }
            }

            // This is only reached when at least one entry was an object. A data array made only
            // of non-objects leaves the list cleared and the adapter unchanged.
            if (hadithParts != null && hadithParts.size() > 0) {

                // Save the checksum of the loaded data
                SharedPreferences.Editor checksumEditor = preferenceManager.preferences.edit();
                // These preference keys are fixed strings, so every book writes the same two keys.
                // commit writes synchronously on this thread.
                checksumEditor.putString("CHECKSUM_HADITH_BUKHARI", checksum);
                checksumEditor.commit();

                // Save "IS_BUKHARI_HADIS_CHAPTER_LOADED" to SharedPreferences
                SharedPreferences.Editor editor = preferenceManager.preferences.edit();
                editor.putString("IS_BUKHARI_HADIS_CHAPTER_LOADED", "Loaded");
                editor.commit();

                // Set up the adapter
                adapter = new HadithPartAdapter(context, hadithParts, hadithName);
                recyclerView.setAdapter(adapter);
                // The parsed parts go to the view model's chapter loader for insertion after they
                // are shown.
                viewModel.chapterLoader.insert(hadithParts);
            }
        }

        // The type is checked separately from the data, so one response can both fill the list and
        // show its error text. The error text also hides the pull-to-refresh container, so
        // refreshing is no longer possible.
        if (type.equals("error")) {
            networkUtils.showMessage("" + error);
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(error);
            swipeRefreshLayout.setVisibility(View.GONE);
        }

        // Only the first call can dismiss the dialog. After a dismiss, isShowing is false and the
        // later calls do nothing.
        hideLoader();
        hideLoader();
        hideLoader();
    }


    public final void hideLoader() {
        // Nothing is dismissed while the screen is finishing. In that case onDestroy dismisses the
        // dialog without the finishing check.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoader() {
        // The dialog is not cancelable, so back cannot close it and it stays until hideLoader or
        // onDestroy dismisses it.
        loadingDialog = new Dialog(com.alverix.alquran.quran_ayat_wise.NewPartListOfHadisActivity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.loader_layout, null);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hadis_chapter, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("\u0985\u09a8\u09c1\u09b8\u09a8\u09cd\u09a7\u09be\u09a8 \u0995\u09b0\u09c1\u09a8 ");
        searchView.setBackgroundColor(Color.parseColor("#FFF2AB"));
        // Without a maximum width limit, the expanded search field can span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Filtering runs on submit and on every text change. Before the first successful load
            // the adapter is null, so typed text filters nothing.
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null)
                    adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null)
                    adapter.getFilter().filter(newText);
                // Returning false leaves the SearchView's own handling of the event in place.
                return false;
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        // Any loader still showing is dismissed here, whether or not the screen is finishing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The static reference is cleared only if it still points to this screen, so a newer
        // screen that registered itself keeps its entry.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // Loads the hadith parts from the API
    public void loadHadithParts() {
        if (networkUtils.isNetworkAvailable()) {
            // Sends the current static hadithId and this screen's class name as a string, with
            // fixed remaining arguments. The network is checked again here because refresh and
            // onCreate are not its only possible callers.
            apiService.fetchHadithParts(hadithId, 0, 20, "NewPartListOfHadisActivity", "");
        } else {
            networkUtils.showMessage(getString(R.string.internet_connection_message));
        }
    }


}
