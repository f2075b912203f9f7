/*
 * Stand-in for EaseUI's conversation list, built in code: the signed-in user's conversations,
 * newest first, with the last message and the unread count.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EaseConversationListItemClickListener listener;

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无私信");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onListItemClicked(conversations.get(position));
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
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        adapter.clear();
        for (EMConversation conversation : conversations) {
            EMMessage last = conversation.getLastMessage();
            int unread = conversation.getUnreadMsgCount();
            // Each row is one plain text item holding the other account, the unread count and the
            // last message's text; EaseUI's own rows also show an avatar and the message time.
            adapter.add(conversation.conversationId() + (unread > 0 ? "（" + unread + "条未读）" : "")
                    + "\n" + last.getText());
        }
    }
}
