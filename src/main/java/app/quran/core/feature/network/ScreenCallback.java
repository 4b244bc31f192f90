package app.quran.core.feature.network;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import cz.msebera.android.httpclient.Header;

/**
 * Hands a server reply to the screen that asked: the screen is the class of the ApiClient's
 * context, reached through its public static instance field, and the reply goes to its public
 * reply method, which takes the JSONObject (or its text). A screen that has closed (instance null)
 * gets nothing, and so does a failed request without a JSON body. The layer names no screen class,
 * so it builds before the screens do.
 */
public class ScreenCallback extends JsonHttpResponseHandler {
    private static final String TAG = "ScreenCallback";

    public ApiClient client;
    public String instanceField;
    public String method;

    public ScreenCallback(ApiClient client, String method) {
        this(client, "instance", method);
    }

    public ScreenCallback(ApiClient client, String instanceField, String method) {
        this.client = client;
        this.instanceField = instanceField;
        this.method = method;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        deliver(response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        Log.w(TAG, method + ": HTTP " + statusCode, throwable);
        if (errorResponse != null) {
            deliver(errorResponse);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.w(TAG, method + ": HTTP " + statusCode + " " + responseString, throwable);
    }

    public void deliver(JSONObject reply) {
        Class<?> screenClass = client.context.getClass();
        try {
            Object screen = screenClass.getField(instanceField).get(null);
            if (screen == null) {
                return;
            }
            Method handler;
            Object argument = reply;
            try {
                handler = screenClass.getMethod(method, JSONObject.class);
            } catch (NoSuchMethodException e) {
                handler = screenClass.getMethod(method, String.class);
                argument = reply.toString();
            }
            handler.invoke(screen, argument);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(screenClass.getName() + " has no public static " + instanceField
                    + " or public " + method + "(JSONObject|String)", e);
        }
    }
}
