/*
 * Stand-in for the Hyphenate IM SDK's chat manager: every account's conversations, in memory.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    /** Account -> (other account -> conversation). */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private EMConversation conversation(String user, String other) {
        EMConversation conversation = of(user).get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            of(user).put(other, conversation);
        }
        return conversation;
    }

    /** Conversations are kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversations by the other account; empty when signed out. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new HashMap<String, EMConversation>() : new HashMap<>(of(user));
    }

    public synchronized EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Sends from the signed-in user; false when signed out. A one-to-one message also lands,
     * unread, in the receiver's conversation; group messages stay with the sender (no groups kept).
     */
    public synchronized boolean sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            return false;
        }
        message.from = user;
        message.msgTime = System.currentTimeMillis();
        conversation(user, message.getTo()).add(message);
        if (message.getChatType() == EMMessage.ChatType.Chat && !user.equals(message.getTo())) {
            conversation(message.getTo(), user).add(message.copyForReceiver());
        }
        return true;
    }
}
