package com.jh.basic;

/** The view side of a screen in the MVP bases. */
public interface IView {
}
