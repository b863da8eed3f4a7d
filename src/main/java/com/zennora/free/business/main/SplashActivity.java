package com.zennora.free.business.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zennora.mfsw.R;

import app.main.actions.PrivacyPolicyOpener;
import app.main.actions.SdkInitTask;
import app.main.actions.UserAgreementOpener;

/**
 * The launcher: shows the privacy-policy and user-agreement links; continuing initialises the
 * SDKs off the main thread and opens the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.splash_privacy_policy).setOnClickListener(v -> new PrivacyPolicyOpener(this).apply(v));
        findViewById(R.id.splash_user_agreement).setOnClickListener(v -> new UserAgreementOpener(this).apply(v));
        findViewById(R.id.splash_continue).setOnClickListener(v -> {
            new Thread(SdkInitTask.INSTANCE, "sdk-init").start();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
