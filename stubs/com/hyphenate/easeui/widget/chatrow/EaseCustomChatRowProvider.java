/*
 * Stand-in for EaseUI's custom chat row provider; here it is only a return type (the chat screen
 * stand-in shows plain text rows).
 */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
