/*
 * Stand-in backend (see StubServer): the user's notifications, marking one or all of them read.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class MsgArea implements StubServer.Area {

    @Override
    public Object handle(String path, Req r) {
        switch (path) {
            case "msg/messageOperate.json": {
                List<Map<String, Object>> mine = r.s.all("messages", "userId", r.user().get("userId"));
                if (r.d("operateType").equals("1")) {
                    Map<String, Object> m = null;
                    for (Map<String, Object> x : mine) if (Req.str(x.get("msgId")).equals(r.d("msgId"))) m = x;
                    if (m == null) throw new Req.Fail(400, "消息不存在");
                    m.put("msgStatus", "1");
                }
                int unread = 0;
                for (Map<String, Object> m : mine) if ("0".equals(m.get("msgStatus"))) unread++;
                List<Map<String, Object>> list = new ArrayList<>(mine);
                Collections.reverse(list);
                return Req.map("msgList", list, "unReadCount", unread);
            }
            case "msg/setAllRead.json":
                for (Map<String, Object> m : r.s.all("messages", "userId", r.user().get("userId"))) m.put("msgStatus", "1");
                r.msg = "已全部标记为已读";
                return null;
        }
        return Req.NONE;
    }
}
