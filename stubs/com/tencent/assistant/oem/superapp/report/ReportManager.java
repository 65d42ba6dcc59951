// Stand-in for the app-store "superapp" SDK's report sender (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.report;

import com.tencent.assistant.oem.superapp.report.model.ReportEvent;

import java.util.ArrayList;
import java.util.List;

/** The SDK's report server is not called: events are only recorded, for a test to read. */
public class ReportManager {
    private static ReportManager instance = null;
    private final List<ReportEvent> events = new ArrayList<ReportEvent>();

    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public synchronized void report(ReportEvent event) {
        events.add(event);
    }

    /** Test hook: the events reported so far, oldest first; clear() empties the record. */
    public synchronized List<ReportEvent> reported() {
        return events;
    }
}
