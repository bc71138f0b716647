package com.jh.blackboxinterface;

@SuppressWarnings("all")
public final class R {
    private R() {}

    @SuppressWarnings("all")
    public static final class drawable {
        public static final int ic_launcher = 0x7f080769;

        public static final int ic_launcher_background = 0x7f08076a;

        private drawable() {}
    }

    @SuppressWarnings("all")
    public static final class string {
        public static final int app_name = 0x7f110081;

        private string() {}
    }
}
