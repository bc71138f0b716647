package com.jh.intelligentcommunicate.eventbus;

/**
 * Asks the notice lists to load again, after a notice was released.
 */
public class RefreshNoticeData {
}
