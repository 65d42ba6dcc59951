/*
 * Stand-in for the game engine's native library libhegame.so (the engine is not rebuilt here).
 * It implements the native methods the Java code declares, plainly: it loads and answers.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

/* Session id, fixed for the life of the loaded library. */
static char g_session_id[64];
/* Sequence id: each query returns the next value, starting at 1. */
static int g_sequence_id = 0;
/* The asset manager and package name handed over by ApplicationHelper.loadLibrary. */
static jobject g_asset_manager = NULL;
static char g_package_name[256];
/* Proxy set by gsp HttpUtils.nativeSetProxy. */
static char g_proxy_host[256];
static int g_proxy_port = 0;
/* Last upload result reported by AnimalCos. */
static char g_upload_key[512];
static int g_upload_errno = 0;
static char g_upload_hint[512];

/* Copies a Java string into buf (empty for null). */
static void copy_jstring(JNIEnv *env, jstring s, char *buf, size_t size) {
    buf[0] = '\0';
    if (s == NULL) {
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (chars != NULL) {
        snprintf(buf, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, s, chars);
    }
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    FILE *f = fopen("/proc/sys/kernel/random/uuid", "r");
    if (f == NULL || fgets(g_session_id, sizeof(g_session_id), f) == NULL) {
        snprintf(g_session_id, sizeof(g_session_id), "%08lx-%08x", (unsigned long) time(NULL), (unsigned) getpid());
    }
    if (f != NULL) {
        fclose(f);
    }
    g_session_id[strcspn(g_session_id, "\r\n")] = '\0';
    return JNI_VERSION_1_6;
}

/* com.misarel.android.ApplicationHelper: private static native void registerAssetsManager(AssetManager, String) */
JNIEXPORT void JNICALL
Java_com_misarel_android_ApplicationHelper_registerAssetsManager(JNIEnv *env, jclass cls, jobject am, jstring packageName) {
    (void) cls;
    if (g_asset_manager != NULL) {
        (*env)->DeleteGlobalRef(env, g_asset_manager);
        g_asset_manager = NULL;
    }
    if (am != NULL) {
        g_asset_manager = (*env)->NewGlobalRef(env, am);
    }
    copy_jstring(env, packageName, g_package_name, sizeof(g_package_name));
}

/* com.misarel.android.ApplicationHelper: public static native void helogerror(String) */
JNIEXPORT void JNICALL
Java_com_misarel_android_ApplicationHelper_helogerror(JNIEnv *env, jclass cls, jstring msg) {
    (void) cls;
    char buf[4096];
    copy_jstring(env, msg, buf, sizeof(buf));
    fprintf(stderr, "hegame error: %s\n", buf);
    fflush(stderr);
}

/* com.misarel.android.DcSender: public static native String tryQueryGameSessionId() */
JNIEXPORT jstring JNICALL
Java_com_misarel_android_DcSender_tryQueryGameSessionId(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env, g_session_id);
}

/* com.misarel.android.DcSender: public static native int tryQueryGameSequenceId() */
JNIEXPORT jint JNICALL
Java_com_misarel_android_DcSender_tryQueryGameSequenceId(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return __atomic_add_fetch(&g_sequence_id, 1, __ATOMIC_SEQ_CST);
}

/* com.misarel.android.cos.AnimalCos: static native void nativeUploadCallback(String, int, String) */
JNIEXPORT void JNICALL
Java_com_misarel_android_cos_AnimalCos_nativeUploadCallback(JNIEnv *env, jclass cls, jstring key, jint err, jstring hint) {
    (void) cls;
    copy_jstring(env, key, g_upload_key, sizeof(g_upload_key));
    g_upload_errno = err;
    copy_jstring(env, hint, g_upload_hint, sizeof(g_upload_hint));
    /* The game hears of it: recorded as the engine notification "cos_upload" ("key,errno,hint"). */
    char param[1100];
    snprintf(param, sizeof(param), "%s,%d,%s", g_upload_key, (int) err, g_upload_hint);
    jclass renderer = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxRenderer");
    jmethodID post = renderer == NULL ? NULL : (*env)->GetStaticMethodID(env, renderer,
            "postNotificationEx", "(Ljava/lang/String;Ljava/lang/String;)V");
    if (post != NULL) {
        (*env)->CallStaticVoidMethod(env, renderer, post, (*env)->NewStringUTF(env, "cos_upload"),
                (*env)->NewStringUTF(env, param));
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    }
}

/* com.misarel.gsp.android.utils.HttpUtils: public static native void nativeSetProxy(String, int) */
JNIEXPORT void JNICALL
Java_com_misarel_gsp_android_utils_HttpUtils_nativeSetProxy(JNIEnv *env, jclass cls, jstring host, jint port) {
    (void) cls;
    copy_jstring(env, host, g_proxy_host, sizeof(g_proxy_host));
    g_proxy_port = port;
}
