// Stand-in for Firebase Messaging's FirebaseMessagingService. The host delivers a message by
// starting the service: the started intent's extras become the RemoteMessage (d.d.d.a0.v0) given
// to g(), the obfuscated onMessageReceived; i() is onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import d.d.d.a0.v0;

public abstract class FirebaseMessagingService extends Service {
    /** onMessageReceived */
    public void g(v0 remoteMessage) {
    }

    /** onNewToken */
    public void i(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            g(new v0(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
