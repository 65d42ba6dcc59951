// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.model;

public enum LoginFinishType {
    LOGIN, CANCEL
}
