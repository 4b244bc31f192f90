package app.quran.core.feature.network;

/** Hands the reply to the asking screen's handleNoticeResponse (MainActivity: the getNotice reply). */
public class NoticeCallback extends ScreenCallback {
    public NoticeCallback(ApiClient client) {
        super(client, "handleNoticeResponse");
    }
}
