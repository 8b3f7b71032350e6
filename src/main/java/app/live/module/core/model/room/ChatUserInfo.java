/*
 * Declares no members, so it behaves exactly like JoinUserInfo.
 */
package app.live.module.core.model.room;

import app.model.data.api.bean.user.JoinUserInfo;

public class ChatUserInfo extends JoinUserInfo {
}
