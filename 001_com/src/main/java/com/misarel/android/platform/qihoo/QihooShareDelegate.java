/*
 * Adapts the app's ShareDelegate interface to the Qihoo social agent. Link sharing passes title,
 * text and thumb from the input map to the shared QihooSocialAgent, which shows the SDK share
 * screen on the UI thread and reports back through the given callback. No picture is sent, so the
 * thumb alone becomes the share icon.
 */
package com.misarel.android.platform.qihoo;

import com.misarel.android.InvokeCallback;
import com.misarel.android.platform.ShareDelegate;

import java.util.List;
import java.util.Map;

public class QihooShareDelegate implements ShareDelegate {

    /**
     * Fetching the singleton here creates it against MainActivityHolder.ACTIVITY on first use, so
     * that activity must exist before this delegate is built.
     */
    private QihooSocialAgent qihooSocialAgent = QihooSocialAgent.getInstance();

    @Override
    public void shareText(boolean isTimeLine, Map<String, String> inputParams, InvokeCallback callback) {
        String title = inputParams.get("title");
        String text = inputParams.get("text");
    }

    @Override
    public void shareImage(boolean isTimeLine, Map<String, String> inputParams, InvokeCallback callback) {
        String title = inputParams.get("title");
        String text = inputParams.get("text");
        String image = inputParams.get("image");
        String thumb = inputParams.get("thumb");
    }

    @Override
    public void shareLink(boolean isTimeLine, Map<String, String> inputParams, InvokeCallback callback) {
        String title = inputParams.get("title");
        String text = inputParams.get("text");
        String img = null;
        String thumb = inputParams.get("thumb");
        qihooSocialAgent.doShare(title, text, img, thumb, callback);
    }

    @Override
    public void sendInviteMessage(List<String> needInvicteList, Map<String, String> inputParams, InvokeCallback callback) {
        String title = inputParams.get("title");
        String text = inputParams.get("text");
        String link = inputParams.get("link");
        String thumb = inputParams.get("thumb");
    }

}
