// Stand-in for the QQ Wallet open-pay SDK (com.tencent.mobileqq.openpay, not served; a plain stand-in).
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

/**
 * Makes IOpenApi handles. No mobile QQ stands behind the stand-in: by default it is not installed
 * and execApi takes no order. A test may call setMobileQQ to have a QQ that supports pay; it then
 * answers each valid order by opening the order's callback scheme (VIEW "&lt;scheme&gt;://pay") with
 * the order's serial number and a return code, -1 (the user cancelled) unless the test gave
 * another through setPayAnswer. handleIntent reads that answer back (extras "qq_retcode",
 * "qq_retmsg", "qq_serial").
 */
public class OpenApiFactory {
    private static boolean installed = false;
    private static int payAnswer = -1;

    private OpenApiFactory() {
    }

    /** Test hook: a mobile QQ that supports pay is installed (false, the default: none). */
    public static void setMobileQQ(boolean present) {
        installed = present;
        payAnswer = -1;
    }

    /** Test hook: the return code QQ answers the next orders with (0 paid, -1 cancelled, …). */
    public static void setPayAnswer(int retCode) {
        payAnswer = retCode;
    }

    public static IOpenApi getInstance(final Context context, final String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                return installed;
            }

            @Override
            public boolean isMobileQQSupportApi(String api) {
                return installed && "pay".equals(api);
            }

            @Override
            public boolean execApi(PayApi api) {
                if (!installed || api == null || !api.checkParams()) {
                    return false;
                }
                Intent answer = new Intent(Intent.ACTION_VIEW, Uri.parse(api.callbackScheme + "://pay"));
                answer.putExtra("qq_retcode", payAnswer);
                answer.putExtra("qq_retmsg", payAnswer == 0 ? "ok" : payAnswer == -1 ? "cancel" : "failed");
                answer.putExtra("qq_serial", api.serialNumber);
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                if (intent == null || !intent.hasExtra("qq_retcode") || listener == null) {
                    return false;
                }
                PayResponse response = new PayResponse();
                response.retCode = intent.getIntExtra("qq_retcode", -1);
                response.retMsg = intent.getStringExtra("qq_retmsg");
                response.serialNumber = intent.getStringExtra("qq_serial");
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
