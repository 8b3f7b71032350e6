/*
 * Reply body holding the ready-made replies as a list of FullLanguge.
 */
package app.model.lib.data.entity.reply;

import com.rabbit.modellib.data.model.msg.FullLanguge;

import java.util.List;

public class ReplyListResult {
    public List<FullLanguge> list;
}
