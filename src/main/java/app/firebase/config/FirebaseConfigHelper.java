/*
 * Starts a Remote Config fetchAndActivate and only logs how it ended; no result reaches the
 * caller. The listener is registered against the activity, so under the Tasks API it is removed
 * when the activity stops and will not fire after that.
 */
package app.firebase.config;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Refreshes the app's Firebase Remote Config: fetches the latest values and activates them.
 */
public class FirebaseConfigHelper {
    private static final String TAG = "FirebaseConfigHelper";

    public static void updateFirebaseConfig(Activity activity) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // getResult is true when this call activated newly fetched values.
                    Log.d(TAG, "Config params updated: " + task.getResult());
                } else {
                    Log.d(TAG, "Fetch failed");
                }
            }
        });
    }
}
