package android.support.transition;

public final class R {

    public static final class id {
        public static final int action_container = 2131361817;
        public static final int action_divider = 2131361827;
        public static final int action_image = 2131361854;
        public static final int action_text = 2131361895;
        public static final int actions = 2131361903;
        public static final int async = 2131361916;
        public static final int blocking = 2131361921;
        public static final int chronometer = 2131362122;
        public static final int forever = 2131362231;
        public static final int ghost_view;
        public static final int icon = 2131362249;
        public static final int icon_group = 2131362251;
        public static final int info = 2131362266;
        public static final int italic = 2131362268;
        public static final int line1 = 2131362279;
        public static final int line3 = 2131362280;
        public static final int normal = 2131362320;
        public static final int notification_background = 2131362321;
        public static final int notification_main_column = 2131362322;
        public static final int notification_main_column_container = 2131362323;
        public static final int parent_matrix;
        public static final int right_icon = 2131362352;
        public static final int right_side = 2131362353;
        public static final int save_image_matrix;
        public static final int save_non_transition_alpha;
        public static final int save_scale_type;
        public static final int tag_transition_group = 2131362428;
        public static final int tag_unhandled_key_event_manager = 2131362429;
        public static final int tag_unhandled_key_listeners = 2131362430;
        public static final int text = 2131362432;
        public static final int text2 = 2131362433;
        public static final int time = 2131362450;
        public static final int title = 2131362451;
        public static final int transition_current_scene;
        public static final int transition_layout_save;
        public static final int transition_position;
        public static final int transition_scene_layoutid_cache = 2131362463;
        public static final int transition_transform;

        static {
            ghost_view = 2131362235;
            parent_matrix = 2131362335;
            save_image_matrix = 2131362357;
            save_non_transition_alpha = 2131362358;
            save_scale_type = 2131362359;
            transition_current_scene = 2131362460;
            transition_layout_save = 2131362461;
            transition_position = 2131362462;
            transition_transform = 2131362464;
        }
    }
}
