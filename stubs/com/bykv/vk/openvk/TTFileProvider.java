// Stand-in for the CSJ (Pangle) ad SDK's file provider com.bykv.vk.openvk.TTFileProvider (not served; a plain stand-in).
package com.bykv.vk.openvk;

/**
 * The SDK shares downloaded app files through this provider; here it is androidx's FileProvider
 * with the paths of its meta-data.
 */
public class TTFileProvider extends androidx.core.content.FileProvider {
}
