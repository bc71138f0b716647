package com.jh.locationcomponentinterface.dto;

/**
 * What IMapInterface.showRoutePlan is asked to plan; no caller sets anything on it yet.
 */
public class RoutePlanOption {
}
