// Stand-in for the China Unicom SMS pay SDK (com.unicom.wounipaysms, not served; a plain stand-in).
package com.unicom.wounipaysms.beans;

/**
 * A pay request of a third-party app: pay index (1 = SMS), price in fen, subject and the app's
 * order id.
 */
public class RequestParameterBy3rdBean {
    private int payIndex;
    private int consumePrice;
    private String subject;

    public int getPayIndex() {
        return payIndex;
    }

    public void setPayIndex(int payIndex) {
        this.payIndex = payIndex;
    }

    /** The price in fen as text (the SDK's confirm dialog parses it). */
    public String getConsumePrice() {
        return String.valueOf(consumePrice);
    }

    public void setConsumePrice(int consumePrice) {
        this.consumePrice = consumePrice;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setOrderId(String orderId) {
    }
}
