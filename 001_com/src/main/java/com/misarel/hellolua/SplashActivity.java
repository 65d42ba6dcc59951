/*
 * Acts as a pass-through launcher: each time it starts or receives a new intent, it starts
 * MainActivity in a cleared task. It forwards the current intent's extras to MainActivity and adds
 * the referrer under _transmit_referrer when it can be read.
 */
package com.misarel.hellolua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;

/**
 * SplashActivity 作为启动页面
 *
 * 读取referrer后启动游戏主界面MainActivity
 *
 */
public class SplashActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        System.out.println("SplashActivity, onCreate");
        super.onCreate(savedInstanceState);
    }

    // 启动主活动
    private void startMainActivity()
    {
        Intent intent = getIntent();
        Intent startIntent = new Intent(this, MainActivity.class);
        startIntent.putExtras(intent);

        // Referrer 特殊字段处理
        try
        {
            // mReferrer is a private field of android.app.Activity, read here by reflection. If it
            // is absent or inaccessible on a given Android version, the Throwable is swallowed and
            // the extra is simply left out.
            Class<?> activityClass = Class.forName("android.app.Activity");
            Field referrerFiled = activityClass.getDeclaredField("mReferrer");
            referrerFiled.setAccessible(true);
            String referrer = (String)referrerFiled.get(this);
            System.out.println("SplashActivity, referrer: " + referrer);
            startIntent.putExtra("_transmit_referrer", referrer);
        }
        catch(Throwable ignore)
        {
        }

        // 主要Flag: Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        this.startActivity(startIntent);
    }

    @Override
    public void onStart()
    {
        System.out.println("SplashActivity, onStart");
        super.onStart();

        this.startMainActivity();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        System.out.println("SplashActivity, onNewIntent");
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent inside startMainActivity returns this new intent
        // and forwards its extras rather than the old ones.
        setIntent(intent);

        this.startMainActivity();
    }
}
