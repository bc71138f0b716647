package com.jh.liveinterface.dto;

/**
 * A place fix handed to the live component's area cache.
 */
public class LocationDto {
}
