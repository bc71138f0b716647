package com.jh.placerTemplate.event;

/**
 * Posted when a new layout and menu have been stored.
 */
public class UpdateLayoutEvent {
}
