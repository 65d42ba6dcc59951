/*
 * String constants naming request parameters. QzoneSdk reads each value from the caller's map
 * under one of these keys and stores it in the Bundle under the same key, so callers must use
 * these exact names.
 */
package com.misarel.android.sns.qzone;

@Deprecated
public class QzoneConstant {
         
         /**
          * ask, gift, challenge and brag read this key, and each forwards it only when the
          * caller's map contains it.
          */
         public static final String REQUEST_KEY_SOURCE="source";
         /**
          * shareToQQ reads the three QQ_ keys; it copies the target URL even when it is absent and
          * the other two only when present.
          */
         public static final String REQUEST_KEY_QQ_IMAGE_URL="imageUrl";
         public static final String REQUEST_KEY_QQ_SITE="site";
         public static final String REQUEST_KEY_QQ_TARGET_URL="targetUrl";
         
         public static final String REQUEST_KEY_TITLE="title";
         public static final String REQUEST_KEY_COMMENT="comment";
         public static final String REQUEST_KEY_SUMMARY="summary";
         public static final String REQUEST_KEY_IMAGE_URL="img";
         public static final String REQUEST_KEY_PLAY_URL="playurl";
         
         
         public static final String REQUEST_KEY_RECEIVER="receiver";
         public static final String REQUEST_KEY_MESSAGE="msg";
         public static final String REQUEST_KEY_ACT="act";
         public static final String REQUEST_KEY_DESC="desc";
         public static final String REQUEST_KEY_PICURL="picurl";
         
         public static final String REQUEST_KEY_RICH_TYPE="richtype";
         public static final String REQUEST_KEY_RICH_VAL="richval";
         
         /**
          * ask and gift filter on these three keys together with source; any other entry in the
          * map is dropped.
          */
         public static final String REQUEST_KEY_ONLY="only";
         public static final String REQUEST_KEY_SPECIFIED="specified";
         public static final String REQUEST_KEY_EXCLUDE="exclude";
         public static final String REQUEST_KEY_FORMAT="format";
         public static final String REQUEST_KEY_CON="con";
}
