// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served; a plain stand-in).
package com.bytedance.sdk.openadsdk;

/** Download progress of an app an ad offers (not used by the stand-in). */
public interface TTAppDownloadListener {
}
