/*
 * Defines the message extension keys for a sender's user data and copies a nickname, an avatar URL
 * and an ID from a UserCacheInfo onto an outgoing EMMessage. The getters return the same key
 * constants, so callers can read these attributes back.
 */
package com.hyphenate.easeui.entity;

import com.hyphenate.chat.EMMessage;

//用户关联的各种缓存类
public class UserCacheManager {
    public static final String kChatUserId = "ChatUserId";//用户ID
    public static final String kChatUserNick = "ChatUserNick";//昵称
    public static final String kChatUserRemark = "ChatUserRemark";//备注
    public static final String kChatUserPic = "ChatUserPic";//头像
    public static final String kChatUserSex = "ChatUserSex";//性别

    /**
     * 发送消息的时候创建拓展信息
     * @param message 要设置扩展属性的消息
     * @param cacheInfo 用户缓存信息
     */
    public static void setMsgExt(EMMessage message,UserCacheInfo cacheInfo){
        // A null message is ignored. cacheInfo is dereferenced without a check, so it must be
        // non-null.
        if(message==null){
            return;
        }
        message.setAttribute(kChatUserNick,cacheInfo.getNickName());
        message.setAttribute(kChatUserPic,cacheInfo.getLogoUrl());
        //单聊
        if (message.getChatType()== EMMessage.ChatType.Chat){
            message.setAttribute(kChatUserId,cacheInfo.getUserId());
        }
        //群聊
        if (message.getChatType()== EMMessage.ChatType.GroupChat){
            // In a group chat the ID key holds the message's conversation ID, not cacheInfo's user
            // ID. Chat types other than these two get no ID key.
            message.setAttribute(kChatUserId,message.conversationId());
        }
    }

    public static String getkChatUserId() {
        return kChatUserId;
    }

    public static String getkChatUserNick() {
        return kChatUserNick;
    }

    public static String getkChatUserRemark() {
        return kChatUserRemark;
    }

    public static String getkChatUserPic() {
        return kChatUserPic;
    }

    public static String getkChatUserSex() {
        return kChatUserSex;
    }
}
