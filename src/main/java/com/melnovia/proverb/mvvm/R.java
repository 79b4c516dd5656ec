package com.melnovia.proverb.mvvm;

/** @noinspection ALL*/
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        /** @noinspection ALL*/
        public static final int recycler_background = 0x7f030341;
    }

    public static final class color {
        private color() {}

        /** @noinspection ALL*/
        public static final int c_dedede = 0x7f05003f;
    }

    public static final class drawable {
        private drawable() {}

        /** @noinspection ALL*/
        public static final int snackbar_bg = 0x7f0700a7;
    }

    public static final class id {
        private id() {}

        /** @noinspection ALL*/
        public static final int back_icon = 0x7f090063;

        /** @noinspection ALL*/
        public static final int layout_body = 0x7f09010c;

        /** @noinspection ALL*/
        public static final int layout_root = 0x7f090112;

        /** @noinspection ALL*/
        public static final int line = 0x7f090117;

        /** @noinspection ALL*/
        public static final int loading_frame = 0x7f09011f;

        /** @noinspection ALL*/
        public static final int loading_view = 0x7f090120;

        /** @noinspection ALL*/
        public static final int loading_view_stub = 0x7f090121;

        /** @noinspection ALL*/
        public static final int rightFirstDrawable = 0x7f090194;

        /** @noinspection ALL*/
        public static final int rightFirstText = 0x7f090195;

        /** @noinspection ALL*/
        public static final int rightSecondDrawable = 0x7f090196;

        /** @noinspection ALL*/
        public static final int rightSecondText = 0x7f090197;

        /** @noinspection ALL*/
        public static final int title_bar = 0x7f09020a;

        /** @noinspection ALL*/
        public static final int title_bar_view_stub = 0x7f09020b;

        /** @noinspection ALL*/
        public static final int title_text = 0x7f090213;

        /** @noinspection ALL*/
        public static final int top_view = 0x7f090219;
    }

    public static final class layout {
        private layout() {}

        /** @noinspection ALL*/
        public static final int layout_loading = 0x7f0c0048;

        /** @noinspection ALL*/
        public static final int layout_title_bar = 0x7f0c004b;

        /** @noinspection ALL*/
        public static final int view_load_empty = 0x7f0c00a4;

        /** @noinspection ALL*/
        public static final int view_root = 0x7f0c00a5;
    }

    public static final class string {
        private string() {}

        /** @noinspection ALL*/
        public static final int app_name = 0x7f10001c;

        /** @noinspection ALL*/
        public static final int no_data = 0x7f100083;
    }

    public static final class style {
        private style() {}

        /** @noinspection ALL*/
        public static final int loading_dialog_theme = 0x7f110408;
    }

    public static final class styleable {
        private styleable() {}

        /** @noinspection ALL*/
        public static final int RefreshRecyclerView_recycler_background = 0;

        /** @noinspection ALL*/
        public static final int[] RefreshRecyclerView = {
            0x7f030341
        };
    }
}
