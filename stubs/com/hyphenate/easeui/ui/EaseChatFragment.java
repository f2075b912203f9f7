/*
 * Stand-in for EaseUI's chat screen, built in code: the title, the messages of the conversation
 * with the "userId" argument, a text box and a send button. Text messages go out through EMClient.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.Serializable;

public class EaseChatFragment extends Fragment {
    private String toChatUsername;
    private EMMessage.ChatType chatType;
    private ArrayAdapter<String> adapter;

    /**
     * No setter takes this helper, and the stub calls none of its methods, so message attributes,
     * avatar clicks and custom rows never reach it; EaseUI's chat fragment takes one through
     * setChatFragmentHelper and lets it set attributes on each message before sending.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString("userId");
        Serializable type = args.getSerializable("chatType");
        // An int chatType argument, the form EaseUI itself reads, is not a ChatType here and falls
        // back to one-to-one chat.
        chatType = type instanceof EMMessage.ChatType ? (EMMessage.ChatType) type : EMMessage.ChatType.Chat;
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText(args.getString("title", toChatUsername));
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        root.addView(bar);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(toChatUsername)) {
                    return;
                }
                EMMessage message = EMMessage.createTextMessage(text, toChatUsername, chatType);
                if (EMClient.getInstance().chatManager().sendMessage(message)) {
                    input.setText("");
                    refresh();
                } else {
                    Toast.makeText(getActivity(), "发送失败，请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        adapter.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                adapter.add(message.getFrom() + "：" + message.getText());
            }
            conversation.markAllMessagesAsRead();
        }
    }
}
