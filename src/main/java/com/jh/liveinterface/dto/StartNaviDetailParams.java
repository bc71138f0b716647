package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * What the live component's navigation detail screen opens with.
 */
public class StartNaviDetailParams implements Serializable {
}
