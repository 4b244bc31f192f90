/*
 * Lists the user's reports from the backend and reloads them on every resume, so coming back from
 * a conversation refreshes the list. onResume sends the stored token. showReports turns each
 * report into a row with a ready-built Intent, and AccountListAdapter shows those rows. The empty
 * text serves both as the offline notice and as the no-reports notice.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.ConversationDetailsActivity;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import cz.msebera.android.httpclient.Header;

/**
 * The logged-in user's reports (getReportList), newest first; a tap opens the report's
 * conversation (ConversationDetailsActivity with message_id, subject and report_reference).
 */
public class MyReportFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public AccountListAdapter adapter;
    public AppHelper appHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_my_report));
        appHelper = new AppHelper(requireContext());
        recyclerView = view.findViewById(R.id.rcv_account_list);
        emptyText = view.findViewById(R.id.tv_account_list_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new AccountListAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, no request is sent and the rows already shown stay under the message.
        if (!appHelper.isNetworkAvailable()) {
            showEmpty(getString(R.string.internet_connection_message));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("api_key", ApiClient.API_KEY);
        params.put("token", new PreferenceHelper(requireContext()).getString("USER_TOKEN"));
        ApiRequests.send("getReportList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A reply that arrives after the fragment detached is dropped, since showReports
                // calls requireContext.
                if (isAdded()) showReports(response);
            }
        });
    }

    void showReports(JSONObject response) {
        List<AccountListAdapter.Row> rows = new ArrayList<>();
        // Any type other than success is treated as no data, which ends in the no-reports message
        // rather than an error.
        JSONArray data = "success".equals(response.optString("type")) ? response.optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject report = data.optJSONObject(i);
            // Items that are not JSON objects are skipped without adding a row.
            if (report == null) continue;
            // The Intent is built here for each row, so the adapter only launches what it is given
            // and needs no knowledge of report fields.
            Intent intent = new Intent(requireContext(), ConversationDetailsActivity.class)
                    .putExtra("message_id", report.optString("message_id"))
                    .putExtra("subject", report.optString("subject"))
                    .putExtra("report_reference", report.optString("report_reference"));
            // The second line joins the reference and the creation time with two spaces. For
            // example, reference R1 and time 10:00 give "R1  10:00".
            rows.add(new AccountListAdapter.Row(report.optString("subject"),
                    report.optString("report_reference") + "  " + report.optString("created_date_time"), intent));
        }
        adapter.setRows(rows);
        // The empty message is decided after the adapter has received the new rows, so it reflects
        // the list now shown.
        if (rows.isEmpty()) showEmpty(getString(R.string.account_no_report));
        else emptyText.setVisibility(View.GONE);
    }

    void showEmpty(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }
}
