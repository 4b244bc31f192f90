/*
 * Shows hadith search results for a query passed in the launching intent. onCreate reads the
 * "searchText" extra, sets up the toolbar and list, and, when the network is up, shows a blocking
 * loader dialog and calls searchHadith. That method posts a "hadith/search" request for 20 results
 * from offset 0 through ApiRequests with a SearchCallback. showSearchResult takes the JSON reply,
 * rebuilds hadithList from its "data" array and attaches a new HadithAdapter, or shows the
 * server's error text, then dismisses the loader. Pull-to-refresh repeats the same search.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.annotation.SuppressLint;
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
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.a.b.a.CommonUtils;
import app.quran.core.feature.adapter.HadithAdapter;
import app.quran.core.feature.data.model.HadithModel;
import app.quran.core.feature.data.repository.HadithRepository;
import app.quran.core.feature.data.viewmodel.HadithViewModel;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.SearchCallback;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.RequestParams;
import com.alverix.alquran.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in public fields filled in onCreate. searchView is assigned only in
 * onCreateOptionsMenu, so onBackPressed and the home handler depend on the options menu having
 * been created first.
 */
@SuppressLint("WrongConstant")
public class HadisSearchResultActivity extends AppCompatActivity {

    /**
     * Reassigned on every onCreate, so it refers to the most recently created screen until that
     * screen is destroyed.
     */
    public static HadisSearchResultActivity instance;
    public RecyclerView recyclerView;
    public TextView titleView;
    public Toolbar toolbar;
    /**
     * Stays empty when the intent carries no "searchText" extra, and in that case searchHadith
     * sends no query_string.
     */
    public String searchText = "";
    public SwipeRefreshLayout swipeRefresh;
    public TextView infoMessage;
    public SearchView searchView;
    public HadithAdapter adapter;
    public Context context;
    public ApiClient apiClient;
    public AppHelper utils;
    /**
     * Cleared and refilled only when a reply has a non-empty data array, so an empty reply leaves
     * the earlier results in place.
     */
    public List<HadithModel> hadithList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Holds the dialog from the most recent showLoader call and is null until the first call.
     */
    public Dialog loaderDialog = null;
    public FirebaseAnalytics analytics;
    public AutoCompleteTextView searchInput;
    public HadithViewModel viewModel;
    public PreferenceHelper preferences;

    /**
     * The first back press collapses an expanded search field, and the activity closes only once
     * the field is iconified.
     */
    @Override
    public void onBackPressed() {

        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        preferences = new PreferenceHelper(getApplicationContext());
        instance = this;

        utils = new AppHelper(context);
        apiClient = new ApiClient(context);

        // The provider is scoped to this activity, so the same view model is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(HadithViewModel.class);
        setContentView(R.layout.activity_hadis_search_result);

        HadithRepository repository = viewModel.repository;
        // Starts a HadithRepository.DatabaseTask on the DAO held by the view model's repository,
        // each time the screen is created.
        new HadithRepository.DatabaseTask(repository.dao).execute();

        //analytics------------------
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = CommonUtils.bundleOf("screen_name", "Hadith Search Result Screen");
        analytics.logEvent("Screen_Change", bundle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        searchInput = findViewById(R.id.et_search_text);

        Typeface myTypeface = utils.getTypeface();
        titleView.setTypeface(myTypeface);
        titleView.setText(R.string.nav_menu_hadis);
        titleView.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        // setSupportActionBar must run before getSupportActionBar, which would otherwise return
        // null and make requireNonNull throw.
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {

            String extraText = intent.getStringExtra("searchText");
            if (extraText != null) {
                searchText = extraText;
            }
            // The title and the input field both show the query, and both stay empty when the
            // extra is missing.
            titleView.setText(searchText);
            searchInput.setText(searchText);
        }

        // Change the status bar color for the activity only ------
        // clear FLAG_TRANSLUCENT_STATUS flag
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window

        Window window = getWindow();
        // The status bar colour takes effect only once translucent status is cleared and the
        // window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        recyclerView = findViewById(R.id.rcv_search_result);
        swipeRefresh = findViewById(R.id.pullToRefresh);
        infoMessage = findViewById(R.id.tv_info_message);


        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The first search runs only when online. Offline, the list is hidden and nothing is
        // retried until the user pulls to refresh.
        if (utils.isNetworkAvailable()) {
            showLoader();
            searchHadith();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            utils.showMessage(getString(R.string.internet_connection_message));
        }


        // Pull-to-refresh repeats the same search. The spinner is stopped in showSearchResult,
        // or at once when offline.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (utils.isNetworkAvailable()) {
                    showLoader();
                    searchHadith();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    // No reply will come to stop the spinner, so it is stopped here.
                    swipeRefresh.setRefreshing(false);
                    utils.showMessage(getString(R.string.internet_connection_message));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like back: it collapses the search field first, and only otherwise
        // finishes.
        if (id == android.R.id.home) {
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            } else {
                finish();
            }
        }
        // Consumed here, so the search item is not passed on to the superclass.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh RequestParams on every call, so a query_string from an earlier search never
     * carries over. For example, searchText "salat" sends limit=20, offset=0 and
     * query_string=salat. The SearchCallback receives the same shared apiClient.
     */
    public void searchHadith() {
        if (utils.isNetworkAvailable()) {
            ApiClient client = apiClient;
            client.params = new RequestParams();
            client.params.put("api_key", "YOUR_API_KEY");
            client.params.put("limit", 20);
            client.params.put("offset", 0);
            // An empty query omits query_string altogether rather than sending an empty value.
            if (!searchText.equals("")) {
                client.params.put("query_string", searchText);
            }
            ApiRequests.send("hadith/search", client.params, new SearchCallback(client));
        } else {
            utils.showMessage(getString(R.string.internet_connection_message));
        }
    }

    /**
     * optString returns "" for missing keys, so the type comparison below cannot fail on a reply
     * without "type".
     */
    public void showSearchResult(JSONObject response) {

        String type = response.optString("type");
        String is_success = response.optString("success");
        String error = response.optString("error");
        String checksum = response.optString("checksum");
        JSONArray hadithArray = response.optJSONArray("data");

        // The spinner is stopped on every reply, whether it succeeded or failed.
        swipeRefresh.setRefreshing(false);

        // For example, an array of three entries where one is not a JSON object yields two list
        // items.
        if (hadithArray != null && hadithArray.length() > 0) {
            JSONObject hadithObj;
            hadithList.clear();
            for (int i = 0; i < hadithArray.length(); i++) {
                hadithObj = hadithArray.optJSONObject(i);

                // Entries that are not JSON objects are skipped, and missing fields become "".
                if (hadithObj != null) {
                    final HadithModel item = new HadithModel();
                    item.arabicText = hadithObj.optString("arabic_details");
                    item.source = hadithObj.optString("source");
                    item.hadithText = hadithObj.optString("bangla_details");
                    item.hadithNo = hadithObj.optString("hadith_no");
                    item.bookId = hadithObj.optString("hadith_id");

                    hadithList.add(item);
                }
            }

            if (hadithList != null && hadithList.size() > 0) {
                // A new adapter is built on every reply and given searchText, instead of updating
                // the existing one.
                adapter = new HadithAdapter(context, hadithList, searchText);                recyclerView.setAdapter(adapter);
            }
        }
        // An error reply shows its message both as a toast-style message and in infoMessage, and
        // hides the pull-to-refresh container.
        if (type.equals("error")) {
            utils.showMessage("" + error);
            infoMessage.setVisibility(View.VISIBLE);
            infoMessage.setText(error);
            swipeRefresh.setVisibility(View.GONE);
        }

        hideLoader();


        hideLoader();
        hideLoader();
    }

    /**
     * Dismisses only a dialog that is showing while the activity is not finishing. With no dialog,
     * or one already dismissed, the call does nothing.
     */
    public final void hideLoader() {
        if (loaderDialog != null) {
            if (loaderDialog.isShowing()) {
                if (!isFinishing()) {
                    loaderDialog.dismiss();
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so back cannot close it. It stays up until hideLoader or
     * onDestroy runs.
     */
    public final void showLoader() {
        loaderDialog = new Dialog(this);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = getLayoutInflater().inflate(R.layout.loader_layout, null);

        loaderDialog.setContentView(view);
        loaderDialog.setCancelable(false);

        loaderDialog.show();
    }

    /**
     * Wires searchView to this activity's searchable configuration through SearchManager.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hadis_chapter, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("অনুসন্ধান করুন ");


        // Makes the search field fill the toolbar width.
        searchView.setBackgroundColor(Color.parseColor("#FFF2AB"));
        searchView.setMaxWidth(Integer.MAX_VALUE);


        // Both callbacks return false, so SearchView keeps its default handling; on submit it
        // sends the query as a search intent.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }
        });

        return true;
    }

    /**
     * instance is cleared only while it still points here, so a newer screen created before this
     * one is destroyed keeps its reference. A showing loader is dismissed so its window is not
     * leaked.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
