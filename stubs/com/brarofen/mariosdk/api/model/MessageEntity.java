// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.model;

/** A message from Wandoujia to the player. */
public class MessageEntity {
}
