/*
 * A fixed demo page that explains in one text what mutual friends can see and set.
 */
package com.dallavex.xzt.ui.home;

import com.dallavex.xzt.ui.TextActivity;

public class YsActivity extends TextActivity {
    @Override
    protected String setTitle() {
        return "功能演示";
    }

    @Override
    protected String text() {
        return "添加好友并互相同意后，即可在首页查看好友的实时位置和历史轨迹，还可设置位置提醒和低电量提醒。";
    }
}
