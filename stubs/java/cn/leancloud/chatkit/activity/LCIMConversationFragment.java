/* Stand-in for LeanCloud ChatKit's activity.LCIMConversationFragment (chat service not rebuilt here): own code, only what wanlink calls. */
package cn.leancloud.chatkit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.avos.avoscloud.im.v2.AVIMConversation;

import java.util.ArrayList;

/**
 * Chat screen for one conversation: its message list. The stand-in service keeps no history
 * and sends nothing out, so a conversation's list is empty.
 */
public class LCIMConversationFragment extends Fragment {

    private AVIMConversation conversation;
    private String peerId;
    private ArrayAdapter<String> messages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        messages = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<String>());
        listView.setAdapter(messages);
        return listView;
    }

    /** Shows the conversation with the given peer: a new, empty message list. */
    public void setConversation(AVIMConversation conversation, String peerId) {
        this.conversation = conversation;
        this.peerId = peerId;
        if (messages != null) {
            messages.clear();
        }
    }
}
