/*
 * Shows the duas of one category, using the category id and name passed in the intent. The screen
 * watches the database rows for that category id and rebuilds the list adapter each time they
 * change. Network fetches start from onCreate, from pull-to-refresh, or from the observer when the
 * stored list is empty. handleResponse takes a parsed server reply and, when its checksum differs
 * from the one saved in preferences, replaces the category's rows; the observer then shows them.
 * The static autoFetchEnabled flag is cleared once data is stored or the server reports none,
 * which stops the empty-list refetch.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.a.b.a.CommonUtils;
import app.core.shared.module.adapter.DuaDetailAdapter;
import c.k.a.f.l3.NoticeDialogFragment;
import com.alverix.alquran.db.dao.DuaDetailDao;
import app.core.shared.module.db.entity.DoaItem;
import app.core.shared.module.db.repository.DuaRepository;
import app.quran.ui.main.data.viewmodel.KalimaViewModel;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.core.feature.util.AppHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alverix.alquran.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DuaCategoryDetailsActivity extends AppCompatActivity {


    public FirebaseAnalytics mFirebaseAnalytics;

    public Toolbar toolbar;
    public TextView toolbarTitle, notFoundMessage;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public String categoryId;
    public LinearLayout networkNeededLayout;
    public AppHelper appUtils;
    /**
     * Holds the most recently created instance. It is reassigned on every onCreate and cleared
     * when that screen is destroyed.
     */
    public static DuaCategoryDetailsActivity instance;

    public SwipeRefreshLayout swipeRefresh;
    public PreferenceHelper prefManager;
    /**
     * Shared by all instances. It is set true in onCreate and set false by handleResponse after
     * new rows are stored or on a "No data found" error. While it is true, an empty stored list
     * makes the observer fetch again.
     */
    public static boolean autoFetchEnabled = true; // Flag to indicate fresh data load requirement
    /**
     * Reassigned for every parsed array element, so after handleResponse it holds the last dua of
     * the reply.
     */
    public DoaItem duaDetail;
    public ApiClient apiClient;
    public KalimaViewModel viewModel;
    public DuaDetailAdapter adapter;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = DuaCategoryDetailsActivity.this;
        // Reset here so a new screen fetches again even if an earlier screen turned the flag off.
        autoFetchEnabled = true;
        prefManager = new PreferenceHelper(this);
        // The static handle now points at this screen; onDestroy clears it only if no newer screen
        // has replaced it.
        instance = this;
        appUtils = new AppHelper(context);
        apiClient = new ApiClient(context);
        viewModel = new ViewModelProvider(this).get(KalimaViewModel.class);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_dua_category_details);
        //Turn on screen always ON ---------------------
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        toolbar.setTitle("");
        notFoundMessage = findViewById(R.id.tv_not_found_message);
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        Typeface banglaTypeface = appUtils.getTypeface();

        toolbarTitle.setTypeface(banglaTypeface);
        toolbarTitle.setText(R.string.nav_menu_quran);
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has been called
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = CommonUtils.bundleOf(FirebaseAnalytics.Param.SCREEN_NAME, "Dua Category Details List");
        mFirebaseAnalytics.logEvent("Screen_Change", bundle);

        Intent intent = getIntent();
        if (intent != null) {
            String categoryName = intent.getStringExtra("duaCategoryName");
            categoryId = intent.getStringExtra("duaCategoryId");
            // Replaces the default title set above with the category name from the intent.
            toolbarTitle.setText(categoryName);
        }


        //For Status/ Notification bar color handle
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        swipeRefresh = findViewById(R.id.pullToRefresh);
        networkNeededLayout = findViewById(R.id.ll_network_connected_needed);
        recyclerView = findViewById(R.id.rcv_dua_category_details);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Fetch data if network available
        if (appUtils.isNetworkAvailable()) {
            // The flag was set true earlier in this method, so an online start normally fetches at
            // once and shows the spinner; handleResponse turns the spinner off.
            if (autoFetchEnabled){
                apiClient.fetchDuaDetails("^)@$!", categoryId);
                swipeRefresh.setRefreshing(true);
                swipeRefresh.setVisibility(View.VISIBLE);
                networkNeededLayout.setVisibility(View.GONE);
            }

        } else {
            // Offline start: no fetch. If the stored list is empty, the observer below shows the
            // network-needed layout and a message.
            swipeRefresh.setRefreshing(false);
        }

        // Observe the stored dua details of this category
        int categoryIdNumber = Integer.parseInt(categoryId);
        DuaDetailDao dao = viewModel.repository.dao;
        // The category id is bound as a number parsed from the intent extra. The extra must be a
        // decimal integer string; a missing or non-numeric extra makes parseInt throw before
        // anything is observed.
        // This observer is tied to this activity. Every list it delivers for this category either
        // rebuilds the adapter or, when empty, may start another fetch.
        dao.getDuaDetailByDuaCatId(categoryIdNumber).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The Observer is raw, so the delivered value is cast without a check; the rows
                // are expected to be adapter items.
                List categoryDetails = (List) o;
                if (categoryDetails != null && categoryDetails.size() > 0) {
                    // Each non-empty delivery gets a fresh adapter rather than an update of the
                    // old one.
                    adapter = new DuaDetailAdapter(context, categoryDetails);
                    recyclerView.setAdapter(adapter);

                } else if (autoFetchEnabled) {

                    if (appUtils.isNetworkAvailable()) {
                        // Reset data hash to force refresh from API
                        prefManager.putString(CommonUtils.stringBuilder("DuaCategoryDetails").append(categoryId).toString(), "");

                        apiClient.fetchDuaDetails("^)@$!", categoryId);
                        swipeRefresh.setRefreshing(true);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        networkNeededLayout.setVisibility(View.GONE);
                    } else {
                        // Offline with nothing stored: hide the list and spinner, and show the
                        // network-needed layout in their place.
                        swipeRefresh.setRefreshing(false);
                        swipeRefresh.setVisibility(View.GONE);
                        networkNeededLayout.setVisibility(View.VISIBLE);
                        appUtils.showMessage(getString(R.string.internet_connection_message));
                    }
                }
            }
        });

        // A pull refresh does not clear the saved checksum. If the server returns the same
        // checksum, no rows are rewritten.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (appUtils.isNetworkAvailable()) {
                    swipeRefresh.setRefreshing(true);
                    apiClient.fetchDuaDetails("^)@$!", categoryId);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    networkNeededLayout.setVisibility(View.GONE);
                } else {
                    swipeRefresh.setRefreshing(false);
                    appUtils.showMessage(getString(R.string.internet_connection_message));
                }
            }
        });
    }

    /**
     * Stops the spinner first, whatever the reply holds. A "success" reply is parsed into DoaItem
     * rows and may replace the stored ones, and its notice is handled. An "error" reply only
     * changes the screen for "No data found". Any other type does nothing more.
     */
    public void handleResponse(JSONObject apiResponse) {

        swipeRefresh.setRefreshing(false);

        String apiResponseToString = apiResponse.toString();

        String status = apiResponse.optString("type");
        if (status.equals("success")){
            JSONArray duaDetailsJSONArray = apiResponse.optJSONArray("data");
            String serverDataHash = apiResponse.optString("checksum");

            //Create DuaDetail list from json data array
            List<DoaItem> duaDetailsList = new ArrayList<>();
            // A missing or empty data array leaves the stored rows and the list visibility
            // unchanged. Null entries inside the array are skipped.
            if(duaDetailsJSONArray != null && duaDetailsJSONArray.length() > 0){
                for(int i = 0; i < duaDetailsJSONArray.length(); i++){
                    JSONObject dua = duaDetailsJSONArray.optJSONObject(i);
                    if(dua != null){
                        String duaDetailId = dua.optString("id");
                        String duaCategoryId = dua.optString("category_id");
                        String duaCategoryName = dua.optString("name");
                        String duaDetailArabic = dua.optString("arabic");
                        String duaDetailBangla = dua.optString("bangla");
                        String duaDetailEnglish = dua.optString("english");
                        String duaDetailBanglaMeaning = dua.optString("bangla_meaning");
                        String duaDetailFazilat = dua.optString("fajilat");
                        String duaDetailAudioFileName = dua.optString("audio_name");
                        String duaDetailAudioFileUrl = dua.optString("audio_url");

                        duaDetail = new DoaItem();
                        duaDetail.id = duaDetailId;
                        duaDetail.categoryId = duaCategoryId;
                        duaDetail.name = duaCategoryName;
                        duaDetail.arabic = duaDetailArabic;
                        duaDetail.bangla = duaDetailBangla;
                        duaDetail.english = duaDetailEnglish;
                        duaDetail.banglaMeaning = duaDetailBanglaMeaning;
                        duaDetail.fajilat = duaDetailFazilat;
                        duaDetail.audioUrl = duaDetailAudioFileUrl;

                        duaDetailsList.add(duaDetail);
                    }
                }
                String local_data_hash = prefManager.getString(CommonUtils.stringBuilder("DuaCategoryDetails").append(categoryId).toString());
                // The rows are only written when the server checksum differs from the saved one.
                // For example, saved "a1" and server "a1" means nothing is stored; saved "" and
                // server "a1" means the rows are replaced.
                if (!local_data_hash.equals(serverDataHash)) {
                    // If every array element was null, nothing is deleted and the saved checksum
                    // is not updated.
                    if (duaDetailsList.size() > 0) {
                        // Server data changed: replace the stored details of this category
                        new DuaRepository.DeleteByCategoryTask(viewModel.repository.dao, categoryId).execute(new Void[0]);
                        // Turned off before the rows change. If the observer sees an empty list
                        // after the delete, it does not start another fetch.
                        autoFetchEnabled = false;

                        // Saves the new checksum so an identical later reply skips rewriting.
                        prefManager.putString(CommonUtils.stringBuilder("DuaCategoryDetails").append(categoryId).toString(), serverDataHash);

                        DoaItem[] duaDetailArray = duaDetailsList.toArray(new DoaItem[duaDetailsList.size()]);
                        new DuaRepository.InsertTask(viewModel.repository.dao).execute(duaDetailArray);
                    }
                }
                notFoundMessage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            // A notice object is copied field by field into preferences, and the notice dialog may
            // then be shown; its absence resets the stored notice.
            JSONObject duaNotice = apiResponse.optJSONObject("notice");
            if (duaNotice!=null) {
                String noticeId = duaNotice.optString("id");
                String noticeTitle = duaNotice.optString("notice_title");
                String noticeHtmlContent = duaNotice.optString("html_content");
                boolean noticeAutoClose = duaNotice.optBoolean("auto_close");
                boolean noticeDoNotShowAgain = duaNotice.optBoolean("do_not_show_again");
                boolean noticeForceShow = duaNotice.optBoolean("force_show");

                String noticeAddedDate = duaNotice.optString("added_date");

                CommonUtils.putString(prefManager.preferences, "NOTICE_ID", noticeId);
                CommonUtils.putString(prefManager.preferences, "NOTICE_TITLE", noticeTitle);
                CommonUtils.putString(prefManager.preferences, "NOTICE_HTML_CONTENT", noticeHtmlContent);
                prefManager.putBoolean("NOTICE_AUTO_CLOSE", noticeAutoClose);
                prefManager.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", noticeDoNotShowAgain);
                prefManager.putBoolean("NOTICE_FORCE_SHOW", noticeForceShow);

                boolean noticeDoNotShowAgainClicked = CommonUtils.getBoolean(prefManager.preferences, "NOTICE_DO_NOT_SHOW_AGAIN_CLICKED", false);
                String noticeDoNotShowNoticeId = prefManager.preferences.getString("NOTICE_DO_NOT_SHOW_NOTICE_ID", "");
                // This reads back the id written just above, so it equals noticeId.
                String prefNoticeId = prefManager.preferences.getString("NOTICE_ID", "");

                boolean noticeForceShowCheck = CommonUtils.getBoolean(prefManager.preferences, "NOTICE_FORCE_SHOW", false);
                CommonUtils.appendAndLog(CommonUtils.concat(" noticeID: ", prefNoticeId, " NOTICE_DO_NOT_SHOW_NOTICE_ID: ", noticeDoNotShowNoticeId, " NOTICE_DO_NOT_SHOW_AGAIN_CLICKED: "), noticeDoNotShowAgainClicked, "DialogFragment");
                // Don't show the dialog, if it is marked as do not show again
                if (!noticeDoNotShowAgainClicked || !noticeDoNotShowNoticeId.equals(prefNoticeId) || noticeForceShowCheck) {

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    // Specify the open transition
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // The dialog fragment is added over the activity's root content view. Being on
                    // the back stack, a back press removes it first.
                    transaction.add(android.R.id.content, noticeDialogFragment);
                    transaction.addToBackStack(null); // Add the transaction to the back stack
                    // Commit the transaction
                    transaction.commit();
                }
            } else {
                // With no notice, the stored notice fields are blanked and the flags are set to
                // auto-close and do-not-show-again.
                CommonUtils.putString(prefManager.preferences, "NOTICE_ID", "");
                CommonUtils.putString(prefManager.preferences, "NOTICE_TITLE", "");
                CommonUtils.putString(prefManager.preferences, "NOTICE_HTML_CONTENT", "");
                prefManager.putBoolean("NOTICE_AUTO_CLOSE", Boolean.TRUE);
                prefManager.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", Boolean.TRUE);
                prefManager.putBoolean("NOTICE_FORCE_SHOW", Boolean.FALSE);
            }
        }else if (status.equals("error")) {
            String errorMessage = apiResponse.optString("error");
            // Only this exact message marks the category as empty and stops auto-fetch; other
            // errors leave the screen as it was, with the spinner stopped.
            if (errorMessage.equals("No data found")) {
                autoFetchEnabled = false;
                notFoundMessage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this screen, since a newer instance may already
        // have replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
