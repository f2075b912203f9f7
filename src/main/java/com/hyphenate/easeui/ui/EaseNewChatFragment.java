/*
 * A chat fragment that acts as its own EaseChatFragmentHelper. When asked to set message
 * attributes, it builds a UserCacheInfo from the avatar URL and nickname in its arguments and
 * passes it to UserCacheManager. Its click, long-click, menu and chat-row hooks do nothing or
 * return values that leave the parent's behaviour in place.
 */
package com.hyphenate.easeui.ui;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.entity.UserCacheInfo;
import com.hyphenate.easeui.entity.UserCacheManager;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseNewChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Both fields are reread from the arguments on every call to onSetMessageAttributes, so they
     * follow the latest bundle.
     */
    private String logoUrl;
    private String nickName;

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // 从传入的参数中读取头像和昵称
        logoUrl = getArguments().getString("logoUrl");
        nickName = getArguments().getString("nickName");
        // Only the logo and nickname are filled in. The user ID is never set here, yet setMsgExt
        // reads it for single chats.
        UserCacheInfo userCacheInfo = new UserCacheInfo();
        userCacheInfo.setLogoUrl(logoUrl);
        userCacheInfo.setNickName(nickName);
        UserCacheManager.setMsgExt(message, userCacheInfo);
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
        // 头像点击事件
    }

    @Override
    public void onAvatarLongClick(String username) {
        // 头像长按事件
    }

    /**
     * Returning false here and in onExtendMenuItemClick lets the parent do its default handling.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // 消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        // 消息框长按
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // 扩展输入栏item点击事件，如果要覆盖EaseChatFragment提供的点击事件，return true
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // 设置自定义chatrow提供者
        return null;
    }
}
