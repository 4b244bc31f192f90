package app.quran.core.feature.network;

import com.alverix.alquran.common.utils.Constants;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Posts a form to one of the backend's endpoints (the names of common/retrofit/ApiInterface). The
 * hadith endpoints ("hadith/...") sit under the hadith base address, all others under the API base
 * address; both come from Constants. The reply reaches the handler on the thread that sent the
 * request (its looper).
 */
public class ApiRequests {
    public static final AsyncHttpClient client = new AsyncHttpClient();

    public static void send(String endpoint, RequestParams params, ResponseHandlerInterface handler) {
        String baseUrl = endpoint.startsWith("hadith/") ? Constants.hadithBaseUrl() : Constants.apiBaseUrl();
        client.post(baseUrl + endpoint, params, handler);
    }
}
