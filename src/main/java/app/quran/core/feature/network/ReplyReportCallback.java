package app.quran.core.feature.network;

/** Hands the reply to the asking screen's handleReplyResponse (ConversationDetailsActivity). */
public class ReplyReportCallback extends ScreenCallback {
    public ReplyReportCallback(ApiClient client) {
        super(client, "handleReplyResponse");
    }
}
