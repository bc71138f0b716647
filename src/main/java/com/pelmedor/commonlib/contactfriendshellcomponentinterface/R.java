package com.pelmedor.commonlib.contactfriendshellcomponentinterface;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f07006c;

    public static final int activity_vertical_margin=0x7f070070;

    private dimen() {}
  }

  public static final class string {
    public static final int action_settings=0x7f11005f;

    public static final int app_name=0x7f110081;

    public static final int hello_world=0x7f1102d7;

    private string() {}
  }
}
