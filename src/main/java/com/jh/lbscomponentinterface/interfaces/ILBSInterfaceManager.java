package com.jh.lbscomponentinterface.interfaces;

/**
 * The location-based services component.
 */
public interface ILBSInterfaceManager {
}
