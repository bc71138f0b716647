package com.jh.liveinterface.dto;

/**
 * What the live component's navigation detail opens with.
 */
public class StartNaviDetailParams {
}
