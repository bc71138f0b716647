package com.jh.liveinterface.dto;

/**
 * A tag of a store comment in the live component.
 */
public class LiveDetailCommentTag {
}
