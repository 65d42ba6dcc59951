package com.misarel.AndroidAnimal.PushMaster;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The push hub. It keeps the push clients of this package by name, lets the selector pick the one
 * to register, and hands what that client reports to the push intent service: an intent with
 * action ACTION_TOKEN or ACTION_NOTIFICATION_ARRIVED and the PushMessage in EXTRA_MESSAGE.
 */
public class PushMaster {
    public static final String ACTION_TOKEN = "com.misarel.AndroidAnimal.PushMaster.TOKEN";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.misarel.AndroidAnimal.PushMaster.NOTIFICATION_ARRIVED";
    public static final String EXTRA_MESSAGE = "push_message";

    /**
     * Picks the client to use by name from the registered ones; userTarget is the platform the
     * caller prefers, null when it has none.
     */
    public interface ReSelector {
        String select(Map<String, PushClient> clients, String userTarget);
    }

    private static final Map<String, PushClient> clients = new LinkedHashMap<String, PushClient>();
    private static ReSelector selector;
    private static Class<? extends Service> pushIntentService;

    protected PushMaster() {
    }

    /**
     * A client with the name of one already added replaces it and becomes the last added.
     */
    public static synchronized void addPushClient(PushClient client) {
        clients.remove(client.getName());
        clients.put(client.getName(), client);
    }

    public static synchronized void setSelector(ReSelector reSelector) {
        selector = reSelector;
    }

    public static synchronized void setPushIntentService(Class<? extends Service> service) {
        pushIntentService = service;
    }

    /**
     * Registers the client the selector picks (the first added one when no selector is set). With
     * no such client nothing happens.
     */
    public static void registerPush(Context context) {
        PushClient client;
        synchronized (PushMaster.class) {
            if (selector != null) {
                client = clients.get(selector.select(Collections.unmodifiableMap(clients), null));
            } else {
                client = clients.isEmpty() ? null : clients.values().iterator().next();
            }
        }
        if (client == null) {
            Logger.e("registerPush: no push client selected");
            return;
        }
        final Context app = context.getApplicationContext();
        client.setMessageListener(new PushMessageListener() {
            @Override
            public void onToken(Context context, PushMessage message) {
                deliver(app, ACTION_TOKEN, message);
            }

            @Override
            public void onNotificationMessageArrived(Context context, PushMessage message) {
                deliver(app, ACTION_NOTIFICATION_ARRIVED, message);
            }
        });
        client.registerPush(context);
    }

    private static void deliver(Context context, String action, PushMessage message) {
        Class<? extends Service> service;
        synchronized (PushMaster.class) {
            service = pushIntentService;
        }
        if (service == null) {
            Logger.e("no push intent service for " + action);
            return;
        }
        try {
            context.startService(new Intent(context, service).setAction(action).putExtra(EXTRA_MESSAGE, message));
        } catch (RuntimeException e) {
            // e.g. IllegalStateException: the app may not start services from the background.
            Logger.e("can not start the push intent service: " + e);
        }
    }
}
