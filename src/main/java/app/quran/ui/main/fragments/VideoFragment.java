/*
 * Fetches the app's video list from the backend and shows it in a recycler list. With no network
 * the empty text shows the offline message and no request is made. Otherwise showVideos turns the
 * reply into rows, each carrying the intent that plays its video. The same empty text reports a
 * list with no usable videos.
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
import com.alverix.alquran.quran_ayat_wise.AppTourVideoPlayActivity;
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
import cz.msebera.android.httpclient.Header;

/**
 * The app's videos with their titles, as the server lists them (appTourVideo: the list the
 * settings reply names as app_tour_video); a tap plays one in AppTourVideoPlayActivity, as
 * AppGuideFragment does.
 */
public class VideoFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public AccountListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_video));
        recyclerView = view.findViewById(R.id.rcv_account_list);
        emptyText = view.findViewById(R.id.tv_account_list_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new AccountListAdapter(requireContext());
        recyclerView.setAdapter(adapter);

        // The adapter is attached before either branch, so the list exists even when it stays
        // empty.
        if (!new AppHelper(requireContext()).isNetworkAvailable()) {
            showEmpty(getString(R.string.internet_connection_message));
        } else {
            RequestParams params = new RequestParams();
            params.put("api_key", ApiClient.API_KEY);
            ApiRequests.send("appTourVideo", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A reply that arrives after the fragment is detached is dropped, because
                    // showVideos needs requireContext.
                    if (isAdded()) showVideos(response);
                }
            });
        }
        return view;
    }

    void showVideos(JSONObject response) {
        List<AccountListAdapter.Row> rows = new ArrayList<>();
        // A type other than exactly "success", or a missing data array, gives zero rows and so the
        // no-video text.
        JSONArray data = "success".equals(response.optString("type")) ? response.optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject video = data.optJSONObject(i);
            // Entries that are not objects or have no url are skipped; a missing title becomes an
            // empty string.
            if (video == null || video.optString("url").isEmpty()) continue;
            // The play intent passes the same url and title as the extras apptour_url and
            // apptour_title.
            rows.add(new AccountListAdapter.Row(video.optString("title"), video.optString("url"),
                    new Intent(requireContext(), AppTourVideoPlayActivity.class)
                            .putExtra("apptour_url", video.optString("url"))
                            .putExtra("apptour_title", video.optString("title"))));
        }
        adapter.setRows(rows);
        // When rows exist the empty text is hidden; when there are none it shows the no-video
        // message.
        if (rows.isEmpty()) showEmpty(getString(R.string.account_no_video));
        else emptyText.setVisibility(View.GONE);
    }

    void showEmpty(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }
}
