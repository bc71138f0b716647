package com.jh.jhwebview.patrol;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "go2HealthCertificate" call: the staff's health certificates. */
public class PatrolTurnHealthCertificateControl extends AbsentComponentControl {
}
