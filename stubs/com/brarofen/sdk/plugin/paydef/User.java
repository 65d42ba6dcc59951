// Stand-in for Wandoujia's pay SDK (com.brarofen.sdk.plugin; not served; a plain stand-in).
package com.brarofen.sdk.plugin.paydef;

/** The Wandoujia account that paid. */
public class User {
    public User(String uid) {
    }
}
