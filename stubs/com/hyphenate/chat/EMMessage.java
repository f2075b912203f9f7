/*
 * Stand-in for the Hyphenate IM SDK's message: a text message between two accounts. Each side's
 * conversation holds its own copy, whose conversation id is the other account.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType {
        Chat, GroupChat
    }

    private final ChatType chatType;
    private final String text;
    private final String to;
    private final Map<String, String> attributes;
    String from;
    long msgTime;
    boolean unread;
    private String conversationId;

    private EMMessage(ChatType chatType, String text, String to, Map<String, String> attributes) {
        this.chatType = chatType;
        this.text = text;
        this.to = to;
        this.attributes = attributes;
        conversationId = to;
    }

    public static EMMessage createTextMessage(String text, String to, ChatType chatType) {
        return new EMMessage(chatType, text, to, new HashMap<String, String>());
    }

    /** The other side's copy: unread, in the conversation with the sender. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(chatType, text, to, new HashMap<>(attributes));
        copy.from = from;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.conversationId = from;
        return copy;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String conversationId() {
        return conversationId;
    }

    /** The other account of the conversation. */
    public String getUserName() {
        return conversationId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
