package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * The app, user and organisation ids that the precise-control requests carry: the same as the
 * self-check module's.
 */
public class ParamUtils extends com.pelmedor.self.net.ParamUtils {
}
