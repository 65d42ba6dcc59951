// Stand-in for Wandoujia's pay SDK (com.brarofen.sdk.plugin; not served; a plain stand-in).
package com.brarofen.sdk.plugin.paydef;

/** An order: the name and description shown to the payer, and the money in fen. */
public class WandouOrder {
    private final String desc;
    private final Long money;

    public WandouOrder(String summary, String desc, Long money) {
        this.desc = desc;
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public Long getMoneyInFen() {
        return money;
    }
}
