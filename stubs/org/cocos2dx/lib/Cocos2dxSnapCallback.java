// Stand-in for the Cocos2d-x engine's Java class (the engine is not rebuilt here).
package org.cocos2dx.lib;

/**
 * Result of {@link Cocos2dxActivity#snapshot(String, String, Cocos2dxSnapCallback)}; the script
 * implements it. Called on the GL thread once the picture and the thumbnail are written (or not).
 */
public interface Cocos2dxSnapCallback {
    void onSnapshot(boolean succeeded, String path, String thumbPath);
}
