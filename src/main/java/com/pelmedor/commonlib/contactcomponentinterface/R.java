package com.pelmedor.commonlib.contactcomponentinterface;

public final class R {
  private R() {}

  public static final class raw {
    public static final int communicationinter_version=0x7f100012;

    private raw() {}
  }
}
