/*
 * Callback a dialog uses to report the chosen option's category and content.
 */
package com.example.paidandemo.interfaces;

/**
 * 对话框选中一项后回调：type 为选项类别，content 为选中的内容。
 */
public interface ReceiveOnClickListeners {
    void onClickListener(String type, String content);
}
