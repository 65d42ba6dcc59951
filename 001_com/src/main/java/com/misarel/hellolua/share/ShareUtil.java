/*
 * Declares the sharing operations that a platform offers: sending text and sending an image with a
 * title and description.
 */
package com.misarel.hellolua.share;

public interface ShareUtil {
		
	public boolean sendAnimalTextMessage(String message);
	
	public boolean sendImageMessage(String imagePath, String title, String description);
}
