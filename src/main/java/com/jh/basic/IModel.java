package com.jh.basic;

/** The data side of a screen in the MVP bases. */
public interface IModel {
}
