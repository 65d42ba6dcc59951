/*
 * Shows full-screen video overlays on a Cocos2d-x activity and reports the result back to a script
 * callback. SetActivity must run first, because the play and skipVideo calls return without doing
 * anything while the activity is null. Play calls post to the UI thread. There a layout is
 * inflated into the window's decor view, and its VideoView gets this player as its status
 * listener. When the view reports a finish, or a skip control fires, the overlay is removed, and
 * the URL and a skip flag go to the stored callback on the GL thread.
 */
package com.misarel.android.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.misarel.android.InvokeCallback;
import com.misarel.android.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VideoPlayer implements VideoView.OnStatusListener {
    /**
     * Created lazily by shareInstance. The posted show runnables and the static onSkipVideo all
     * act on this one object.
     */
    private static VideoPlayer sharedPlayer;

    /**
     * The host activity, held statically. It supplies the decor view, the inflater, the UI thread
     * and the GL thread.
     */
    private static Cocos2dxActivity instance;
    /**
     * URL of the most recent show call, sent back as "result" when a video finishes.
     */
    private static String videoUrl = "";
    ViewGroup viewgroup = null;
    VideoView videoView = null;
    boolean isvideofinished = false;
    private View videoLayout = null;
    /**
     * Name of the layout picked by the last layout call; onVideoPrepared tests it for
     * "InCommingCall".
     */
    private String scheme;
    private ImageView btnSkip = null;
    private InvokeCallback mLuaCallback = null;
    /**
     * Shared by the layouts whose skip image has the id btnSkip. The id check means only that view
     * triggers a skip.
     */
    private View.OnClickListener skipbtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImageView i = (ImageView) view;
            if (i.getId() == R.id.btnSkip) {
                onSkipVideo();
            }
        }
    };

    public static VideoPlayer shareInstance() {
        if (sharedPlayer == null) {
            sharedPlayer = new VideoPlayer();
        }
        return sharedPlayer;
    }

    public static void init() {
    }

    public void init(Context context) {
    }


    /**
     * Clears the scheme and mLuaCallback that an earlier layout call set, so a finish here reports
     * to no callback.
     */
    private void ShowVideo(String video) {
        if (instance == null)
            return;
        videoUrl = video;
        scheme = null;
        mLuaCallback = null;
        viewgroup = (ViewGroup) instance.getWindow().getDecorView();
        LayoutInflater layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.videoLayout = layoutInflater.inflate(R.layout.videoplayer, null);
        // Each call adds another overlay; finished ones are removed from the decor view.
        viewgroup.addView(videoLayout);

        this.videoView = (VideoView) videoLayout.findViewById(R.id.svVideo);
        videoView.setOnStatusListener(this);
        videoView.setVideo(video);
        videoView.setZOrderMediaOverlay(true);
    }

    /**
     * Picks a layout by exact string match. Any name other than the four known ones falls back to
     * the plain videoplayer layout under scheme "MiniTV". Unlike ShowVideo, it keeps the callback
     * so that onVideoFinish can report to it.
     */
    private void ShowVideoWithLayout(String video, String layout, InvokeCallback luaCallback) {
        if (instance == null)
            return;
        videoUrl = video;
        mLuaCallback = luaCallback;
        viewgroup = (ViewGroup) instance.getWindow().getDecorView();
        if (layout.equals("CommonV")) {
            this.scheme = "CommonV";
            LayoutInflater layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.videoLayout = layoutInflater.inflate(R.layout.videoplayer_common_v, null);
            viewgroup.addView(videoLayout);

            this.videoView = (VideoView) videoLayout.findViewById(R.id.svVideo);
            videoView.setOnStatusListener(this);
            videoView.setVideo(video);
            videoView.setZOrderMediaOverlay(true);

            this.btnSkip = (ImageView) videoLayout.findViewById(R.id.btnSkip);
            this.btnSkip.setOnClickListener(skipbtnOnClickListener);

            // The listener's view is the touch view itself, so bannerView must sit inside it for
            // findViewById to find it.
            videoLayout.findViewById(R.id.touchView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.findViewById(R.id.bannerView).setVisibility(View.VISIBLE);
                }
            });
        } else if (layout.equals("CommonH")) {
            this.scheme = "CommonH";
            LayoutInflater layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.videoLayout = layoutInflater.inflate(R.layout.videoplayer_common_h, null);
            viewgroup.addView(videoLayout);

            this.videoView = (VideoView) videoLayout.findViewById(R.id.svVideo);
            videoView.setOnStatusListener(this);
            videoView.setVideo(video);
            videoView.setZOrderMediaOverlay(true);

            this.btnSkip = (ImageView) videoLayout.findViewById(R.id.btnSkip);
            this.btnSkip.setOnClickListener(skipbtnOnClickListener);

            videoLayout.findViewById(R.id.touchView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.findViewById(R.id.bannerView).setVisibility(View.VISIBLE);
                }
            });
        } else if (layout.equals("CommonVTextSkip")) {
            this.scheme = "CommonVTextSkip";
            LayoutInflater layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.videoLayout = layoutInflater.inflate(R.layout.videoplayer_common_v_text_skip, null);
            viewgroup.addView(videoLayout);

            this.videoView = (VideoView) videoLayout.findViewById(R.id.svVideo);
            videoView.setOnStatusListener(this);
            videoView.setVideo(video);
            videoView.setZOrderMediaOverlay(true);

            // This layout wires a text Button to the static onSkipVideo instead of using the
            // shared image listener.
            Button btnTextSkip = (Button) videoLayout.findViewById(R.id.btnTextSkip);
            btnTextSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayer.onSkipVideo();
                }
            });
        } else if (layout.equals("InCommingCall")) {
            // No skip control is wired here. onVideoPrepared sets it up later by matching this
            // scheme name.
            this.scheme = "InCommingCall";
            LayoutInflater layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.videoLayout = layoutInflater.inflate(R.layout.videoplayer_in_comming_call, null);
            viewgroup.addView(videoLayout);

            this.videoView = (VideoView) videoLayout.findViewById(R.id.svVideo);
            videoView.setOnStatusListener(this);
            videoView.setVideo(video);
            videoView.setZOrderMediaOverlay(true);
        } else {
            this.scheme = "MiniTV";
            LayoutInflater layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.videoLayout = layoutInflater.inflate(R.layout.videoplayer, null);
            viewgroup.addView(videoLayout);

            this.videoView = (VideoView) videoLayout.findViewById(R.id.svVideo);
            videoView.setOnStatusListener(this);
            videoView.setVideo(video);
            videoView.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Inflating and adding views must happen on the UI thread. Going through shareInstance means
     * the shared player shows the video even when this method is called on another object.
     */
    public void playVideo(final String video) {
        if (instance == null)
            return;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoPlayer.shareInstance().ShowVideo(video);
            }
        });
    }

    public void playVideoWithLayout(final String video, final String layout, final InvokeCallback luaCallback) {
        if (instance == null)
            return;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoPlayer.shareInstance().ShowVideoWithLayout(video, layout, luaCallback);
            }
        });
    }

    /**
     * Tears down the overlay the same way onVideoFinish does, but posts nothing to the callback,
     * so the script gets no result for a video stopped here.
     */
    public void skipVideo() {
        if (instance == null)
            return;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoPlayer.this.videoView.stop();
                VideoPlayer.this.videoView.setVisibility(View.INVISIBLE);
                videoLayout.setVisibility(View.INVISIBLE);
                viewgroup.removeView(videoLayout);
                isvideofinished = true;
            }
        });
    }

    /**
     * Counts as a skip, so onVideoFinish receives true and the callback sees status "1".
     */
    public static void onSkipVideo() {
        VideoPlayer.shareInstance().onVideoFinish(true);
    }

    @Override
    public void onVideoPrepared() {
        // The incoming-call layout only reveals its skip button once the video is ready
        if ("InCommingCall".equals(this.scheme)) {
            // Looked up in the current overlay, replacing any btnSkip left over from an earlier
            // layout call.
            this.btnSkip = (ImageView) videoLayout.findViewById(R.id.btnSkip);
            this.btnSkip.setOnClickListener(skipbtnOnClickListener);
            this.btnSkip.setVisibility(View.VISIBLE);
            this.videoLayout.findViewById(R.id.btnSkipLabel).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoFinish(final boolean bSkip) {
        // Only the overlay from the latest show call is removed, because videoView and videoLayout
        // hold just the newest ones.
        this.videoView.stop();
        this.videoView.setVisibility(View.INVISIBLE);
        videoLayout.setVisibility(View.INVISIBLE);
        viewgroup.removeView(videoLayout);
        isvideofinished = true;

        // The map is built on the GL thread. For example, a skipped "a.mp4" yields result "a.mp4"
        // and status "1", while a natural end gives status "0". mLuaCallback is read when the
        // runnable runs, not when it is posted.
        instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("result", videoUrl);
                dataMap.put("status", bSkip ? "1" : "0");
                if (mLuaCallback != null) {
                    mLuaCallback.onSuccess(dataMap);
                }
            }
        });
    }

    /**
     * Must be called before any play or skip call, since those return silently while no activity
     * is set.
     */
    public void SetActivity(Cocos2dxActivity mActivity) {
        instance = mActivity;
    }
}
