package app.quran.core.feature.network;

/** Hands the reply to the asking screen's handleVerificationResponse (LoginActivity: the verifyUserEmail reply). */
public class ResponseCallback extends ScreenCallback {
    public ResponseCallback(ApiClient client) {
        super(client, "handleVerificationResponse");
    }
}
