// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.strategy;

import java.util.HashMap;
import java.util.Map;

/**
 * One network configured for a placement, as the mediation's config gives it: the custom adapter
 * class (created by name), the network's init proxy class, the network's own extras
 * ("placementId", "appId", ...) and how it bids. Tests build these for HetbAd.setStrategies, as the
 * server config would.
 */
public class AdStrategy {
    private final String placementId;
    private final int networkId;
    private final String adapterClassName;
    private final String proxyClassName;
    private final Map<String, Object> extras;
    private HashMap<String, String> stringOptions = new HashMap<>();
    private int biddingType = -1;
    private int rewardFlag = 0;
    private int rewardType = 0;
    private int splashType = 0;
    private String hbResponseStr = "";
    private String bidPrice;

    public AdStrategy(String placementId, int networkId, String adapterClassName, String proxyClassName,
            Map<String, Object> extras) {
        this.placementId = placementId;
        this.networkId = networkId;
        this.adapterClassName = adapterClassName;
        this.proxyClassName = proxyClassName;
        this.extras = extras != null ? extras : new HashMap<String, Object>();
    }

    /** Load information the mediation keeps for a bid. */
    public static class AdLoadInfo {
        public AdLoadInfo(String networkName, String networkPlacementId, String loadId, String requestId,
                Object ext, int count, Object options) {
        }
    }

    // ---- config (the server's, or a test's) ----
    public AdStrategy setBiddingType(int biddingType) {
        this.biddingType = biddingType;
        return this;
    }

    public AdStrategy setRewardFlag(int rewardFlag) {
        this.rewardFlag = rewardFlag;
        return this;
    }

    public AdStrategy setRewardType(int rewardType) {
        this.rewardType = rewardType;
        return this;
    }

    // ---- read by the mediation and the adapters ----
    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public String getProxyClassName() {
        return proxyClassName;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /** Show options of the app (scene id and so on), set by the mediation before a show. */
    public HashMap<String, String> getStringOptions() {
        return stringOptions;
    }

    public void setStringOptions(HashMap<String, String> options) {
        this.stringOptions = options != null ? options : new HashMap<String, String>();
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getRewardFlag() {
        return rewardFlag;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getSplashType() {
        return splashType;
    }

    public String getHbResponseStr() {
        return hbResponseStr;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    // ---- written by the adapters ----
    public void setShowOptions(Map<String, Object> showOptions) {
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidAmount(String bidAmount) {
    }

    public void setPecpm(String pecpm) {
    }

    public void setCurrency(String currency) {
    }

    public void setChannelObject(Object channelObject) {
    }

    public void setLoadInfo(AdLoadInfo loadInfo) {
    }
}
