/*
 * Callbacks a red packet detail screen implements for RedPacketDetailPresenter.
 */
package app.common.feature.mvp.view;

import app.data.source.local.entity.RedPacketDetail;

public interface RedPacketDetailView {
    void showDetail(RedPacketDetail info);

    void onTipMsg(int strResId);

    void onTipMsg(String msg);
}
