package com.misarel.android.cos;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;

/**
 * Builds the COS client AnimalCos uploads through: one service per bucket region, signed with the
 * given secret id and key.
 */
public class CosServiceFactory {

    public static CosXmlService getCosXmlService(Context context, String region, String secretId,
                                                 String secretKey, boolean isHttps) {
        return new CosXmlService(context, region, secretId, secretKey, isHttps);
    }
}
