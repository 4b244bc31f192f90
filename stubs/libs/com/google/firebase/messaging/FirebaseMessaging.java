// Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging): its push
// server can't be reached here, so the registration token is made on this device and kept there; a new
// token goes to the app's messaging service (its MESSAGING_EVENT filter) as onNewToken.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<String> getToken() {
        SharedPreferences store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
            Intent service = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentServices(service, 0)) {
                context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token)
                        .setClassName(context, info.serviceInfo.name));
            }
        }
        return Tasks.forResult(token);
    }
}
