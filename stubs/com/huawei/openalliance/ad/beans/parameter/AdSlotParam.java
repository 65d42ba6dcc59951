// Stand-in for Huawei's ad SDK (HiAd, com.huawei.openalliance.ad; not served; a plain stand-in).
package com.huawei.openalliance.ad.beans.parameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What an ad request asks for: slot ids, test flag, device type and orientation. */
public class AdSlotParam {
    private final List<String> adIds;

    private AdSlotParam(List<String> adIds) {
        this.adIds = adIds;
    }

    public List<String> getAdIds() {
        return adIds;
    }

    public static class Builder {
        private List<String> adIds = Collections.emptyList();

        public Builder setAdIds(List<String> ids) {
            this.adIds = new ArrayList<String>(ids);
            return this;
        }

        public Builder setTest(boolean isTest) {
            return this;
        }

        public Builder setDeviceType(int deviceType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlotParam build() {
            return new AdSlotParam(adIds);
        }
    }
}
