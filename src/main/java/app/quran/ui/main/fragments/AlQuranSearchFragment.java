/*
 * Runs a Quran text search against the backend and lists the hits. search trims the query, checks
 * the network, sends api_key and query_string, and passes the reply to showResults on the UI
 * thread. results and ayats are filled in step, so a list position picks the same hit from both:
 * results serves the tap and ayats feeds the AyatListAdapter. tvEmpty carries the no-network,
 * failure and no-hit messages.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.AlQuranSearchResult;
import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.retrofit.ApiClient;
import com.alverix.alquran.common.retrofit.ApiInterface;
import com.alverix.alquran.quran_ayat_wise.AyatListAdapter;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.SuraDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quran.core.feature.util.AppHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The online Quran search: the query goes to the backend's alQuranSearchV2 endpoint and its hits
 * (AlQuranSearchResult) are listed; a hit opens its sura at that ayat. Without a network it says so.
 */
public class AlQuranSearchFragment extends Fragment {

    /**
     * Kept parallel to ayats: index i of each list is the same hit, which the click listener
     * relies on.
     */
    public final List<AlQuranSearchResult> results = new ArrayList<>();
    public final List<Ayat> ayats = new ArrayList<>();
    public EditText etSearch;
    public TextView tvEmpty;
    public AyatListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_search, container, false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.nav_menu_al_quran_universal_search));
        }
        etSearch = view.findViewById(R.id.et_search);
        tvEmpty = view.findViewById(R.id.tv_quran_empty);
        ListView lvResults = view.findViewById(R.id.lv_quran_items);
        // The adapter is given the ayats list itself, so clearing and refilling it and then
        // calling notifyDataSetChanged updates the rows.
        adapter = new AyatListAdapter(requireContext(), ayats, null);
        lvResults.setAdapter(adapter);
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                AlQuranSearchResult result = results.get(position);
                // Sura and ayat numbers arrive as strings and are parsed here, so a value that is
                // not a plain integer throws NumberFormatException.
                startActivity(new Intent(getActivity(), SuraDetailsActivity.class)
                        .putExtra("suraNumber", Integer.parseInt(result.getSura_no()))
                        .putExtra("suraName", result.getSura_name())
                        .putExtra("ayatNumber", Integer.parseInt(result.getSura_ayat_no())));
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    public void search(String query) {
        String text = query.trim();
        // A blank or whitespace-only query sends nothing and leaves the current list and message
        // as they are.
        if (text.isEmpty()) {
            return;
        }
        if (!new AppHelper(requireContext()).isNetworkAvailable()) {
            showMessage(getString(R.string.internet_connection_message_for_al_quran_search));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The key comes from the core network ApiClient, while the call itself is built by the
        // common retrofit ApiClient.
        params.put("api_key", app.quran.core.feature.network.ApiClient.API_KEY);
        params.put("query_string", text);
        // enqueue runs the request asynchronously, and both callbacks go back to the UI thread
        // through runOnMainThread before touching views.
        ApiClient.getClient().create(ApiInterface.class).alQuranSearchV2(params).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                // Retrofit answers on the main thread only where it recognises Android's VM
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showResults(response.body());
                    }
                });
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // isAdded skips the message if the fragment was detached while the request
                        // was in flight, since getString and the views need it attached.
                        if (isAdded()) showMessage(getString(R.string.quran_search_failed));
                    }
                });
            }
        });
    }

    /**
     * When the fragment no longer has an activity, the runnable is dropped rather than run.
     */
    private void runOnMainThread(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /** The reply's "data" array of hits; a reply that is not "success" lists nothing. */
    public void showResults(JsonElement reply) {
        // The reply can arrive after the user has left the screen, and a detached fragment ignores
        // it.
        if (!isAdded()) {
            return;
        }
        results.clear();
        ayats.clear();
        JsonObject object = reply != null && reply.isJsonObject() ? reply.getAsJsonObject() : null;
        // Example: a null body or {"type":"error"} clears both lists and shows the failure
        // message.
        if (object == null || !object.has("type") || !"success".equals(object.get("type").getAsString())) {
            adapter.notifyDataSetChanged();
            showMessage(getString(R.string.quran_search_failed));
            return;
        }
        // A success reply without a "data" array ends with empty lists and shows the no-result
        // message.
        if (object.has("data") && object.get("data").isJsonArray()) {
            for (AlQuranSearchResult result : new Gson().fromJson(object.get("data"), AlQuranSearchResult[].class)) {
                results.add(result);
                // Each hit becomes a display Ayat with id 0 and a null last field, carrying the
                // reply's text_ar, text_bn and text_ar_to_bn.
                ayats.add(new Ayat(0, Integer.parseInt(result.getSura_no()), Integer.parseInt(result.getSura_ayat_no()),
                        result.getText_ar(), result.getText_bn(), result.getText_ar_to_bn(), null));
            }
        }
        adapter.notifyDataSetChanged();
        // Zero hits shows the no-result text, and any hit hides tvEmpty.
        if (results.isEmpty()) {
            showMessage(getString(R.string.quran_no_result));
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    private void showMessage(String message) {
        tvEmpty.setText(message);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
