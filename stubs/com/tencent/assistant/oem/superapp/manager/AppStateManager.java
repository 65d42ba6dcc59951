// Stand-in for the app-store "superapp" SDK's download-state tracker (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.manager;

import com.tencent.assistant.oem.superapp.download.DownloadInfo;
import com.tencent.assistant.oem.superapp.state.DownloadStates.DownloadState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Knows the downloads by ticket. A state change is written to the download's record and told to
 * the listeners of its ticket. It also records, in order, what was asked of the SDK's download,
 * install and open services ("start:ticket", "pause:ticket", ...), for a test to read.
 */
public class AppStateManager {
    public interface AppStateListener {
        void onAppStateChange(String ticket, DownloadState state);
    }

    private static AppStateManager instance = null;
    private final Map<String, DownloadInfo> infos = new HashMap<String, DownloadInfo>();
    private final Map<String, List<AppStateListener>> listeners = new HashMap<String, List<AppStateListener>>();
    private final List<String> requests = new ArrayList<String>();

    public static synchronized AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    public synchronized void registerListener(String ticket, AppStateListener listener) {
        List<AppStateListener> list = listeners.get(ticket);
        if (list == null) {
            list = new ArrayList<AppStateListener>();
            listeners.put(ticket, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** The SDK's record of a download, or null. */
    public synchronized DownloadInfo getDownloadInfo(String ticket) {
        return infos.get(ticket);
    }

    /** The download moved to a state: its record is updated and its listeners told. */
    public void setState(DownloadInfo info, DownloadState state) {
        List<AppStateListener> copy;
        synchronized (this) {
            infos.put(info.ticket, info);
            info.state = state;
            List<AppStateListener> list = listeners.get(info.ticket);
            copy = list == null ? new ArrayList<AppStateListener>() : new ArrayList<AppStateListener>(list);
        }
        for (AppStateListener l : copy) {
            l.onAppStateChange(info.ticket, state);
        }
    }

    /** Same, by ticket; a ticket the SDK does not know is ignored. */
    public void setState(String ticket, DownloadState state) {
        DownloadInfo info = getDownloadInfo(ticket);
        if (info != null) {
            setState(info, state);
        }
    }

    public synchronized void record(String request) {
        requests.add(request);
    }

    /** Test hook: what was asked so far, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    public synchronized void clear() {
        infos.clear();
        listeners.clear();
        requests.clear();
    }
}
