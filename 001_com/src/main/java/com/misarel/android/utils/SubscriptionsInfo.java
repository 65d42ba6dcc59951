/*
 * Works out which mobile operators the device's SIM cards belong to and how many subscriptions are
 * active. The constructor fills a list of NetOperatorType values once. On API 22 and later it
 * reads each active subscription, matching the ICCID prefix first and the MCC/MNC second. On older
 * devices, or when that read throws, it falls back to the TelephonyManager's subscriber ID or SIM
 * operator. The getters only read the list and counts built there; nothing later refreshes them.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsInfo {
    
    /**
     * Each carrier holds comma-joined code lists that are searched with indexOf; NO_SIM and
     * UNKNOWN have no lists and are only ever returned as results.
     */
    public static enum NetOperatorType {
        NO_SIM(-1, null), UNKNOWN(0, null),
        CHINA_MOBILE(1,"46000,46002,46004,46007,46020", "898600,898602,898604,898607"),
        CHINA_UNICOM(2,"46001,46006,46009","898601,898609"),
        CHINA_TELCOM(3,"46003,46005,46011", "898603,898606,898611");
        
        private static final int MCC_MNC_SIZE = 5;
        
        private int value;
        private String mccMncs;  // mcc(3位，国家) &  mnc(2位, 网络)
        private String iccidPrefixs; //integrate circuit card id prefix
        
        private static final int ICCPID_PREFIX_SIZE = 6;
        
        private NetOperatorType(int value, String mccMncs) {
            this(value, mccMncs, null);
        }
        
        private NetOperatorType(int value, String mccMncs, String iccidPrefixs) {
            this.value = value;
            this.mccMncs = mccMncs;
            this.iccidPrefixs = iccidPrefixs;
        }
        
        public int getValue() {
            return this.value;
        }
        
        public static NetOperatorType valueOfIMSI(String imsi) {
            // Length is checked after trimming, and fewer than five characters counts as no SIM.
            // For "460011234567890" the prefix "46001" is not in the CHINA_MOBILE list but is in
            // CHINA_UNICOM's, so CHINA_UNICOM is returned.
            if (imsi == null || imsi.trim().length() < MCC_MNC_SIZE) {
                return NO_SIM;
            }
            
            String mccMnmc = imsi.substring(0, MCC_MNC_SIZE);
            for (NetOperatorType type : NetOperatorType.values()) {
                if (type.mccMncs != null && type.mccMncs.indexOf(mccMnmc) >= 0) {
                    return type;
                }
            }
            
            return UNKNOWN;
        }
        
        public static NetOperatorType valueOfIccid(String iccid) {
            // Uses the first six characters; for "89860912..." the prefix "898609" matches
            // CHINA_UNICOM, and a prefix found in no list gives UNKNOWN.
            if (iccid == null || iccid.trim().length() < ICCPID_PREFIX_SIZE) {
                return NO_SIM;
            }
            
            String iccidPrefix = iccid.substring(0, ICCPID_PREFIX_SIZE);
            for (NetOperatorType type : NetOperatorType.values()) {
                if (type.iccidPrefixs != null && type.iccidPrefixs.indexOf(iccidPrefix) >= 0) {
                    return type;
                }
            }
            
            return UNKNOWN;
        }
        
        
        /**
         * Any int that matches no value, such as 7, maps to UNKNOWN rather than failing.
         */
        public static NetOperatorType valueOfType(int intV) {
            for (NetOperatorType type : NetOperatorType.values()) {
                if (type.getValue() == intV) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
    
    private int activeCount;
    private int maxCount;
    private List<NetOperatorType> operators;
    
    private static final String LOG_TAG = "SubscriptionsInfo";
    
    /**
     * When enable is false the list holds only UNKNOWN, activeCount stays 0 and maxCount stays 1;
     * maxCount also stays 1 on the fallback path.
     */
    public SubscriptionsInfo(Context context, boolean enable) {
        operators = new ArrayList<NetOperatorType>();
        activeCount = 0;
        maxCount = 1;
        
        if (enable) {
            // Any exception in this block, including one from a null subscription list, discards
            // the partly filled list through initWithDefault.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) try {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
                for (SubscriptionInfo sub : subscriptions) {
                    Log.d(LOG_TAG, sub.toString());
                    NetOperatorType type = NetOperatorType.valueOfIccid(sub.getIccId());
                    // Values of 0 or less are UNKNOWN and NO_SIM, so an unrecognised or missing
                    // ICCID falls back to the network codes; MCC 460 with MNC 1 formats as
                    // "46001".
                    if (type.getValue() <= 0) {
                        type = NetOperatorType.valueOfIMSI(String.format("%03d%02d", sub.getMcc(), sub.getMnc()));
                    }
                    operators.add(type);
                }
                activeCount = subscriptionManager.getActiveSubscriptionInfoCount();
                maxCount = subscriptionManager.getActiveSubscriptionInfoCountMax();
            } catch (Exception e) {
                initWithDefault(context);
            } else {
                initWithDefault(context);
            }
        } else {
            operators.add(NetOperatorType.UNKNOWN);
        }
        Log.d(LOG_TAG, toString());
    }
    
    /**
     * Records at most one operator; when no SIM is detected the list stays empty and activeCount
     * stays 0.
     */
    private void initWithDefault(Context context) {
        operators.clear();
        activeCount = 0;
        NetOperatorType type = getDefaultOperatorType(context);
        if (type != NetOperatorType.NO_SIM) {
            activeCount = 1;
            operators.add(type);
        }
    }
    
    public NetOperatorType getDefaultOperatorType(Context context) {
        try {
            TelephonyManager telMan = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The subscriber ID is tried before the SIM operator string, and both begin with MCC
            // and MNC, so valueOfIMSI can read either; a failing lookup, such as a denied
            // permission, is logged and yields NO_SIM.
            if (telMan.getSubscriberId() != null && telMan.getSubscriberId().length() > 0) {
                return NetOperatorType.valueOfIMSI(telMan.getSubscriberId());
            } else if (telMan.getSimOperator() != null && telMan.getSimOperator().length() > 0) {
                return NetOperatorType.valueOfIMSI(telMan.getSimOperator());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }
        return NetOperatorType.NO_SIM;
    }
    
    public boolean isOperatorActive(NetOperatorType type) {
        for (NetOperatorType t : operators) {
            // Enum constants are singletons, so an identity comparison is enough.
            if (type == t) {
                return true;
            }
        }
        return false;
    }
    
    public NetOperatorType getOperatorOne() {
        // The list is empty only on the fallback path with no SIM, which reports NO_SIM.
        if (operators.size() > 0) {
            return operators.get(0);
        } else {
            return NetOperatorType.NO_SIM;
        }
    }
    
    /**
     * Returns the internal list itself, so changes made by the caller alter this object's state.
     */
    public List<NetOperatorType> getOperators() {
        return operators;
    }
    
    public int getActiveCount() {
        return activeCount;
    }
    
    public int getMaxCount() {
        return maxCount;
    }
    
    @Override
    public String toString() {
        return String.format("[activeCount=%d,maxCount=%d,operators=(%s)]", activeCount, maxCount, operators.toString());
    }
}
