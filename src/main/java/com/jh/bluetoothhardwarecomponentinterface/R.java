package com.jh.bluetoothhardwarecomponentinterface;

public final class R {
    private R() {}
}
