package com.misarel.android.platform;

import com.misarel.android.InvokeCallback;

import java.util.List;
import java.util.Map;

/**
 * Sharing through one platform, registered on PlatformProxy by channel. Params keys: title, text,
 * image, thumb, link.
 * <p>
 * Two generations exist. PlatformProxy calls the 2-argument forms; delegates written for the
 * 3-argument forms (isTimeline, or showDialog for Weibo) are reached through the defaults, which
 * pass false. A form a delegate does not implement answers error 0 "not available" on the GL
 * thread.
 */
public interface ShareDelegate {

    default void shareText(Map<String, String> params, InvokeCallback callback) {
        shareText(false, params, callback);
    }

    default void shareImage(Map<String, String> params, InvokeCallback callback) {
        shareImage(false, params, callback);
    }

    default void shareLink(Map<String, String> params, InvokeCallback callback) {
        shareLink(false, params, callback);
    }

    default void shareText(boolean isTimeline, Map<String, String> params, InvokeCallback callback) {
        NotAvailable.post(callback);
    }

    default void shareImage(boolean isTimeline, Map<String, String> params, InvokeCallback callback) {
        NotAvailable.post(callback);
    }

    default void shareLink(boolean isTimeline, Map<String, String> params, InvokeCallback callback) {
        NotAvailable.post(callback);
    }

    /**
     * Invites the given friends (platform user ids) with a message built from params.
     */
    default void sendInviteMessage(List<String> ids, Map<String, String> params, InvokeCallback callback) {
        NotAvailable.post(callback);
    }
}
