/*
 * Gson-mapped message list: msgList fills msgItems, and unReadCount is matched by its field name
 * and stays 0 when the JSON leaves it out.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.MsgItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgListResult {
    @SerializedName("msgList")
    private List<MsgItem> msgItems;
    private int unReadCount;

    public List<MsgItem> getMsgItems() {
        return msgItems;
    }

    public void setMsgItems(List<MsgItem> msgItems) {
        this.msgItems = msgItems;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
