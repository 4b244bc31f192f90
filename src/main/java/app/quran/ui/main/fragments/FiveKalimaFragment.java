/*
 * Every new view fetches the list again; nothing is cached. Without a network connection, no
 * request is made and the connection message is shown. Otherwise getAllKalima is sent with the API
 * key. Every callback path ends in handleKalimaResponse or handleKalimaFailure, and both check
 * isAdded() because the reply can arrive after the fragment is gone. A successful reply becomes
 * Kalima objects that replace the adapter's list. An unsuccessful one shows its error text in the
 * message view.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Kalima;
import com.alverix.alquran.quran_ayat_wise.KalimaDetailsActivity;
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
 * The five kalimas, from the backend's kalima list (getAllKalima). A tap opens
 * KalimaDetailsActivity with the kalima's name, texts and audio URL.
 */
public class FiveKalimaFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView message;
    public KalimaAdapter adapter;
    public AppHelper appHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_five_kalima, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_five_kalima));
        appHelper = new AppHelper(getContext());
        recyclerView = view.findViewById(R.id.rcv_five_kalima);
        message = view.findViewById(R.id.tv_kalima_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KalimaAdapter(getContext());
        recyclerView.setAdapter(adapter);
        if (appHelper.isNetworkAvailable()) {
            fetchKalimas();
        } else {
            showMessage(getString(R.string.internet_connection_message));
        }
        return view;
    }

    public void fetchKalimas() {
        RequestParams params = new RequestParams();
        params.put("api_key", ApiClient.API_KEY);
        // The request is asynchronous, so onCreateView returns before any of these callbacks run.
        ApiRequests.send("getAllKalima", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                handleKalimaResponse(response);
            }

            // An error status that still carries a JSON body is parsed like a success, so the
            // backend's own error text can be shown. Without a body, the generic connection
            // message is shown instead.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (errorResponse != null) {
                    handleKalimaResponse(errorResponse);
                } else {
                    handleKalimaFailure();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handleKalimaFailure();
            }
        });
    }

    private void handleKalimaFailure() {
        // getString() throws IllegalStateException once the fragment is detached, hence the check.
        if (isAdded()) {
            showMessage(getString(R.string.internet_connection_message));
        }
    }

    public void handleKalimaResponse(JSONObject response) {
        // The reply can arrive after the fragment leaves; then nothing is touched.
        if (!isAdded()) {
            return;
        }
        // optString returns "" for a missing key, so a reply without type counts as an error. For
        // example, type "error" with error "Invalid key" shows "Invalid key", and a missing error
        // field shows an empty message.
        if (!response.optString("type").equals("success")) {
            showMessage(response.optString("error"));
            return;
        }
        List<Kalima> kalimas = new ArrayList<>();
        // A missing or non-array data field still counts as success and empties the list. Entries
        // that are not objects are skipped, and missing fields become "".
        JSONArray data = response.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject k = data.optJSONObject(i);
                if (k != null) {
                    kalimas.add(new Kalima(k.optString("name"), k.optString("arabic"), k.optString("english"),
                            k.optString("bangla_spelling"), k.optString("bangla_meaning"), k.optString("audio_url")));
                }
            }
        }
        // Hides any earlier error once a successful reply is applied.
        message.setVisibility(View.GONE);
        adapter.setKalimas(kalimas);
    }

    /**
     * Only reveals the message. The list stays as it is, so an error after an earlier success
     * leaves the old kalimas visible.
     */
    public void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    public static class KalimaAdapter extends RecyclerView.Adapter<KalimaAdapter.Holder> {
        public final Context context;
        public final AppHelper appHelper;
        public List<Kalima> kalimas = new ArrayList<>();

        public KalimaAdapter(Context context) {
            this.context = context;
            this.appHelper = new AppHelper(context);
        }

        public void setKalimas(List<Kalima> kalimas) {
            this.kalimas = kalimas;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the dua list item layout, whose root must be a TextView for this cast to
            // work.
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dua_list, parent, false);
            view.setTypeface(appHelper.getTypeface());
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Kalima kalima = kalimas.get(position);
            holder.name.setText(kalima.getName());
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All six fields go along as extras, under keys that match the JSON names.
                    Intent intent = new Intent(context, KalimaDetailsActivity.class);
                    intent.putExtra("name", kalima.getName());
                    intent.putExtra("arabic", kalima.getArabic());
                    intent.putExtra("english", kalima.getEnglish());
                    intent.putExtra("bangla_spelling", kalima.getBanglaSpelling());
                    intent.putExtra("bangla_meaning", kalima.getBanglaMeaning());
                    intent.putExtra("audio_url", kalima.getAudioUrl());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return kalimas.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView name;

            public Holder(TextView view) {
                super(view);
                this.name = view;
            }
        }
    }
}
