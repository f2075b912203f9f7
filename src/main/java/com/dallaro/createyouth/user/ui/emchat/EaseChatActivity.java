/*
 * Hosts a single EaseChatFragment that fills the content area, passing the launching intent's
 * extras through as the fragment's arguments.
 */
package com.dallaro.createyouth.user.ui.emchat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页：把 EaseTalkActivity 传来的 userId / chatType 交给 EaseChatFragment
 */
public class EaseChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            EaseChatFragment fragment = new EaseChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
