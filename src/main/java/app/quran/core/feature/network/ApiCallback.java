package app.quran.core.feature.network;

/** Hands the reply to the asking screen's handleResponse (ChangePasswordActivity, UpdateProfileActivity). */
public class ApiCallback extends ScreenCallback {
    public ApiCallback(ApiClient client) {
        super(client, "handleResponse");
    }
}
