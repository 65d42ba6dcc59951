// Stand-in for the legacy Google Cloud Messaging client library's GCMBaseIntentService (not served by any registry).
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's GCM intent service. No GCM server exists here, so no message is delivered by
 * itself; an intent with action {@link #ACTION_RECEIVE} sent to the service (e.g. by a test) is
 * handed to {@link #onMessage}. A registration (action {@link #ACTION_REGISTRATION}, sent by
 * GCMRegistrar.register) is handed to {@link #onRegistered} with its registration id.
 */
public abstract class GCMBaseIntentService extends IntentService {

    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String EXTRA_REGISTRATION_ID = "registration_id";

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    /** Sender ids to register with; subclasses override. */
    protected String[] getSenderIds(Context context) {
        throw new IllegalStateException("sender ids not set");
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected abstract void onError(Context context, String errorId);

    /** True: the error may be retried. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(getApplicationContext(), intent);
        } else if (intent != null && ACTION_REGISTRATION.equals(intent.getAction())) {
            onRegistered(getApplicationContext(), intent.getStringExtra(EXTRA_REGISTRATION_ID));
        }
    }
}
