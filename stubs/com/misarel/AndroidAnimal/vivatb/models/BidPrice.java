// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.models;

/** A bid a network made for one load; the price as the network gave it, in fen (CNY). */
public class BidPrice {
    public String pecpm;
    private final String price;

    public BidPrice(String price) {
        this.price = price;
        this.pecpm = price;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return "CNY";
    }
}
