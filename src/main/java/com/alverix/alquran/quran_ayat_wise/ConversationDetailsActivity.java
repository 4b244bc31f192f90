/*
 * Shows one report conversation thread and lets the user reply to it. onCreate reads the message
 * id, subject and reference from the launching intent, builds the list and asks ApiClient to load
 * messages from offset 1. handleMessagesResponse appends each returned message to the shared
 * messages list that the adapter displays. Swipe-to-refresh and a successful reply in
 * handleReplyResponse both clear the list and reload from offset 1, while scrolling near the end
 * of the loaded rows moves the offset forward by 20. Both response handlers store any server
 * notice in preferences before calling showNoticeDialog, which reads those values back to decide
 * whether to show it.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.core.base.adapter.ConversationDetailsAdapter;
import c.k.a.f.l3.NoticeDialogFragment;
import app.common.core.base.model.ConversationMessage;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.ReplyReportCallback;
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

public class ConversationDetailsActivity extends AppCompatActivity
{
    /**
     * Offset passed to loadConversationDetails, not a page count; it is static, so onCreate resets
     * it to 1 for each new screen.
     */
    public static int currentPage = 1;
    public Context context;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the same activity, so
     * it gives static access to the live screen.
     */
    public static ConversationDetailsActivity instance;
    public ApiClient apiClient;
    public AppHelper helper;
    public PreferenceHelper preferences;

    public Toolbar toolbar;
    public TextView titleView;

    public TextView subjectView;
    public RecyclerView recyclerView;
    public ImageView sendButton;
    public EditText messageInput;

    public ConversationDetailsAdapter adapter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    public List<ConversationMessage> messages = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public Menu menu;
    public SwipeRefreshLayout refreshLayout;
    public String messageId = "";

    public FirebaseAnalytics analytics;

    /**
     * Shows the notice unless the user chose do-not-show-again for the same notice id; force-show
     * overrides that choice. For example, with the flag set and both stored ids equal to 7,
     * nothing shows; if the current id becomes 8, the ids differ and the dialog is added.
     */
    public void showNoticeDialog()
    {
        boolean noticeDoNotShowAgainClicked = preferences.preferences.getBoolean("NOTICE_DO_NOT_SHOW_AGAIN_CLICKED", false);
        String noticeDoNotShowNoticeId = preferences.preferences.getString("NOTICE_DO_NOT_SHOW_NOTICE_ID", "");
        String noticeID = preferences.preferences.getString("NOTICE_ID", "");
        boolean forceShow = preferences.preferences.getBoolean("NOTICE_FORCE_SHOW", false);

        Log.e("DialogFragment", " noticeID: " + noticeID + " NOTICE_DO_NOT_SHOW_NOTICE_ID: " + noticeDoNotShowNoticeId + " NOTICE_DO_NOT_SHOW_AGAIN_CLICKED: " + noticeDoNotShowAgainClicked);

        if (noticeDoNotShowAgainClicked == false || (noticeDoNotShowNoticeId.equals(noticeID) == false) || forceShow == true)
        {
            FragmentManager fm = getSupportFragmentManager();
            NoticeDialogFragment dialog = new NoticeDialogFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The fragment is added over the whole content view and put on the back stack, so the
            // first Back press removes it instead of closing the screen.
            ft.add(android.R.id.content, dialog);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The count is read before super runs, because super pops the notice fragment when one is
        // shown; only an empty back stack means Back is leaving the screen.
        boolean closingScreen = getSupportFragmentManager().getBackStackEntryCount() == 0;
        super.onBackPressed();

        if (closingScreen)
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        // A newer instance may already have replaced the static reference, and an older one being
        // destroyed must not clear it.
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Every fresh screen starts loading from the first message, whatever offset an earlier
        // instance reached.
        currentPage = 1;

        context = this;

        instance = this;

        helper = new AppHelper(this);

        preferences = new PreferenceHelper(this);

        apiClient = new ApiClient(context);

        setContentView(R.layout.activity_conversation_details);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appbarLayout = findViewById(R.id.appbar_layout);
        toolbar.setTitle("");

        titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        Typeface substituteFont = helper.getTypeface();
        titleView.setTypeface(substituteFont);
        titleView.setText("");
        titleView.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        subjectView = findViewById(R.id.tv_report_subject);

        recyclerView = findViewById(R.id.rcv_conversation_details);

        refreshLayout = findViewById(R.id.pullToRefresh);

        sendButton = findViewById(R.id.iv_send);

        messageInput = findViewById(R.id.et_message);

        // The status bar color only takes effect once translucency is cleared and the window draws
        // the system bar backgrounds.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter shares the messages list, so the handlers below only need to notify it after
        // changing the list.
        adapter = new ConversationDetailsAdapter(context,messages);
        recyclerView.setAdapter(adapter);

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Report Conversation Details");

        analytics.logEvent("Screen_Change", eventBundle);

        Intent intent = getIntent();
        if(intent != null)
        {
            // A missing extra leaves messageId null, and that null is then passed to every load
            // and reply request.
            messageId = intent.getStringExtra("message_id");
            String reportSubject = intent.getStringExtra("subject");
            String reportReference = intent.getStringExtra("report_reference");
            titleView.setText(reportReference);
            // Concatenating an empty string turns a missing subject into the text null rather than
            // passing null to setText.
            subjectView.setText(reportSubject+"");

            if(helper.isNetworkAvailable())
            {
                refreshLayout.setRefreshing(true);
                // No notify is needed here because the adapter has not shown any rows yet.
                messages.clear();
                currentPage = 1;
                apiClient.loadConversationDetails(messageId,currentPage);
            }
            else
            {
                refreshLayout.setRefreshing(false);
                helper.showMessage(getString(R.string.internet_connection_message));
            }
        }

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(helper.isNetworkAvailable())
                {
                    refreshLayout.setRefreshing(true);
                    // The list is cleared and the adapter notified before reloading, because
                    // handleMessagesResponse appends rather than replaces.
                    messages.clear();
                    adapter.notifyDataSetChanged();
                    currentPage = 1;
                    apiClient.loadConversationDetails(messageId,currentPage);
                }
                else
                {
                    refreshLayout.setRefreshing(false);
                    helper.showMessage(getString(R.string.internet_connection_message));
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The limit counts characters of the trimmed text, not words: "  ok  " trims to 2
                // and is rejected, while "hi there" has 8 and is sent, untrimmed.
                if (messageInput.getText().toString().trim().length() >= 5) {
                    if(helper.isNetworkAvailable())
                    {
                        refreshLayout.setRefreshing(true);
                        ApiClient client = apiClient;
                        String replyMessageId = messageId;
                        String replyMessage = messageInput.getText().toString();
                        // The values go into the client's params map, and the same client is
                        // passed to ReplyReportCallback for the response.
                        client.params.put("api_key", "YOUR_API_KEY");
                        client.params.put("token", client.preferenceHelper.preferences.getString("USER_TOKEN", ""));
                        client.params.put("message_id", replyMessageId);
                        client.params.put("message", replyMessage);
                        ApiRequests.send("replyReport", client.params, new ReplyReportCallback(client));
                    }
                    else
                    {
                        helper.showMessage(getString(R.string.internet_connection_message));
                    }
                } else {
                    Toast.makeText(helper.context, "আপনার মেসেজটি সঠিকভাবে লিখুন ।\nনুন্যতম পাঁচ শব্দের মেসেজ লিখুন ।", Toast.LENGTH_LONG).show();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager.getItemCount();
                layoutManager.findLastVisibleItemPosition();
                // Only a fully visible last row counts, so a half-shown row does not trigger a
                // load.
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                if (helper.isNetworkAvailable()) {
                    // Load the next page once the list has scrolled far enough past the current offset
                    if (currentPage + 18 <= lastVisiblePosition) {
                        currentPage = currentPage + 20;
                        refreshLayout.setRefreshing(true);
                        apiClient.loadConversationDetails(messageId, currentPage);
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                    helper.showMessage(getString(R.string.internet_connection_message));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        String url = "";

        if(id == android.R.id.home)
        {
            finish();
        }
        else if (id == R.id.menu_video_app_tour)
        {
            // The tour video URL is stored under this class's simple name, and an empty value
            // means this screen has no video.
            if (!preferences.preferences.getString(ConversationDetailsActivity.class.getSimpleName(), "").equals(""))
            {
                if (helper.isNetworkAvailable()) {
                    url = preferences.preferences.getString(ConversationDetailsActivity.class.getSimpleName(), "");
                    Intent intent = new Intent(this, AppTourVideoPlayActivity.class).putExtra("apptour_url", url);
                    startActivity(intent);
                }
                else {
                    helper.showMessage(getString(R.string.internet_connection_message));
                }
            }
            else
            {
                // Shown instead of opening the player when no URL is stored for this screen.
                Toast.makeText(helper.context, "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_LONG).show();
            }
        }

        // Home and the tour item still fall through to the superclass, whose result is returned
        // for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Removes the items of the previously kept menu before the new one is stored and inflated.
        if(this.menu != null)
        {
            this.menu.clear();
        }

        this.menu = menu;

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_conversation_details, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Visibility is changed only when the stored status is exactly yes; otherwise the item
        // keeps whatever the menu resource sets.
        if(preferences.preferences.getString("VIDEO_APP_TOUR_MENU_VISIBLE_STATUS", "").equals("yes"))
        {
            if (preferences.preferences.getString(ConversationDetailsActivity.class.getSimpleName(), "").equals(""))
            {
                menu.findItem(R.id.menu_video_app_tour).setVisible(false);
            }
            else
            {
                menu.findItem(R.id.menu_video_app_tour).setVisible(true);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Expects the list response: on a success type it appends each object in data to messages,
     * skips entries that are not objects, and does nothing more for any other type. Callers
     * starting from offset 1 must clear messages first, or rows would appear twice.
     */
    public void handleMessagesResponse(JSONObject jsonObject)
    {
        refreshLayout.setRefreshing(false);
        if (jsonObject.optString("type").equals("success"))
        {
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0)
            {
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonData = jsonArray.optJSONObject(i);
                    if (jsonData != null)
                    {
                        ConversationMessage message = new ConversationMessage(jsonData.optString("message_id"),
                                jsonData.optString("message"),
                                jsonData.optString("sent_by"),
                                jsonData.optString("sent_date_time"),
                                jsonData.optString("formatted_time"));

                        messages.add(message);
                    }
                }
            }

            // With no messages the adapter is not notified and no scroll happens, since
            // scrollToPosition would receive -1.
            if(messages.size() > 0)
            {
                adapter.items = messages;
                try
                {
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Jumps to the newest entry, which is the last one appended.
                layoutManager.scrollToPosition(messages.size() -1);
            }

            //Handle Notice
            JSONObject noticeObject = jsonObject.optJSONObject("notice");
            if(noticeObject != null)
            {
                String id = noticeObject.optString("id");
                String notice_title = noticeObject.optString("notice_title");
                String notice_html_content = noticeObject.optString("html_content");
                boolean auto_close = noticeObject.optBoolean("auto_close");
                boolean do_not_show_again = noticeObject.optBoolean("do_not_show_again");
                boolean force_show = noticeObject.optBoolean("force_show");
                noticeObject.optString("added_date");

                // All notice fields are written before showNoticeDialog, which reads NOTICE_ID and
                // NOTICE_FORCE_SHOW back from preferences.
                preferences.preferences.edit().putString("NOTICE_ID", id).apply();
                preferences.preferences.edit().putString("NOTICE_TITLE", notice_title).apply();
                preferences.preferences.edit().putString("NOTICE_HTML_CONTENT", notice_html_content).apply();
                preferences.putBoolean("NOTICE_AUTO_CLOSE", auto_close);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", do_not_show_again);
                preferences.putBoolean("NOTICE_FORCE_SHOW", force_show);

                showNoticeDialog();
            }
            else
            {
                // With no notice in the response, the stored notice is emptied and force-show is
                // turned off.
                preferences.preferences.edit().putString("NOTICE_ID", "").apply();
                preferences.preferences.edit().putString("NOTICE_TITLE", "").apply();
                preferences.preferences.edit().putString("NOTICE_HTML_CONTENT", "").apply();
                preferences.putBoolean("NOTICE_AUTO_CLOSE", true);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", true);
                preferences.putBoolean("NOTICE_FORCE_SHOW", false);
            }
        }
    }

    /**
     * Handles the reply result: on success it clears the input and reloads the thread from offset
     * 1 so the new reply appears, then stores the notice as handleMessagesResponse does; on
     * userError it shows the Bangla text from the message object; other types only stop the
     * refresh spinner.
     */
    public void handleReplyResponse(JSONObject jsonObject)
    {
        refreshLayout.setRefreshing(false);
        if(jsonObject.optString("type").equals("success"))
        {
            messageInput.setText("");
            if(helper.isNetworkAvailable())
            {
                // Cleared and notified before the reload, because the loaded messages are appended
                // to this list.
                messages.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                apiClient.loadConversationDetails(messageId, currentPage);
            }
            else
            {
                helper.showMessage(getString(R.string.internet_connection_message));
            }

            //Handle Notice
            JSONObject noticeObject = jsonObject.optJSONObject("notice");
            if(noticeObject != null)
            {
                String id = noticeObject.optString("id");
                String notice_title = noticeObject.optString("notice_title");
                String notice_html_content = noticeObject.optString("html_content");
                boolean auto_close = noticeObject.optBoolean("auto_close");
                boolean do_not_show_again = noticeObject.optBoolean("do_not_show_again");
                boolean force_show = noticeObject.optBoolean("force_show");
                noticeObject.optString("added_date");

                preferences.preferences.edit().putString("NOTICE_ID", id).apply();
                preferences.preferences.edit().putString("NOTICE_TITLE", notice_title).apply();
                preferences.preferences.edit().putString("NOTICE_HTML_CONTENT", notice_html_content).apply();
                preferences.putBoolean("NOTICE_AUTO_CLOSE", auto_close);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", do_not_show_again);
                preferences.putBoolean("NOTICE_FORCE_SHOW", force_show);

                showNoticeDialog();
            }
            else
            {
                preferences.preferences.edit().putString("NOTICE_ID", "").apply();
                preferences.preferences.edit().putString("NOTICE_TITLE", "").apply();
                preferences.preferences.edit().putString("NOTICE_HTML_CONTENT", "").apply();
                preferences.putBoolean("NOTICE_AUTO_CLOSE", true);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", true);
                preferences.putBoolean("NOTICE_FORCE_SHOW", false);
            }
        }
        else if(jsonObject.optString("type").equals("userError"))
        {
            JSONObject messageObject = jsonObject.optJSONObject("message");
            String messageStr = messageObject.optString("bangla");
            helper.showMessage(messageStr);
        }
    }
}
