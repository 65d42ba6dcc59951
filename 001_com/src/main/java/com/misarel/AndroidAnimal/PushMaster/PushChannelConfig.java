/*
 * Defines the six notification channels the push code can use and builds their settings on
 * request. channelIDs lists the six ids in order 1 to 6. getChannelInfo maps an id to a
 * PushChannelInfo holding its display text, importance and sound number. getSoundUri turns that
 * sound number into a raw resource Uri when the app ships a matching sound file.
 */
package com.misarel.AndroidAnimal.PushMaster;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.util.ArrayList;

public final class PushChannelConfig {

    public static final String PUSH_CHANNEL_ID_1 = "animal_sys_noti_channel_1";
    public static final String PUSH_CHANNEL_ID_2 = "animal_sys_noti_channel_2";
    public static final String PUSH_CHANNEL_ID_3 = "animal_sys_noti_channel_3";
    public static final String PUSH_CHANNEL_ID_4 = "animal_sys_noti_channel_4";
    public static final String PUSH_CHANNEL_ID_5 = "animal_sys_noti_channel_5";
    public static final String PUSH_CHANNEL_ID_6 = "animal_sys_noti_channel_6";

    /**
     * Filled once by the static block below when the class loads, in the order of the id numbers.
     */
    public static final ArrayList<String> channelIDs = new ArrayList<String>();
    static {
        channelIDs.add(PUSH_CHANNEL_ID_1);
        channelIDs.add(PUSH_CHANNEL_ID_2);
        channelIDs.add(PUSH_CHANNEL_ID_3);
        channelIDs.add(PUSH_CHANNEL_ID_4);
        channelIDs.add(PUSH_CHANNEL_ID_5);
        channelIDs.add(PUSH_CHANNEL_ID_6);
    }

    /**
     * Holds one channel's settings with no setters; it is built through the create factories
     * because the constructor is private.
     */
    public static class PushChannelInfo{
        private String channelID;
        private String channelName;
        private String channelDesc;
        private int channelPriority;
        /**
         * Sound number; 0 means the channel has no sound of its own.
         */
        private int chanelSoundId;

        private PushChannelInfo(String channelID, String channelName, String channelDesc, int channelPriority, int channelSoundId){
            this.channelID = channelID;
            this.channelName = channelName;
            this.channelDesc = channelDesc;
            this.channelPriority = channelPriority;
            this.chanelSoundId = channelSoundId;
        }

        public static PushChannelInfo create(String channelID, String channelName, String channelDesc, int channelPriority, int channelSoundId){
            return new PushChannelInfo(channelID, channelName, channelDesc, channelPriority, channelSoundId);
        }

        /**
         * Short form that uses default importance and sound number 0, so hasSpecialSound returns
         * false.
         */
        public static PushChannelInfo create(String channelID, String channelName, String channelDesc){
            return create(channelID, channelName, channelDesc, NotificationManager.IMPORTANCE_DEFAULT, 0);
        }

        public String getChannelID(){
            return channelID;
        }

        public String getChannelName(){
            return channelName;
        }

        public String getChannelDesc(){
            return channelDesc;
        }

        public int getChannelPriority(){
            return channelPriority;
        }

        public boolean hasSpecialSound(){
            return chanelSoundId != 0;
        }

        public Uri getSoundUri(Context context){
            // Builds the raw resource name from the sound number, so sound 2 gives
            // ani_push_chanel_2, then looks it up in this app's package.
            String soundResName = "ani_push_chanel_" + this.chanelSoundId;
            Resources r = context.getResources();
            int sound_id = r.getIdentifier(soundResName, "raw", context.getPackageName());
            // getIdentifier returns 0 when no resource with that name and type exists.
            if(sound_id == 0){
                // 没有声音文件
                return null;
            }
            else{
                return Uri.parse("android.resource://" + context.getPackageName() + "/" + sound_id);
            }
        }
    }


    /**
     * Returns fresh settings for a known id and null for any other id. Channels 1 and 2 get high
     * importance and sounds 1 and 2, while channels 3 to 6 get default importance and no sound. A
     * null id throws NullPointerException, because a switch on a String dereferences it.
     */
    public static PushChannelInfo getChannelInfo(String channelID){
        switch (channelID){
            case PUSH_CHANNEL_ID_1: return PushChannelInfo.create(channelID, "重要消息", "建议开启，来自系统和游戏好友的重要通知", NotificationManager.IMPORTANCE_HIGH, 1);
            case PUSH_CHANNEL_ID_2: return PushChannelInfo.create(channelID, "免费福利", "建议开启，发放风车币等限时福利通知", NotificationManager.IMPORTANCE_HIGH, 2);
            case PUSH_CHANNEL_ID_3: return PushChannelInfo.create(channelID, "精彩活动", "建议开启，最新的节日活动等全新内容通知");
            case PUSH_CHANNEL_ID_4: return PushChannelInfo.create(channelID, "道具好礼", "建议开启，闯关补星的免费道具通知");
            case PUSH_CHANNEL_ID_5: return PushChannelInfo.create(channelID, "好友消息", "好友的礼物和求助等通知");
            case PUSH_CHANNEL_ID_6: return PushChannelInfo.create(channelID, "通知提醒", "周赛领奖、金银果树收风车币等通知");
            default:return null;
        }
    }
}
