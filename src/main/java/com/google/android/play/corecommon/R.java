package com.google.android.play.corecommon;

public final class R {
  private R() {}

  public static final class style {
    private style() {}

    static {
      Theme_PlayCore_Transparent = 0x7f140262;
    }

    public static int Theme_PlayCore_Transparent;
  }
}
