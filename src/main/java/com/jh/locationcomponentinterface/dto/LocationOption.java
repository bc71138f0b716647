package com.jh.locationcomponentinterface.dto;

/**
 * What IMapInterface.showDesAndLoc is asked to show; no caller sets anything on it yet.
 */
public class LocationOption {
}
