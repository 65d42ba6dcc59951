/*
 * Shows a confirmation dialog on the UI thread and, on confirm, sends the SMS with a one-shot
 * PendingIntent whose broadcast action is unique to that send. A receiver registered on the
 * application context for that action turns the send report into an InvokeCallback call and
 * unregisters itself. The REQUEST counter is the state shared by all sends and keeps concurrent
 * ones apart.
 */
package com.misarel.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends a billing SMS after the player confirms it in a dialog. The result comes from the SMS
 * send report: sent → a toast of sendSuccessMsg and onSuccess(text); not sent → a toast of
 * sendFailMsg and onError(SmsManager result code, …); the player declines → onCancel. Callbacks
 * run on the UI thread. Sending needs the SEND_SMS permission.
 */
public class SmsUtil {
    /**
     * A request number is appended to this prefix, so each send listens only for its own action.
     */
    private static final String ACTION_SENT = "com.misarel.android.utils.SmsUtil.SENT.";
    /**
     * incrementAndGet gives each send a distinct number, used both in the action and as the
     * PendingIntent request code.
     */
    private static final AtomicInteger REQUEST = new AtomicInteger();

    /**
     * The texts of the confirm dialog and of the result toasts.
     */
    public static class SendMessageLocals {
        private String title;
        private String text;
        private String confirmLabel;
        private String cancelLabel;
        private String sendSuccessMsg;
        private String sendFailMsg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getConfirmLabel() {
            return confirmLabel;
        }

        public void setConfirmLabel(String confirmLabel) {
            this.confirmLabel = confirmLabel;
        }

        public String getCancelLabel() {
            return cancelLabel;
        }

        public void setCancelLabel(String cancelLabel) {
            this.cancelLabel = cancelLabel;
        }

        public String getSendSuccessMsg() {
            return sendSuccessMsg;
        }

        public void setSendSuccessMsg(String sendSuccessMsg) {
            this.sendSuccessMsg = sendSuccessMsg;
        }

        public String getSendFailMsg() {
            return sendFailMsg;
        }

        public void setSendFailMsg(String sendFailMsg) {
            this.sendFailMsg = sendFailMsg;
        }
    }

    /**
     * Shows the confirm dialog on the UI thread; on confirm sends text to destination.
     */
    public static void sendAnimalTextMessage(final String destination, final String text,
                                             final SendMessageLocals locals, final InvokeCallback callback) {
        // MainActivityHolder.ACTIVITY is dereferenced directly, so it must be non-null when this
        // is called.
        final Activity activity = MainActivityHolder.ACTIVITY;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Not cancelable, so back or an outside tap cannot close it; the player must
                // choose a button, which leads to either send or onCancel.
                new AlertDialog.Builder(activity)
                        .setTitle(locals.getTitle())
                        .setMessage(locals.getText())
                        .setCancelable(false)
                        .setPositiveButton(locals.getConfirmLabel(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                send(activity, destination, text, locals, callback);
                            }
                        })
                        .setNegativeButton(locals.getCancelLabel(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onCancel();
                            }
                        })
                        .show();
            }
        });
    }

    private static void send(final Activity activity, String destination, final String text,
                             final SendMessageLocals locals, final InvokeCallback callback) {
        // The application context outlives the dialog's activity, so its receiver can still hear
        // the send report if the activity goes away.
        final Context app = activity.getApplicationContext();
        int request = REQUEST.incrementAndGet();
        String action = ACTION_SENT + request;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first makes the receiver single-use; a later broadcast for this
                // action finds no receiver.
                app.unregisterReceiver(this);
                // The system sets this result code on the sent PendingIntent; anything other than
                // RESULT_OK counts as failure and is passed on as the error code.
                int result = getResultCode();
                if (result == Activity.RESULT_OK) {
                    Toast.makeText(app, locals.getSendSuccessMsg(), Toast.LENGTH_SHORT).show();
                    callback.onSuccess(text);
                } else {
                    Toast.makeText(app, locals.getSendFailMsg(), Toast.LENGTH_SHORT).show();
                    callback.onError(result, "sms not sent");
                }
            }
        };
        // From API 33 a runtime receiver must state whether it is exported; not exported means
        // other apps cannot deliver this action.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, new IntentFilter(action));
        }
        // The unique action and request code keep the PendingIntents of concurrent sends distinct;
        // setPackage limits delivery to this app, and mutability must be stated from API 31.
        PendingIntent sent = PendingIntent.getBroadcast(app, request,
                new Intent(action).setPackage(app.getPackageName()),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            // With a null delivery intent, only the sent report is awaited, not delivery to the
            // recipient.
            SmsManager.getDefault().sendTextMessage(destination, null, text, sent, null);
        } catch (RuntimeException e) {
            // A throwing sendTextMessage means no report will arrive, so the receiver is removed
            // here and the failure is reported with the generic failure code.
            app.unregisterReceiver(receiver);
            Toast.makeText(app, locals.getSendFailMsg(), Toast.LENGTH_SHORT).show();
            callback.onError(SmsManager.RESULT_ERROR_GENERIC_FAILURE, String.valueOf(e.getMessage()));
        }
    }
}
