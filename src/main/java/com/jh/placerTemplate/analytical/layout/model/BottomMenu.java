package com.jh.placerTemplate.analytical.layout.model;

/**
 * The bottom menu: its elements are the menu entries, in order.
 */
public class BottomMenu extends Widget {
}
