package com.talrobex.framework.base;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's framework screens: a FragmentActivity, so it is a lifecycle owner whose
 * observers hear its lifecycle events.
 */
public class BaseFrameActivity extends FragmentActivity {
}
