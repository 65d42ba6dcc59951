// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.item;

/** The goods to pay for: props id, price in yuan (text), title and the game's user data. */
public class GamePropsInfo {
    private final String propsId;
    private final String price;
    private final String userData;

    public GamePropsInfo(String propsId, String price, String title, String userData) {
        this.propsId = propsId;
        this.price = price;
        this.userData = userData;
    }

    public String getPropsId() {
        return propsId;
    }

    public String getPrice() {
        return price;
    }

    public String getUserData() {
        return userData;
    }
}
