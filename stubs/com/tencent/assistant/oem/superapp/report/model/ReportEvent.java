// Stand-in for the app-store "superapp" SDK's report event (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.report.model;

public class ReportEvent {
    public DefaultClickListener click;
    public String timestamp;
    public int reportType;

    public static ReportEvent of(DefaultClickListener click) {
        ReportEvent event = new ReportEvent();
        event.click = click;
        return event;
    }
}
