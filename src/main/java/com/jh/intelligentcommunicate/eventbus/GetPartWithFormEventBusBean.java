package com.jh.intelligentcommunicate.eventbus;

/**
 * Asks the store choice to request the stores of the chosen conditions.
 */
public class GetPartWithFormEventBusBean {
}
