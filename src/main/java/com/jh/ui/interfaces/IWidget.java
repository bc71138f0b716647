package com.jh.ui.interfaces;

/**
 * 标题栏上的一个控件
 */
public interface IWidget {

    /**
     * @param visibility View.VISIBLE / INVISIBLE / GONE
     */
    void setVisible(int visibility);

    /**
     * 用默认的点击动作; 0 为返回(关闭当前界面)
     */
    void setOnDefaultClickListener(int action);
}
