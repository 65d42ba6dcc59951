package com.misarel.android.utils;

import com.misarel.android.MainActivityHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Named app events (e.g. "DID_RECEIVE_MEMORY_WARNING", "init_permissions_all_granted") from Java
 * to the listeners the game registers. While the game activity exists, listeners are called on
 * its GL thread (where the game's script runs); before that, on the dispatching thread.
 */
public class EventDispatchCenter {
    /**
     * Receives the events it was added for.
     */
    public interface EventListener {
        void onEvent(String eventName, Object data);
    }

    private static final EventDispatchCenter INSTANCE = new EventDispatchCenter();

    private final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<String, List<EventListener>>();

    public static EventDispatchCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Adds listener for eventName; adding the same listener twice has no effect.
     */
    public synchronized void addEventListener(String eventName, EventListener listener) {
        if (eventName == null || listener == null) {
            return;
        }
        List<EventListener> list = listeners.get(eventName);
        if (list == null) {
            list = new CopyOnWriteArrayList<EventListener>();
            listeners.put(eventName, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeEventListener(String eventName, EventListener listener) {
        if (eventName == null) {
            return;
        }
        List<EventListener> list = listeners.get(eventName);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(eventName);
            }
        }
    }

    /**
     * Calls every listener of eventName (in the order added) with data. Listeners added or
     * removed during the dispatch do not change it.
     */
    public void dispatchEvent(final String eventName, final Object data) {
        if (eventName == null) {
            return;
        }
        List<EventListener> list = listeners.get(eventName);
        if (list == null || list.isEmpty()) {
            LogUtils.d("EventDispatchCenter", "no listener for " + eventName);
            return;
        }
        final Object[] snapshot = list.toArray();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                for (Object listener : snapshot) {
                    try {
                        ((EventListener) listener).onEvent(eventName, data);
                    } catch (RuntimeException e) {
                        LogUtils.e("EventDispatchCenter", "listener of " + eventName + " failed", e);
                    }
                }
            }
        };
        if (MainActivityHolder.ACTIVITY != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(task);
        } else {
            task.run();
        }
    }
}
