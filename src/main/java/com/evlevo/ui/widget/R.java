package com.evlevo.ui.widget;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int hwRatio = 2130969239;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017193;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] SquareImageView = {R.attr.hwRatio};
        public static final int SquareImageView_hwRatio = 0;

        private styleable() {
        }
    }
}
