package com.misarel.android.wechat;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A WeChat handle for tests, standing for an installed WeChat of the given API level: it records
 * the requests it is sent. The served OpenSDK checks the installed WeChat's signature, which no
 * test can (or may) satisfy, so the tests put this handle where the code keeps its IWXAPI.
 */
public final class WeChatApiDouble {
    public final List<BaseReq> sent = new CopyOnWriteArrayList<>();
    private final Object owner;
    private final Field field;
    private final Object previous;

    private WeChatApiDouble(Object owner, String fieldName, int apiLevel) throws Exception {
        this.owner = owner;
        this.field = owner.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        this.previous = field.get(owner);
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        case "getWXAppSupportAPI":
                            return apiLevel;
                        case "isWXAppInstalled":
                        case "registerApp":
                        case "openWXApp":
                            return true;
                        default:
                            Class<?> r = method.getReturnType();
                            return r == boolean.class ? false : r == int.class ? 0 : null;
                    }
                });
        field.set(owner, api);
    }

    /** Puts a double of an installed WeChat into owner's IWXAPI field. */
    public static WeChatApiDouble install(Object owner, String fieldName, int apiLevel) throws Exception {
        return new WeChatApiDouble(owner, fieldName, apiLevel);
    }

    /** Puts the handle that was there back. */
    public void restore() throws Exception {
        field.set(owner, previous);
    }
}
