package com.dorrobex.sdk.voiceRecognizer;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0b0000;

        private string() {
        }
    }

    public static final class layout {
        public static final int ifly_layout_mnotice_image = 0x7f09002f;

        private layout() {
        }
    }

    public static final class id {
        public static final int ifly_mnotice_image_container = 0x7f07014d;

        private id() {
        }
    }
}
