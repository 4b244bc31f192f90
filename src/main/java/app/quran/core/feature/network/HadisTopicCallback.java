package app.quran.core.feature.network;

/** Hands the reply to the asking screen's handleResponse (ExpandableChapterDetailsActivity). */
public class HadisTopicCallback extends ScreenCallback {
    public HadisTopicCallback(ApiClient client) {
        super(client, "handleResponse");
    }
}
