/*
 * Keeps every page of one hadith screen in step through static state: pages lists the live pages,
 * owner is the screen they belong to, shown is the last hadith displayed, and instance is the page
 * outside code calls. A new page joins the list, copies the first page's number, and either shows
 * the cached hadith or, as the first page, starts the load. A load sets every page's number first,
 * then tries the local store, then the network; an answer is drawn only if it still matches the
 * first page's number. When the last page's view goes, the shared state resets.
 */
package app.quran.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.HadithDetails;
import com.alverix.alquran.quran_ayat_wise.AyatListAdapter;
import com.alverix.alquran.quran_ayat_wise.NewHadisDetailsActivity;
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
import app.quran.main.ui.hadis.repository.HadisRepository;
import app.quran.main.ui.hadis.viewmodel.HadisViewModel;
import androidx.lifecycle.ViewModelProvider;
import cz.msebera.android.httpclient.Header;

/**
 * A page of NewHadisDetailsActivity's pager: one hadith (title, Arabic, Bangla, explanation,
 * source). Every page shows the screen's current hadith, hadithNumber; loadHadith(number) makes
 * another number current. A hadith of a book's part (the screen's rootHadisName, and the book id
 * hadisId the part's list passes) is read from the stored ones, else fetched from the book's
 * endpoint and stored; a search result (callingFrom "SearchResult") is the hit with that number
 * (and book, hadisId) of the screen's searchText. Each shown hadith sets the screen's header (updateHeader).
 */
public class HadisDetailsFragment extends Fragment {
    /**
     * The page to call from outside; taken by each page as it resumes, by a new page when none
     * belongs to this screen, and handed to the newest remaining page when its view is destroyed.
     */
    public static HadisDetailsFragment instance;
    /** The live pages of the screen, which all show its current hadith. */
    static final List<HadisDetailsFragment> pages = new ArrayList<>();
    /**
     * The screen the static state belongs to; a page created for a different activity resets shown
     * and pages.
     */
    static NewHadisDetailsActivity owner;
    /**
     * The last hadith drawn on the pages; a page created later shows it at once without a lookup.
     */
    static HadithDetails shown;

    /**
     * Empty until set; after loadHadith all live pages hold the same number, and showEverywhere
     * checks replies against the first page's.
     */
    public String hadithNumber = "";
    public TextView titleView, arabicView, banglaView, explanationView, sourceView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hadis_details, container, false);
        titleView = view.findViewById(R.id.tv_hadis_title);
        arabicView = view.findViewById(R.id.tv_arabic);
        banglaView = view.findViewById(R.id.tv_bangla);
        explanationView = view.findViewById(R.id.tv_explanation);
        sourceView = view.findViewById(R.id.tv_source);
        // The Bangla text takes the app's typeface, the Arabic text the font stored under FontName
        // through the adapter's mapping.
        banglaView.setTypeface(new AppHelper(inflater.getContext()).getTypeface());
        PreferenceHelper prefs = new PreferenceHelper(inflater.getContext());
        arabicView.setTypeface(AyatListAdapter.arabicTypeface(inflater.getContext(), prefs.getString("FontName")));
        // A stored size not above 0 counts as unset and leaves the layout's size; these are the
        // keys the font dialog's seek listeners write.
        if (prefs.getInt("Ar_Font_Size") > 0) {
            arabicView.setTextSize(prefs.getInt("Ar_Font_Size"));
        }
        if (prefs.getInt("Bn_Font_Size") > 0) {
            banglaView.setTextSize(prefs.getInt("Bn_Font_Size"));
        }

        NewHadisDetailsActivity screen = (NewHadisDetailsActivity) requireActivity();
        // Pages and a cached hadith left from another activity belong to that screen, so a new
        // owner drops them.
        if (owner != screen) {
            owner = screen;
            shown = null;
            pages.clear();
        }
        // Joining a screen that already has pages, this page takes the first page's number so all
        // pages agree before any reply arrives.
        if (!pages.isEmpty()) {
            hadithNumber = pages.get(0).hadithNumber;
        }
        pages.add(this);
        // Taken only when unset or pointing into another activity; otherwise the page that last
        // resumed keeps it.
        if (instance == null || instance.getActivity() != screen) {
            instance = this;
        }
        // Example: pages created after the first load finished show shown with no request; while
        // that load is still running, only the first page (pages.size() == 1) starts loadHadith,
        // and later pages stay blank until showEverywhere fills them.
        if (shown != null) {
            hadithNumber = shown.getHadith_no();
            show(this, shown);
        } else if (pages.size() == 1) {
            loadHadith(screen.hadithNo);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pages.remove(this);
        if (instance == this) {
            // Falls back to the most recently added remaining page, or null when none is left.
            instance = pages.isEmpty() ? null : pages.get(pages.size() - 1);
        }
        if (pages.isEmpty()) {
            // the screen's last page is gone: let the screen go
            owner = null;
            shown = null;
        }
    }

    /**
     * Does nothing without an owner screen or with a null number. Every page's number is set
     * before any lookup, so a reply for an older number fails the check in showEverywhere.
     */
    public void loadHadith(final String number) {
        final NewHadisDetailsActivity screen = owner;
        if (screen == null || number == null) {
            return;
        }
        for (HadisDetailsFragment page : pages) {
            page.hadithNumber = number;
        }
        // showEverywhere hides the loader on success, fetch and deliver on their failure paths.
        screen.loaderProgress.setVisibility(View.VISIBLE);
        if ("SearchResult".equals(screen.callingFrom)) {
            fetch(screen, "hadith/search", "query_string", screen.searchText, number);
            return;
        }
        // A missing hadisId becomes "", which LoadTask's parseInt rejects; the lookup then returns
        // null and the request path runs.
        final String bookId = screen.getIntent().getStringExtra("hadisId");
        // ViewModelProvider(screen) returns the screen's one HadisViewModel, so every call shares
        // the same repository and DAO.
        final HadisRepository repository = new ViewModelProvider(screen).get(HadisViewModel.class).repository;
        new HadisRepository.LoadTask(repository.dao, new HadisRepository.Found() {
            @Override
            public void onLoaded(HadithDetails hadith) {
                if (hadith != null) {
                    showEverywhere(screen, number, hadith);
                } else {
                    // Any rootHadisName other than Muslim uses the Bukhari endpoint; the number is
                    // both the query value and the number a hit must match.
                    String endpoint = "Muslim".equals(screen.rootHadisName) ? "getMuslimHadithByIdV2" : "getBukhariHadithByIdV2";
                    fetch(screen, endpoint, "hadith_no", number, number);
                }
            }
        }).execute(screen.rootHadisName, bookId == null ? "" : bookId, number);
    }

    /** Posts the request; the reply's hit with the wanted number (and a search hit's book) is shown (and stored, unless a search hit). */
    private static void fetch(final NewHadisDetailsActivity screen, final String endpoint, String key, String value, final String number) {
        // Without a network the loader is hidden and a message shown; no request is sent.
        if (!new AppHelper(screen).isNetworkAvailable()) {
            screen.loaderProgress.setVisibility(View.GONE);
            screen.appUtils.showMessage(screen.getString(R.string.internet_connection_message));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("api_key", ApiClient.API_KEY);
        params.put(key, value == null ? "" : value);
        // Only the first 20 results are asked for, so a wanted hit beyond them ends in the
        // not-found message.
        params.put("limit", 20);
        params.put("offset", 0);
        ApiRequests.send(endpoint, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                deliver(screen, endpoint, number, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Error bodies go through the same matching, so a JSON error reply's error text
                // can reach the user; a non-JSON failure yields an empty object and the not-found
                // message.
                deliver(screen, endpoint, number, errorResponse == null ? new JSONObject() : errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                deliver(screen, endpoint, number, new JSONObject());
            }
        });
    }

    private static void deliver(NewHadisDetailsActivity screen, String endpoint, String number, JSONObject response) {
        // Replies for a screen that is no longer the owner, or is finishing, are dropped, so late
        // callbacks touch no views.
        if (screen != owner || screen.isFinishing()) {
            return;
        }
        JSONArray data = response.optJSONArray("data");
        // Only search hits are filtered by book: a search for number 5 may return hadith 5 of
        // several books, and only the one whose hadith_id equals the screen's hadisId is taken. A
        // null hadisId leaves book null, so then any book matches.
        String book = endpoint.equals("hadith/search") ? screen.getIntent().getStringExtra("hadisId") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject hit = data.optJSONObject(i);
            // The first hit whose hadith_no, read as a string, equals the asked number wins; later
            // hits are not looked at.
            if (hit != null && number.equals(hit.optString("hadith_no"))
                    && (book == null || book.equals(hit.optString("hadith_id")))) {
                HadithDetails hadith = new HadithDetails(screen.rootHadisName, hit.optString("hadith_id"),
                        hit.optString("topic_id"), hit.optString("hadith_no"), hit.optString("bangla_title"),
                        hit.optString("bangla_details"), hit.optString("eng_title"), hit.optString("eng_details"),
                        hit.optString("arabic_details"), hit.optString("explanation"), hit.optString("source"),
                        hit.optString("hadith_type"), hit.optString("expositor"), hit.optString("hash"),
                        hit.optString("created_at"));
                // Endpoint replies are stored, so the next loadHadith of that number finds them
                // locally; search hits are only shown.
                if (!endpoint.equals("hadith/search")) {
                    HadisRepository repository = new ViewModelProvider(screen).get(HadisViewModel.class).repository;
                    new HadisRepository.InsertTask(repository.dao).execute(hadith);
                }
                showEverywhere(screen, number, hadith);
                return;
            }
        }
        // No hit matched: the loader is hidden and the server's error text shown, or the not-found
        // string when the reply had none.
        screen.loaderProgress.setVisibility(View.GONE);
        String error = response.optString("error");
        screen.appUtils.showMessage(error.isEmpty() ? screen.getString(R.string.hadith_not_found) : error);
    }

    private static void showEverywhere(NewHadisDetailsActivity screen, String number, HadithDetails hadith) {
        // With no pages the check always passes; otherwise a reply for 12 arriving after
        // loadHadith("13") finds 13 on the first page and is dropped, leaving the loader to the
        // newer request.
        if (!number.equals(pages.isEmpty() ? number : pages.get(0).hadithNumber)) {
            return; // another number was asked for meanwhile
        }
        // Cached before drawing, so pages created afterwards show it from onCreateView.
        shown = hadith;
        for (HadisDetailsFragment page : pages) {
            show(page, hadith);
        }
        screen.loaderProgress.setVisibility(View.GONE);
        // The header takes the hadith's own number, source and Bangla title.
        screen.updateHeader(hadith.getHadith_no(), hadith.getSource(), hadith.getBangla_title());
    }

    /**
     * Sets all five texts; it is called only for pages in pages or the one in onCreateView, and
     * pages leave the list in onDestroyView, so their views exist.
     */
    private static void show(HadisDetailsFragment page, HadithDetails hadith) {
        page.titleView.setText(hadith.getBangla_title());
        page.arabicView.setText(hadith.getArabic_details());
        page.banglaView.setText(hadith.getBangla_details());
        page.explanationView.setText(hadith.getExplanation());
        page.sourceView.setText(hadith.getSource());
    }
}
