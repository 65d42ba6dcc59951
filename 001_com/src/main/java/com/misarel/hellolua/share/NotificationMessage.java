package com.misarel.hellolua.share;

import java.io.Serializable;

/**
 * A local notification queued in LocalNotifitionService: shown once the time mark (epoch
 * milliseconds) has passed. Travels in the service intent under NotificationUtil.kSerializableKey.
 */
public class NotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String title;
    private final String message;
    private final long mark;

    public NotificationMessage(String title, String message, long mark) {
        this.title = title;
        this.message = message;
        this.mark = mark;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * When to show it, in epoch milliseconds.
     */
    public long getMark() {
        return mark;
    }
}
