/*
 * Message with no fields; its only content is the fixed type "user_task_jump_html".
 */
package com.draletro.apppublicmodule.msg.custommsg;

/**
 * 任务，跳转 消息
 */
public class TaskJumpMsg extends BaseCustomMsg{
    public TaskJumpMsg() {
        super("user_task_jump_html");
    }
}
