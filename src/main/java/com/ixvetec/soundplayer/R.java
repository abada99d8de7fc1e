package com.ixvetec.soundplayer;

@SuppressWarnings("UnusedDeclaration")
public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int button_click=0x7f0d0000;
        public static final int camera_click=0x7f0d0001;
    }
    public static final class string {
        private string() {
        }
        public static final int app_name=0x7f0e0029;
    }
}
