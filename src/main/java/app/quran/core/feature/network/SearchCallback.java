package app.quran.core.feature.network;

/** Hands the reply to the asking screen's showSearchResult (HadisSearchResultActivity). */
public class SearchCallback extends ScreenCallback {
    public SearchCallback(ApiClient client) {
        super(client, "showSearchResult");
    }
}
