/*
 * Fetches the list of hadith books from the backend each time the view is created and shows them
 * in a RecyclerView. The books list is filled by showBooks and read by the inner BookAdapter, so
 * every change to it must be followed by notifyDataSetChanged. When there is no network, no
 * request is sent and the connection message is shown instead. A successful reply and an error
 * reply that carries a JSON body both go through showBooks. showBooks fills the list from data and
 * shows the reply's error text when its type is error.
 */
package app.quran.ui.main.fragments;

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
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.NewPartListOfHadisActivity;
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
 * The text hadith books the backend holds (hadith/hadith/list). A tap opens the book's parts
 * (NewPartListOfHadisActivity) with its hadithId and its root name as hadisName.
 */
public class HadithShahihFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView infoMessage;
    /**
     * Backing list for BookAdapter. Only the items of the reply's data array that are JSON objects
     * are kept.
     */
    public final List<JSONObject> books = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hadith_shahih, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_hadis_shahih));
        recyclerView = view.findViewById(R.id.rcv_hadith_books);
        infoMessage = view.findViewById(R.id.tv_info_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BookAdapter());
        AppHelper appHelper = new AppHelper(requireContext());
        // Offline, the request is skipped, leaving the list empty under the message.
        if (appHelper.isNetworkAvailable()) {
            loadBooks();
        } else {
            showInfo(getString(R.string.internet_connection_message));
        }
        return view;
    }

    public void loadBooks() {
        RequestParams params = new RequestParams();
        params.put("api_key", ApiClient.API_KEY);
        ApiRequests.send("hadith/hadith/list", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                showBooks(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (errorResponse != null) {
                    showBooks(errorResponse);
                } else if (isAdded()) {
                    showInfo(getString(R.string.internet_connection_message));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (isAdded()) {
                    showInfo(getString(R.string.internet_connection_message));
                }
            }
        });
    }

    public void showBooks(JSONObject response) {
        // A reply that arrives after the fragment left its activity is dropped, since both the
        // views and getString need the fragment attached.
        if (!isAdded()) {
            return;
        }
        JSONArray data = response.optJSONArray("data");
        // The list is cleared before filling, so a later reply replaces the old books rather than
        // appending to them. A missing data array leaves the list empty.
        books.clear();
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject book = data.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so positions in books stay
                // contiguous with no null gaps.
                if (book != null) {
                    books.add(book);
                }
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // optString gives "" for a missing type, so only an explicit "error" shows the reply's
        // error text. Any other reply hides a message shown earlier.
        if (response.optString("type").equals("error")) {
            showInfo(response.optString("error"));
        } else {
            infoMessage.setVisibility(View.GONE);
        }
    }

    private void showInfo(String message) {
        infoMessage.setText(message);
        infoMessage.setVisibility(View.VISIBLE);
    }

    class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookHolder> {
        @NonNull
        @Override
        public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BookHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hadith_book, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BookHolder holder, int position) {
            final JSONObject book = books.get(position);
            // Falls back to the name key when the book has no name_bn key.
            holder.name.setText(book.optString("name_bn", book.optString("name")));
            holder.count.setText(book.optString("total_hadith"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), NewPartListOfHadisActivity.class);
                    // optInt yields 0 when hadith_id is missing or is not a number.
                    intent.putExtra("hadithId", book.optInt("hadith_id"));
                    intent.putExtra("hadisName", book.optString("root_name"));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return books.size();
        }

        class BookHolder extends RecyclerView.ViewHolder {
            final TextView name, count;

            BookHolder(View view) {
                super(view);
                name = view.findViewById(R.id.tv_book_name);
                count = view.findViewById(R.id.tv_book_count);
            }
        }
    }
}
