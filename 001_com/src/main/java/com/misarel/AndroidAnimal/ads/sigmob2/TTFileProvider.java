/*
 * Subclasses the imported TTFileProvider base class without adding any members.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

public class TTFileProvider extends com.bykv.vk.openvk.TTFileProvider {
}
