package com.norribex.thermwifi;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820594;

        private string() {
        }
    }
}
