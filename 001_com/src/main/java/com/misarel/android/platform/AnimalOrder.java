package com.misarel.android.platform;

import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.utils.MapHelper;

import java.util.Collections;
import java.util.Map;

/**
 * One purchase as the game asks for it: the game's trade id and its order params. The params hold
 * uid (the player), amount (how many), meta (a map describing the goods) and extendInfo (a map of
 * pass-through values such as ext1, ext2).
 * <p>
 * meta keys: goodsId, productName, productDes, money (yuan), moneyInFen, dkGoodsId, dkMDOPaycode,
 * dkMMPaycode, dkGBPaycode, dkMDOPrice, and the pay code under the key the payment names through
 * getKeyOfPayCode() (e.g. "miPayCode", "MDOPayCode"). Numbers may come as numbers or as strings.
 */
public abstract class AnimalOrder {

    private final String tradeId;
    private final Map<String, Object> params;
    private GoodsMeta goodsMeta;

    public AnimalOrder(String tradeId, Map<String, Object> params) {
        this.tradeId = tradeId;
        this.params = params == null ? Collections.<String, Object>emptyMap() : params;
    }

    /**
     * The meta key that holds this payment's pay code, or null when it uses none.
     */
    protected abstract String getKeyOfPayCode();

    public String getTradeId() {
        return tradeId;
    }

    public Map<String, Object> getRawParams() {
        return params;
    }

    /**
     * The player's id, 0 when not given.
     */
    public long getUid() {
        return (long) toDouble(params.get("uid"), 0);
    }

    /**
     * How many of the goods, 1 when not given.
     */
    public int getAmount() {
        return (int) toDouble(params.get("amount"), 1);
    }

    public MapHelper getExtendInfoHelper() {
        return new MapHelper(new MapHelper(params).<Map>getValue("extendInfo", null));
    }

    /**
     * Built once from the meta map. moneyInFen, when not given, is money × 100 rounded.
     */
    public GoodsMeta getGoodsMeta() {
        if (goodsMeta == null) {
            MapHelper meta = new MapHelper(new MapHelper(params).<Map>getValue("meta", null));
            GoodsMeta g = new GoodsMeta();
            g.setGoodsId((int) toDouble(meta.getValue("goodsId", null), 0));
            g.setProductName(meta.optString("productName", null));
            g.setProductDes(meta.optString("productDes", null));
            double money = toDouble(meta.getValue("money", null), 0);
            g.setMoney(money);
            g.setMoneyInFen((int) toDouble(meta.getValue("moneyInFen", null), Math.round(money * 100)));
            g.setDKGoodsId(meta.optString("dkGoodsId", null));
            g.setDKMDOPaycode(meta.optString("dkMDOPaycode", null));
            g.setDKMMPaycode(meta.optString("dkMMPaycode", null));
            g.setDKGBPaycode(meta.optString("dkGBPaycode", null));
            g.setDKMDOPrice(toDouble(meta.getValue("dkMDOPrice", null), 0));
            String key = getKeyOfPayCode();
            g.setPayCode(key == null ? null : meta.optString(key, null));
            goodsMeta = g;
        }
        return goodsMeta;
    }

    private static double toDouble(Object value, double def) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value != null) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }
}
