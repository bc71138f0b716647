package com.jh.ui.interfaces;

/**
 * One widget of a title bar (a button or the title): shown or not, and its default click.
 */
public interface IWidget {
    /**
     * visibility is one of View's constants: VISIBLE, INVISIBLE or GONE.
     */
    void setVisible(int visibility);

    void setOnDefaultClickListener(int action);
}
